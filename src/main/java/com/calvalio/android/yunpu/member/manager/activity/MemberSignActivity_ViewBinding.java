/*
 * Binds MemberSignActivity's view fields to views in its layout by resource id, following the
 * ButterKnife Unbinder pattern. The constructor looks up every field at once. unbind is meant to
 * be called once and leaves all those fields null.
 */
package com.calvalio.android.yunpu.member.manager.activity;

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
import com.calvalio.android.yunpu.ui.view.BaseListView;

public class MemberSignActivity_ViewBinding implements Unbinder {
  private MemberSignActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MemberSignActivity_ViewBinding(MemberSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType looks up each id under source and casts the view to the given class. A
   * missing id or a wrong type throws, and the quoted field description appears in the error, so
   * the layout and these fields must stay in step.
   */
  public MemberSignActivity_ViewBinding(MemberSignActivity target, View source) {
    this.target = target;

    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The search box and scan views are bound through ids named for the recharge screen. Those ids
    // must exist in this activity's layout for binding to succeed.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_membercard_memberrechargeactivity, "field 'etSearch'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan_memberrechargeactivity, "field 'ivScan'", ImageView.class);
    target.llScanMemberrechargeactivity = Utils.findRequiredViewAsType(source, R.id.ll_scan_memberrechargeactivity, "field 'llScanMemberrechargeactivity'", LinearLayout.class);
    target.tvSignProject = Utils.findRequiredViewAsType(source, R.id.tv_sign_project, "field 'tvSignProject'", TextView.class);
    target.llSignProject = Utils.findRequiredViewAsType(source, R.id.ll_sign_project, "field 'llSignProject'", LinearLayout.class);
    target.ListViewSign = Utils.findRequiredViewAsType(source, R.id.list_view_sign, "field 'ListViewSign'", BaseListView.class);
    target.cbShortMessage = Utils.findRequiredViewAsType(source, R.id.cb_short_message, "field 'cbShortMessage'", CheckBox.class);
    // btnSubmit is typed as TextView even though it is bound to btn_ok. The view only has to be a
    // TextView or a subclass, and a Button qualifies.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnSubmit'", TextView.class);
    target.rChoiseVip = Utils.findRequiredViewAsType(source, R.id.r_choise_vip, "field 'rChoiseVip'", RelativeLayout.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_info_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberCard = Utils.findRequiredViewAsType(source, R.id.tv_member_info_card, "field 'tvMemberCard'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_member_info_balance, "field 'tvBalance'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_member_info_integral, "field 'tvIntegral'", TextView.class);
    target.tv_VipName = Utils.findRequiredViewAsType(source, R.id.tv_choose_member, "field 'tv_VipName'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberSignActivity target = this.target;
    // A second unbind fails fast here. target is cleared just below, so any later call reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be garbage-collected. Any field added to the constructor
    // needs a matching line here.
    target.tvBackActivity = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.ivScan = null;
    target.llScanMemberrechargeactivity = null;
    target.tvSignProject = null;
    target.llSignProject = null;
    target.ListViewSign = null;
    target.cbShortMessage = null;
    target.btnSubmit = null;
    target.rChoiseVip = null;
    target.tvMemberName = null;
    target.tvMemberCard = null;
    target.tvBalance = null;
    target.tvIntegral = null;
    target.tv_VipName = null;
  }
}
