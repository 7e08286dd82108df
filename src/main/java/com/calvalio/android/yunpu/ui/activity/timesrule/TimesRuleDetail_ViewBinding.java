/*
 * Binds the views of TimesRuleDetail by looking up six view ids under a root view and assigning
 * each result to a field of the activity. unbind then sets those fields back to null. The binding
 * keeps only the target reference, which unbind also clears, so each instance can be unbound just
 * once.
 */
package com.calvalio.android.yunpu.ui.activity.timesrule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class TimesRuleDetail_ViewBinding implements Unbinder {
  private TimesRuleDetail target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set before
   * this runs, or the required lookups fail.
   */
  public TimesRuleDetail_ViewBinding(TimesRuleDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimesRuleDetail_ViewBinding(TimesRuleDetail target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the given class; the quoted text
    // names the field in that error.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.ivRechargeDetailMenu = Utils.findRequiredViewAsType(source, R.id.iv_recharge_detail_menu, "field 'ivRechargeDetailMenu'", ImageView.class);
    target.rlRechargeDetailHead = Utils.findRequiredViewAsType(source, R.id.rl_recharge_detail_head, "field 'rlRechargeDetailHead'", RelativeLayout.class);
    target.tvRechargeDetailName = Utils.findRequiredViewAsType(source, R.id.tv_recharge_detail_name, "field 'tvRechargeDetailName'", TextView.class);
    target.tvRechargeDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_detail_money, "field 'tvRechargeDetailMoney'", TextView.class);
    target.tvRechargeDetailGiveIntegral = Utils.findRequiredViewAsType(source, R.id.tv_recharge_detail_give_integral, "field 'tvRechargeDetailGiveIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    TimesRuleDetail target = this.target;
    // A second unbind on the same instance fails here because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.tvBackActivity = null;
    target.ivRechargeDetailMenu = null;
    target.rlRechargeDetailHead = null;
    target.tvRechargeDetailName = null;
    target.tvRechargeDetailMoney = null;
    target.tvRechargeDetailGiveIntegral = null;
  }
}
