/*
 * Copies 26 views from the add-recharge layout into fields of AddRechargeActivity, and later
 * clears them. The binder is built with the activity and a root view. Each field is looked up by
 * resource id under that root, and unbind() undoes the work once. The activity must already hold
 * its content view when the binder is built, because every lookup is required and a missing view
 * stops construction with an exception.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;

public class AddRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs. This field is the binder's only state and also
   * guards against a second unbind.
   */
  private AddRechargeActivity target;

  public AddRechargeActivity_ViewBinding(AddRechargeActivity target) {
    // Searches the window's decor view, so this constructor only works after setContentView has
    // attached the layout to the window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root may be any view that contains every listed id, such as an inflated layout instead of
   * the whole window.
   */
  public AddRechargeActivity_ViewBinding(AddRechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the given class. The quoted field text only feeds that error message. A layout change
    // that drops or retypes any of these ids therefore fails when the screen opens, not later.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_add_recharge_save, "field 'tvSave'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_add_recharge_name, "field 'etName'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_add_recharge_money, "field 'etMoney'", EditText.class);
    target.etGiveMoney = Utils.findRequiredViewAsType(source, R.id.et_add_recharge_give_money, "field 'etGiveMoney'", EditText.class);
    target.etGiveIntegral = Utils.findRequiredViewAsType(source, R.id.et_add_recharge_give_integral, "field 'etGiveIntegral'", EditText.class);
    target.cbForever = Utils.findRequiredViewAsType(source, R.id.cb_forever, "field 'cbForever'", CheckBox.class);
    target.cbVipBirthday = Utils.findRequiredViewAsType(source, R.id.cb_vip_birthday, "field 'cbVipBirthday'", CheckBox.class);
    target.cbFixTime = Utils.findRequiredViewAsType(source, R.id.cb_fix_time, "field 'cbFixTime'", CheckBox.class);
    target.cbByWeek = Utils.findRequiredViewAsType(source, R.id.cb_by_weeks, "field 'cbByWeek'", CheckBox.class);
    target.cbByMonth = Utils.findRequiredViewAsType(source, R.id.cb_by_months, "field 'cbByMonth'", CheckBox.class);
    target.teStartTime = Utils.findRequiredViewAsType(source, R.id.te_start_time, "field 'teStartTime'", TextView.class);
    target.teEndTime = Utils.findRequiredViewAsType(source, R.id.te_end_time, "field 'teEndTime'", TextView.class);
    target.teContentWeek = Utils.findRequiredViewAsType(source, R.id.te_content_week, "field 'teContentWeek'", TextView.class);
    target.teContentMonth = Utils.findRequiredViewAsType(source, R.id.te_content_month, "field 'teContentMonth'", TextView.class);
    target.rlGdsjSel = Utils.findRequiredViewAsType(source, R.id.rl_gdsj_sel, "field 'rlGdsjSel'", RelativeLayout.class);
    target.rlWeekSel = Utils.findRequiredViewAsType(source, R.id.rl_week_sel, "field 'rlWeekSel'", RelativeLayout.class);
    target.rlMonthSel = Utils.findRequiredViewAsType(source, R.id.rl_month_sel, "field 'rlMonthSel'", RelativeLayout.class);
    // This lookup and the one for tv_fhys check only that the view is present, not its type, so
    // those two fields get a plain View.
    target.timeSelLine = Utils.findRequiredView(source, R.id.time_sel_line, "field 'timeSelLine'");
    target.tv_dengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tv_dengji'", TextView.class);
    target.tv_dianpu = Utils.findRequiredViewAsType(source, R.id.tv_dianpu, "field 'tv_dianpu'", TextView.class);
    target.switch_fyfh =Utils.findRequiredViewAsType(source, R.id.switch_fyfh, "field 'switch_fyfh'", SwitchButton.class);
    target.et_add_recharge_fhys = Utils.findRequiredViewAsType(source, R.id.et_add_recharge_fhys, "field 'et_add_recharge_fhys'", EditText.class);
    target.ll_fhys = Utils.findRequiredViewAsType(source, R.id.ll_fhys, "field 'll_fhys'", LinearLayout.class);
    target.tv_fhys = Utils.findRequiredView(source, R.id.tv_fhys, "field 'tv_fhys'");
    target.tv_zyhq = Utils.findRequiredViewAsType(source, R.id.tv_zyhq, "field 'tv_zyhq'", TextView.class);

  }

  @Override
  public void unbind() {
    AddRechargeActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference before clearing fields is what makes the null check above
    // reject repeated calls.
    this.target = null;

    // Nulling every bound field lets the views be collected while the activity object lives on.
    // Any activity code that reads these fields after unbind sees null.
    target.tvBack = null;
    target.tvSave = null;
    target.etName = null;
    target.etMoney = null;
    target.etGiveMoney = null;
    target.etGiveIntegral = null;
    target.cbForever = null;
    target.cbVipBirthday = null;
    target.cbFixTime = null;
    target.cbByWeek = null;
    target.cbByMonth = null;
    target.teStartTime = null;
    target.teEndTime = null;
    target.teContentWeek = null;
    target.teContentMonth = null;
    target.rlGdsjSel = null;
    target.rlWeekSel = null;
    target.rlMonthSel = null;
    target.timeSelLine = null;
    target.tv_dengji = null;
    target.tv_dianpu = null;
    target.switch_fyfh = null;
    target.et_add_recharge_fhys = null;
    target.ll_fhys = null;
    target.tv_fhys = null;
    target.tv_zyhq = null;

  }
}
