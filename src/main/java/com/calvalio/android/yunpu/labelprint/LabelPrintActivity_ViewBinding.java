/*
 * Binds the four views LabelPrintActivity needs, the back text, the list, the template text and
 * the submit button, by resource id, and clears them again on unbind.
 */
package com.calvalio.android.yunpu.labelprint;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class LabelPrintActivity_ViewBinding implements Unbinder {
  private LabelPrintActivity target;

  public LabelPrintActivity_ViewBinding(LabelPrintActivity target) {
    // Without a given root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LabelPrintActivity_ViewBinding(LabelPrintActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of another type throws, and the quoted
    // field name appears in the error.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_dymb = Utils.findRequiredViewAsType(source, R.id.tv_dymb, "field 'tv_dymb'", TextView.class);
    target.btnPayConfirmSubmit = Utils.findRequiredViewAsType(source, R.id.btn_pay_confirm_submit, "field 'btnPayConfirmSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelPrintActivity target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackActivity = null;
    target.recyclerView = null;
    target.tv_dymb = null;
    target.btnPayConfirmSubmit = null;
  }
}
