/*
 * Looks up every payment-settings widget in a PayParamsSetActivity's view tree and stores it in
 * that activity's fields, then clears those same fields when unbind is called. The one-argument
 * constructor picks the window's decor view as the search root and hands off to the two-argument
 * one, which does all the lookups in order. Each lookup must succeed, so binding fails outright if
 * the layout lacks an id or holds a view of another class there. After unbind, this object keeps
 * no activity reference and cannot be unbound again.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;

public class PayParamsSetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as spent.
   */
  private PayParamsSetActivity target;

  /**
   * Searching from the decor view means the activity's content must already be inflated, for
   * example after setContentView, or every id lookup below throws.
   */
  public PayParamsSetActivity_ViewBinding(PayParamsSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any View that holds all the listed ids can serve as source, which lets a caller bind against a
   * root other than the window.
   */
  public PayParamsSetActivity_ViewBinding(PayParamsSetActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class; the quoted
    // field text appears only in the exception message raised when the id is missing or the cast
    // fails.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    // The cast class is TextView here, so the view under img_save must be a TextView or a
    // subclass, whatever the field's prefix suggests.
    target.imgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'imgSave'", TextView.class);
    target.cbSystemSetCash = Utils.findRequiredViewAsType(source, R.id.cb_system_set_cash, "field 'cbSystemSetCash'", SwitchButton.class);
    target.cbSystemSetBalance = Utils.findRequiredViewAsType(source, R.id.cb_system_set_balance, "field 'cbSystemSetBalance'", SwitchButton.class);
    // The field name and the id differ in spelling (Balace against balance); only the id matters
    // to the lookup.
    target.etSystemSetBalaceMax = Utils.findRequiredViewAsType(source, R.id.et_system_set_balance_max, "field 'etSystemSetBalaceMax'", EditText.class);
    target.cbSystemSetWx = Utils.findRequiredViewAsType(source, R.id.cb_system_set_wx, "field 'cbSystemSetWx'", SwitchButton.class);
    target.cbSystemSetZfb = Utils.findRequiredViewAsType(source, R.id.cb_system_set_zfb, "field 'cbSystemSetZfb'", SwitchButton.class);
    target.cbSystemSetYl = Utils.findRequiredViewAsType(source, R.id.cb_system_set_yl, "field 'cbSystemSetYl'", SwitchButton.class);
    target.cbSystemSetYhq = Utils.findRequiredViewAsType(source, R.id.cb_system_set_yhq, "field 'cbSystemSetYhq'", SwitchButton.class);
    target.cbSystemSetSm = Utils.findRequiredViewAsType(source, R.id.cb_system_set_sm, "field 'cbSystemSetSm'", SwitchButton.class);
    target.cbSystemSetOther = Utils.findRequiredViewAsType(source, R.id.cb_system_set_other, "field 'cbSystemSetOther'", SwitchButton.class);
    target.cb_system_set_mtq = Utils.findRequiredViewAsType(source, R.id.cb_system_set_mtq, "field 'cb_system_set_mtq'", SwitchButton.class);
    target.cb_system_set_dzq = Utils.findRequiredViewAsType(source, R.id.cb_system_set_dzq, "field 'cb_system_set_dzq'", SwitchButton.class);
    target.cb_system_set_djq = Utils.findRequiredViewAsType(source, R.id.cb_system_set_djq, "field 'cb_system_set_djq'", SwitchButton.class);
    target.cbSystemSetIntegral = Utils.findRequiredViewAsType(source, R.id.cb_system_set_integral, "field 'cbSystemSetIntegral'", SwitchButton.class);
    target.etSystemSetIntegral = Utils.findRequiredViewAsType(source, R.id.et_system_set_integral, "field 'etSystemSetIntegral'", EditText.class);
    target.cbSystemSetIntegralLimit = Utils.findRequiredViewAsType(source, R.id.cb_system_set_integral_limit, "field 'cbSystemSetIntegralLimit'", SwitchButton.class);
    // This second integral-limit switch pairs with the second max box two lines down, mirroring
    // the first switch and max box but with separate ids.
    target.cb_system_set_integral_limit2 = Utils.findRequiredViewAsType(source, R.id.cb_system_set_integral_limit2, "field 'cb_system_set_integral_limit2'", SwitchButton.class);
    target.etSystemSetIntegralMax = Utils.findRequiredViewAsType(source, R.id.et_system_set_integral_max, "field 'etSystemSetIntegralMax'", EditText.class);
    target.et_system_set_integral_max2 = Utils.findRequiredViewAsType(source, R.id.et_system_set_integral_max2, "field 'et_system_set_integral_max2'", EditText.class);
    target.cbSystemSetDefault = Utils.findRequiredViewAsType(source, R.id.cb_system_set_default, "field 'cbSystemSetDefault'", SwitchButton.class);
    target.tvDefaultPayway = Utils.findRequiredViewAsType(source, R.id.tv_default_payway, "field 'tvDefaultPayway'", TextView.class);
    target.tvDefaultPayway2 = Utils.findRequiredViewAsType(source, R.id.tv_default_payway2, "field 'tvDefaultPayway2'", TextView.class);
    target.rDefaultPayway = Utils.findRequiredViewAsType(source, R.id.r_default_payway, "field 'rDefaultPayway'", RelativeLayout.class);
    target.rDefaultPayway2 = Utils.findRequiredViewAsType(source, R.id.r_default_payway2, "field 'rDefaultPayway2'", RelativeLayout.class);
    target.llSaomaMore = Utils.findRequiredViewAsType(source, R.id.ll_saoma_more, "field 'llSaomaMore'", LinearLayout.class);
    target.selMolinRuleTv = Utils.findRequiredViewAsType(source, R.id.sel_molin_rule_tv, "field 'selMolinRuleTv'", TextView.class);
    target.rlSelectDefaultPay = Utils.findRequiredViewAsType(source, R.id.rl_select_default_pay, "field 'rlSelectDefaultPay'", RelativeLayout.class);
    target.rlSelectDefaultPay2 = Utils.findRequiredViewAsType(source, R.id.rl_select_default_pay2, "field 'rlSelectDefaultPay2'", RelativeLayout.class);
    target.rDefaultMolin = Utils.findRequiredViewAsType(source, R.id.r_default_molin, "field 'rDefaultMolin'", RelativeLayout.class);
    // These two divider lines use the untyped lookup, so their fields receive plain View objects
    // with no cast check.
    target.defSelPayLine = Utils.findRequiredView(source, R.id.def_sel_pay_line, "field 'defSelPayLine'");
    target.defSelPayLine2 = Utils.findRequiredView(source, R.id.def_sel_pay_line2, "field 'defSelPayLine2'");
  }

  @Override
  public void unbind() {
    // Copying the field to a local first lets the guard and the nulling below work even though the
    // field is cleared straight away.
    PayParamsSetActivity target = this.target;
    // A second unbind call finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; the order does not
    // matter, but any field left out would still point at its view.
    target.tvBackActivity = null;
    target.imgSave = null;
    target.cbSystemSetCash = null;
    target.cbSystemSetBalance = null;
    target.etSystemSetBalaceMax = null;
    target.cbSystemSetWx = null;
    target.cbSystemSetZfb = null;
    target.cbSystemSetYl = null;
    target.cbSystemSetYhq = null;
    target.cbSystemSetSm = null;
    target.cbSystemSetOther = null;
    target.cb_system_set_mtq = null;
    target.cb_system_set_dzq = null;
    target.cb_system_set_djq = null;
    target.cbSystemSetIntegral = null;
    target.etSystemSetIntegral = null;
    target.cbSystemSetIntegralLimit = null;
    target.cb_system_set_integral_limit2 = null;
    target.etSystemSetIntegralMax = null;
    target.et_system_set_integral_max2 = null;
    target.cbSystemSetDefault = null;
    target.tvDefaultPayway = null;
    target.tvDefaultPayway2 = null;
    target.rDefaultPayway = null;
    target.rDefaultPayway2 = null;
    target.llSaomaMore = null;
    target.selMolinRuleTv = null;
    target.rlSelectDefaultPay = null;
    target.rlSelectDefaultPay2 = null;
    target.rDefaultMolin = null;
    target.defSelPayLine = null;
    target.defSelPayLine2 = null;
  }
}
