/*
 * Looks up the activity's views by resource id and stores them in its fields, and later clears
 * those fields. The one-argument constructor searches the window's decor view. The two-argument
 * constructor fills each field from the given view hierarchy. unbind nulls the same fields and
 * works once per binding, because it clears the stored target first.
 */
package com.calvalio.android.yunpu.paymanager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class ModifyPayDetailActivity_ViewBinding implements Unbinder {
  private ModifyPayDetailActivity target;

  public ModifyPayDetailActivity_ViewBinding(ModifyPayDetailActivity target) {
    // The decor view holds the window's whole content, so the activity's layout must already be
    // set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPayDetailActivity_ViewBinding(ModifyPayDetailActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup throws, and the quoted text
    // names the field in the error.
    target.tvNoConfirmBack = Utils.findRequiredViewAsType(source, R.id.tv_no_confirm_back, "field 'tvNoConfirmBack'", TextView.class);
    target.tvNoConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_confirm_title, "field 'tvNoConfirmTitle'", TextView.class);
    target.rlPayConfirmTitle = Utils.findRequiredViewAsType(source, R.id.rl_pay_confirm_title, "field 'rlPayConfirmTitle'", RelativeLayout.class);
    target.tvInputType = Utils.findRequiredViewAsType(source, R.id.tv_input_type, "field 'tvInputType'", TextView.class);
    target.etPayInputMoney = Utils.findRequiredViewAsType(source, R.id.et_pay_input_money, "field 'etPayInputMoney'", EditText.class);
    target.tvPayInputPerson = Utils.findRequiredViewAsType(source, R.id.tv_pay_input_person, "field 'tvPayInputPerson'", TextView.class);
    target.tvPayInputDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_input_date, "field 'tvPayInputDate'", TextView.class);
    target.llPayInputDate = Utils.findRequiredViewAsType(source, R.id.ll_pay_input_date, "field 'llPayInputDate'", LinearLayout.class);
    target.etPayInputRemark = Utils.findRequiredViewAsType(source, R.id.et_pay_input_remark, "field 'etPayInputRemark'", EditText.class);
    target.btnComfirm = Utils.findRequiredViewAsType(source, R.id.btn_comfirm, "field 'btnComfirm'", TextView.class);
    target.rlPayInput = Utils.findRequiredViewAsType(source, R.id.rl_pay_input, "field 'rlPayInput'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ModifyPayDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference here means this binding no longer keeps the activity alive.
    this.target = null;

    // After this, the fields are null, so the activity must not touch them until it is bound
    // again.
    target.tvNoConfirmBack = null;
    target.tvNoConfirmTitle = null;
    target.rlPayConfirmTitle = null;
    target.tvInputType = null;
    target.etPayInputMoney = null;
    target.tvPayInputPerson = null;
    target.tvPayInputDate = null;
    target.llPayInputDate = null;
    target.etPayInputRemark = null;
    target.btnComfirm = null;
    target.rlPayInput = null;
  }
}
