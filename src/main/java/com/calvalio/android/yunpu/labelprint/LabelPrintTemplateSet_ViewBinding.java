/*
 * ButterKnife binding for LabelPrintTemplateSet. The constructor looks up the back text, the
 * confirm button and six checkbox images by id in the source view and writes them into the
 * activity's package-level fields. unbind clears those fields again. It runs once per bind: the
 * first unbind drops the target, and any later call fails.
 */
package com.calvalio.android.yunpu.labelprint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class LabelPrintTemplateSet_ViewBinding implements Unbinder {
    private LabelPrintTemplateSet target;

    /**
     * This uses the window's decor view as the source, so the activity must already have called
     * setContentView.
     */
    public LabelPrintTemplateSet_ViewBinding(LabelPrintTemplateSet target) {
        this(target, target.getWindow().getDecorView());
    }

    public LabelPrintTemplateSet_ViewBinding(LabelPrintTemplateSet target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has the wrong type. The
        // quoted field name is placed in that error message.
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
        LabelPrintTemplateSet target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind hits this check
        // and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references after the layout goes
        // away.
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
