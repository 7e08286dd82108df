/*
 * ButterKnife binding for LabelPrintTemplate, shaped like the one for LabelPrintTemplateSet. It
 * fills the same eight fields, using the same ids, from a source view, and unbind sets them back
 * to null. The target object must declare fields with exactly these names and types.
 */
package com.calvalio.android.yunpu.labelprint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class LabelPrintTemplate_ViewBinding implements Unbinder {
    private LabelPrintTemplate target;

    public LabelPrintTemplate_ViewBinding(LabelPrintTemplate target) {
        // The source defaults to the window's decor view, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public LabelPrintTemplate_ViewBinding(LabelPrintTemplate target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or maps to a view of another
        // type. The string names the field in the resulting message.
        target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
        target.btnPayConfirmSubmit = Utils.findRequiredViewAsType(source, R.id.btn_pay_confirm_submit, "field 'btnPayConfirmSubmit'", TextView.class);
        target.iv_checked1 = Utils.findRequiredViewAsType(source, R.id.iv_checked1, "field 'iv_checked1'", ImageView.class);
        target.iv_checked2 = Utils.findRequiredViewAsType(source, R.id.iv_checked2, "field 'iv_checked2'", ImageView.class);
        target.iv_checked3 = Utils.findRequiredViewAsType(source, R.id.iv_checked3, "field 'iv_checked3'", ImageView.class);
        target.iv_checked4 = Utils.findRequiredViewAsType(source, R.id.iv_checked4, "field 'iv_checked4'", ImageView.class);
        target.iv_checked5 = Utils.findRequiredViewAsType(source, R.id.iv_checked5, "field 'iv_checked5'", ImageView.class);
        target.iv_checked6 = Utils.findRequiredViewAsType(source, R.id.iv_checked6, "field 'iv_checked6'", ImageView.class);
    }

    @Override
    public void unbind() {
        LabelPrintTemplate target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the target's references to the bound views.
        target.tvBackActivity = null;
        target.btnPayConfirmSubmit = null;
        target.iv_checked1 = null;
        target.iv_checked2 = null;
        target.iv_checked3 = null;
        target.iv_checked4 = null;
        target.iv_checked5 = null;
        target.iv_checked6 = null;
    }
}
