/*
 * Connects ConsumeSettingActivity's back button, its five switches and its save button to the
 * views in its layout, and clears them on unbind. The constructor resolves each ID under the root
 * view and writes the cast result into the activity's fields. unbind nulls those seven fields and
 * forgets the activity, throwing if the bindings were already cleared.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;

public class ConsumeSettingActivity_ViewBinding implements Unbinder {
  private ConsumeSettingActivity target;

  public ConsumeSettingActivity_ViewBinding(ConsumeSettingActivity target) {
    // The decor view covers the whole window, so this form only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ConsumeSettingActivity_ViewBinding(ConsumeSettingActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or of another type, so the layout must contain all seven IDs
    // with these classes.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.switchJcRule = Utils.findRequiredViewAsType(source, R.id.switch_jc_rule, "field 'switchJcRule'", SwitchButton.class);
    target.switchYhhd = Utils.findRequiredViewAsType(source, R.id.switch_yhhd, "field 'switchYhhd'", SwitchButton.class);
    target.switchFestivalDoubleIntegral = Utils.findRequiredViewAsType(source, R.id.switch_festival_double_integral, "field 'switchFestivalDoubleIntegral'", SwitchButton.class);
    target.switchFixedPrice = Utils.findRequiredViewAsType(source, R.id.switch_fixed_price, "field 'switchFixedPrice'", SwitchButton.class);
    target.switch_fixed_jfql = Utils.findRequiredViewAsType(source, R.id.switch_fixed_jfql, "field 'switch_fixed_jfql'", SwitchButton.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsumeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackActivity = null;
    target.switchJcRule = null;
    target.switchYhhd = null;
    target.switchFestivalDoubleIntegral = null;
    target.switchFixedPrice = null;
    target.switch_fixed_jfql = null;
    target.saveButton = null;
  }
}
