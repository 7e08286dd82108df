/*
 * Binds seven views of an EditRulesActivity layout to the activity's fields in the constructor and
 * nulls them in unbind. It matches the add-rule binding above except for the extra title view,
 * rechargeTitle. Construction needs every listed id present with the stated type.
 */
package com.calvalio.android.yunpu.ui.activity.timesrule;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class EditRulesActivity_ViewBinding implements Unbinder {
  private EditRulesActivity target;

  public EditRulesActivity_ViewBinding(EditRulesActivity target) {
    // Delegates with the decor view as search root, which only works once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public EditRulesActivity_ViewBinding(EditRulesActivity target, View source) {
    this.target = target;

    // If any view is missing or mistyped, the exception stops binding partway, leaving later
    // fields unassigned.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.rechargeTitle = Utils.findRequiredViewAsType(source, R.id.recharge_title, "field 'rechargeTitle'", TextView.class);
    target.tvAddRechargeSave = Utils.findRequiredViewAsType(source, R.id.tv_add_recharge_save, "field 'tvAddRechargeSave'", TextView.class);
    target.etAddRechargeName = Utils.findRequiredViewAsType(source, R.id.et_add_recharge_name, "field 'etAddRechargeName'", EditText.class);
    target.etAddRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_add_recharge_money, "field 'etAddRechargeMoney'", EditText.class);
    target.selRuleTv = Utils.findRequiredViewAsType(source, R.id.sel_rule_tv, "field 'selRuleTv'", TextView.class);
    target.rJcRule = Utils.findRequiredViewAsType(source, R.id.r_jc_rule, "field 'rJcRule'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail at the check above.
    this.target = null;

    // After these assignments the activity no longer references its views, so code reading these
    // fields afterwards sees null.
    target.tvBackActivity = null;
    target.rechargeTitle = null;
    target.tvAddRechargeSave = null;
    target.etAddRechargeName = null;
    target.etAddRechargeMoney = null;
    target.selRuleTv = null;
    target.rJcRule = null;
  }
}
