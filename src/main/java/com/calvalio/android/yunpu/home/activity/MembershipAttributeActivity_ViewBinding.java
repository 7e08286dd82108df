/*
 * A ButterKnife binder that finds the activity's four annotated switches under a root view and
 * stores them in its fields. When no root is given, the window's decor view is used. unbind clears
 * those fields and works only once.
 */
package com.calvalio.android.yunpu.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;

public class MembershipAttributeActivity_ViewBinding implements Unbinder {
  private MembershipAttributeActivity target;

  public MembershipAttributeActivity_ViewBinding(MembershipAttributeActivity target) {
    // Using the decor view means setContentView must already have run, or the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MembershipAttributeActivity_ViewBinding(MembershipAttributeActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be a SwitchButton; the quoted field name is
    // what appears in the error if it is not.
    target.cbSystemSetFixedCard = Utils.findRequiredViewAsType(source, R.id.cb_system_set_fixed_card, "field 'cbSystemSetFixedCard'", SwitchButton.class);
    target.cbSystemSetIstel = Utils.findRequiredViewAsType(source, R.id.cb_system_set_istel, "field 'cbSystemSetIstel'", SwitchButton.class);
    target.cbSystemSetIssamenumber = Utils.findRequiredViewAsType(source, R.id.cb_system_set_issamenumber, "field 'cbSystemSetIssamenumber'", SwitchButton.class);
    target.cbSystemSetCardEqualPhone = Utils.findRequiredViewAsType(source, R.id.cb_system_set_card_equal_phone, "field 'cbSystemSetCardEqualPhone'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    MembershipAttributeActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSystemSetFixedCard = null;
    target.cbSystemSetIstel = null;
    target.cbSystemSetIssamenumber = null;
    target.cbSystemSetCardEqualPhone = null;
  }
}
