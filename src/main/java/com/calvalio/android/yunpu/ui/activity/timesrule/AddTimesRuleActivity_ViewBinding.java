/*
 * Looks up six views in an AddTimesRuleActivity layout by resource id and stores them in that
 * activity's fields, then nulls those fields again on unbind. One binding object serves one
 * activity, holds it until unbind, and unbind may run only once.
 */
package com.calvalio.android.yunpu.ui.activity.timesrule;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class AddTimesRuleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here marks the bindings as already
   * cleared.
   */
  private AddTimesRuleActivity target;

  public AddTimesRuleActivity_ViewBinding(AddTimesRuleActivity target) {
    // With no root given, the search covers the whole window's decor view, so the activity's
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddTimesRuleActivity_ViewBinding(AddTimesRuleActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws an exception whose
    // message names the quoted field.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.tvAddRechargeSave = Utils.findRequiredViewAsType(source, R.id.tv_add_recharge_save, "field 'tvAddRechargeSave'", TextView.class);
    target.etAddRechargeName = Utils.findRequiredViewAsType(source, R.id.et_add_recharge_name, "field 'etAddRechargeName'", EditText.class);
    target.etAddRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_add_recharge_money, "field 'etAddRechargeMoney'", EditText.class);
    target.selRuleTv = Utils.findRequiredViewAsType(source, R.id.sel_rule_tv, "field 'selRuleTv'", TextView.class);
    target.rJcRule = Utils.findRequiredViewAsType(source, R.id.r_jc_rule, "field 'rJcRule'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddTimesRuleActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackActivity = null;
    target.tvAddRechargeSave = null;
    target.etAddRechargeName = null;
    target.etAddRechargeMoney = null;
    target.selRuleTv = null;
    target.rJcRule = null;
  }
}
