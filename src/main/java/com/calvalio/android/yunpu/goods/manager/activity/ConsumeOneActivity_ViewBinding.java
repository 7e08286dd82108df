/*
 * Connects the view fields of a ConsumeOneActivity to the views in its layout, and later releases
 * them. The constructor looks up each field by resource id with Butterknife's
 * findRequiredViewAsType, which fails with the quoted field description if a view is absent or has
 * the wrong type. unbind nulls those same fields and drops the target. Binding must therefore
 * happen after the layout is set, and unbind may run only once per binding.
 */
package com.calvalio.android.yunpu.goods.manager.activity;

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

public class ConsumeOneActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private ConsumeOneActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every lookup fails.
     */
    public ConsumeOneActivity_ViewBinding(ConsumeOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns each field directly on target, so those fields must be reachable from this package
     * and not private.
     */
    public ConsumeOneActivity_ViewBinding(ConsumeOneActivity target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivDeleteVip = Utils.findRequiredViewAsType(source, R.id.iv_delete_vip, "field 'ivDeleteVip'", ImageView.class);
        target.ivChoiseVipRight = Utils.findRequiredViewAsType(source, R.id.iv_choise_vip_right, "field 'ivChoiseVipRight'", ImageView.class);
        target.tvChooseMember = Utils.findRequiredViewAsType(source, R.id.tv_choose_member, "field 'tvChooseMember'", TextView.class);
        target.rChoiseVip = Utils.findRequiredViewAsType(source, R.id.r_choise_vip, "field 'rChoiseVip'", RelativeLayout.class);
        target.rlPayConfirmTitle = Utils.findRequiredViewAsType(source, R.id.rl_pay_confirm_title, "field 'rlPayConfirmTitle'", RelativeLayout.class);
        // The etSearch field is bound to the et_membercard id, so here the field name and the view
        // id differ.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_membercard, "field 'etSearch'", EditText.class);
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        target.lLayouta = Utils.findRequiredViewAsType(source, R.id.l_layouta, "field 'lLayouta'", LinearLayout.class);
        target.tvMemberInfoName = Utils.findRequiredViewAsType(source, R.id.tv_member_info_name, "field 'tvMemberInfoName'", TextView.class);
        target.tvMemberInfoCard = Utils.findRequiredViewAsType(source, R.id.tv_member_info_card, "field 'tvMemberInfoCard'", TextView.class);
        target.tvMemberInfoBalance = Utils.findRequiredViewAsType(source, R.id.tv_member_info_balance, "field 'tvMemberInfoBalance'", TextView.class);
        target.tvMemberInfoIntegral = Utils.findRequiredViewAsType(source, R.id.tv_member_info_integral, "field 'tvMemberInfoIntegral'", TextView.class);
        target.tvPayConfirmProject = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_project, "field 'tvPayConfirmProject'", TextView.class);
        target.llPayConfirmProject = Utils.findRequiredViewAsType(source, R.id.ll_pay_confirm_project, "field 'llPayConfirmProject'", LinearLayout.class);
        target.tvConstmoney = Utils.findRequiredViewAsType(source, R.id.tv_constmoney, "field 'tvConstmoney'", TextView.class);
        // cbMessage maps to cb_short_message; as with etSearch, follow the id, not the field name,
        // when tracing layout changes.
        target.cbMessage = Utils.findRequiredViewAsType(source, R.id.cb_short_message, "field 'cbMessage'", CheckBox.class);
        target.lLayout = Utils.findRequiredViewAsType(source, R.id.l_layout, "field 'lLayout'", LinearLayout.class);
        target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ConsumeOneActivity target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first but kept in a local, so the field resets below still reach
        // the activity.
        this.target = null;

        // Nulling each view drops the activity's references to the layout; this list must match
        // the fields bound in the constructor one for one.
        target.tvBack = null;
        target.tvTitle = null;
        target.ivDeleteVip = null;
        target.ivChoiseVipRight = null;
        target.tvChooseMember = null;
        target.rChoiseVip = null;
        target.rlPayConfirmTitle = null;
        target.etSearch = null;
        target.ivScan = null;
        target.llScan = null;
        target.lLayouta = null;
        target.tvMemberInfoName = null;
        target.tvMemberInfoCard = null;
        target.tvMemberInfoBalance = null;
        target.tvMemberInfoIntegral = null;
        target.tvPayConfirmProject = null;
        target.llPayConfirmProject = null;
        target.tvConstmoney = null;
        target.cbMessage = null;
        target.lLayout = null;
        target.cbPrint = null;
    }
}
