/*
 * Looks up the views of a limited-time consume screen by resource id and stores them in the
 * activity's fields, then clears those fields on unbind. Binding happens once in the constructor,
 * and unbind may run only once because the cleared target marks the binding as spent.
 */
package com.calvalio.android.yunpu.consume.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class LimitedTimeConsumeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound and becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private LimitedTimeConsumeActivity target;

  public LimitedTimeConsumeActivity_ViewBinding(LimitedTimeConsumeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LimitedTimeConsumeActivity_ViewBinding(LimitedTimeConsumeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the tree or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlLimiteTitle = Utils.findRequiredViewAsType(source, R.id.rl_limite_title, "field 'rlLimiteTitle'", RelativeLayout.class);
    // The search field is bound to the member-card input id.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_membercard_limite, "field 'etSearch'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan_limite, "field 'ivScan'", ImageView.class);
    target.llScanLimite = Utils.findRequiredViewAsType(source, R.id.ll_scan_limite, "field 'llScanLimite'", LinearLayout.class);
    target.tvLimiteMember = Utils.findRequiredViewAsType(source, R.id.tv_limite_member, "field 'tvLimiteMember'", TextView.class);
    target.etLimiteNum = Utils.findRequiredViewAsType(source, R.id.et_limite_num, "field 'etLimiteNum'", EditText.class);
    target.etLimiteRemark = Utils.findRequiredViewAsType(source, R.id.et_limite_remark, "field 'etLimiteRemark'", EditText.class);
    target.cbMessage = Utils.findRequiredViewAsType(source, R.id.cb_short_message, "field 'cbMessage'", CheckBox.class);
    target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
    target.tvPayConfirmSubmit = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_submit, "field 'tvPayConfirmSubmit'", TextView.class);
    target.lRecharge = Utils.findRequiredViewAsType(source, R.id.l_recharge, "field 'lRecharge'", LinearLayout.class);
    target.tvHuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
  }

  @Override
  public void unbind() {
    LimitedTimeConsumeActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object lives on.
    target.tvBackActivity = null;
    target.tvTitle = null;
    target.rlLimiteTitle = null;
    target.etSearch = null;
    target.ivScan = null;
    target.llScanLimite = null;
    target.tvLimiteMember = null;
    target.etLimiteNum = null;
    target.etLimiteRemark = null;
    target.cbMessage = null;
    target.cbPrint = null;
    target.tvPayConfirmSubmit = null;
    target.lRecharge = null;
    target.tvHuiyuan = null;
  }
}
