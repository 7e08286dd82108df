/*
 * Copies view references from the inflated layout into the activity's bound fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches whatever root it is given. Every lookup is required, so a missing id
 * or a view of another type raises an exception that names the field.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;

public class BasicSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this also serves as the check that makes a second unbind throw.
   */
  private BasicSettingActivity target;

  public BasicSettingActivity_ViewBinding(BasicSettingActivity target) {
    // The decor view holds everything set by setContentView, so this constructor must run after
    // the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BasicSettingActivity_ViewBinding(BasicSettingActivity target, View source) {
    this.target = target;

    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", TextView.class);
    target.cbSystemMinusInventory = Utils.findRequiredViewAsType(source, R.id.cb_minus_inventory, "field 'cbSystemMinusInventory'", SwitchButton.class);
    target.cbNoZero = Utils.findRequiredViewAsType(source, R.id.cb_no_zero, "field 'cbNoZero'", SwitchButton.class);
    target.switchYhhd = Utils.findRequiredViewAsType(source, R.id.switch_yhhd, "field 'switchYhhd'", SwitchButton.class);
    target.switchFestivalDoubleIntegral = Utils.findRequiredViewAsType(source, R.id.switch_festival_double_integral, "field 'switchFestivalDoubleIntegral'", SwitchButton.class);
    target.switch_voice_tips = Utils.findRequiredViewAsType(source, R.id.switch_voice_tips, "field 'switch_voice_tips'", SwitchButton.class);
    target.switch_order_commission = Utils.findRequiredViewAsType(source, R.id.switch_order_commission, "field 'switch_order_commission'", SwitchButton.class);
    target.switch_display_yue_money = Utils.findRequiredViewAsType(source, R.id.switch_display_yue_money, "field 'switch_display_yue_money'", SwitchButton.class);
    target.switch_freedom_cz = Utils.findRequiredViewAsType(source, R.id.switch_freedom_cz, "field 'switch_freedom_cz'", SwitchButton.class);
    target.middleView = Utils.findRequiredViewAsType(source, R.id.middle_view, "field 'middleView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BasicSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven view fields are reset here; the activity's other state, such as mSwitchList
    // or mIsSave, is left as it is.
    target.tvBackActivity = null;
    target.saveButton = null;
    target.cbSystemMinusInventory = null;
    target.cbNoZero = null;
    target.switchYhhd = null;
    target.switchFestivalDoubleIntegral = null;
    target.switch_voice_tips = null;
    target.switch_order_commission = null;
    target.switch_display_yue_money = null;
    target.switch_freedom_cz = null;
    target.middleView = null;
  }
}
