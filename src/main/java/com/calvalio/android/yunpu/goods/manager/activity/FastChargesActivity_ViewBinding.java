/*
 * Looks up each view of the fast-charge screen by resource id and stores it in the matching field
 * of a FastChargesActivity, then clears those same fields on unbind. All binding happens in the
 * constructor, so the target's views are usable as soon as this object exists, and unbind reverses
 * that once. Every lookup is required: a missing id or a view of the wrong class stops
 * construction with an exception naming the field, so the layout and this field list must change
 * together.
 */
package com.calvalio.android.yunpu.goods.manager.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

/**
 * Implements Unbinder so the bindings made in the constructor can be released through a single
 * unbind call.
 */
public class FastChargesActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here means the bindings were
     * already cleared.
     */
    private FastChargesActivity target;

    /**
     * Searches the activity's whole window view tree, so it only works after the activity has set
     * its content view; before that, the lookups would fail and throw.
     */
    public FastChargesActivity_ViewBinding(FastChargesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the search root explicitly, so the views can be found under any parent view; all
     * fields are assigned in one pass, in the order listed.
     */
    public FastChargesActivity_ViewBinding(FastChargesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view under source and casts it to the given class; the
        // quoted text only names the field in the error thrown when the id is absent or the class
        // does not match.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivDeleteVip = Utils.findRequiredViewAsType(source, R.id.iv_delete_vip, "field 'ivDeleteVip'", ImageView.class);
        target.ivChoiseVipRight = Utils.findRequiredViewAsType(source, R.id.iv_choise_vip_right, "field 'ivChoiseVipRight'", ImageView.class);
        target.tvChooseMember = Utils.findRequiredViewAsType(source, R.id.tv_choose_member, "field 'tvChooseMember'", TextView.class);
        target.rChoiseVip = Utils.findRequiredViewAsType(source, R.id.r_choise_vip, "field 'rChoiseVip'", RelativeLayout.class);
        target.rlPayConfirmTitle = Utils.findRequiredViewAsType(source, R.id.rl_pay_confirm_title, "field 'rlPayConfirmTitle'", RelativeLayout.class);
        // The field name differs from its id: etSearch is filled from et_membercard, so renaming
        // either side must keep this pairing.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_membercard, "field 'etSearch'", EditText.class);
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        target.tvMemberInfoName = Utils.findRequiredViewAsType(source, R.id.tv_member_info_name, "field 'tvMemberInfoName'", TextView.class);
        target.tvMemberInfoCard = Utils.findRequiredViewAsType(source, R.id.tv_member_info_card, "field 'tvMemberInfoCard'", TextView.class);
        target.tvMemberInfoBalance = Utils.findRequiredViewAsType(source, R.id.tv_member_info_balance, "field 'tvMemberInfoBalance'", TextView.class);
        target.tvMemberInfoIntegral = Utils.findRequiredViewAsType(source, R.id.tv_member_info_integral, "field 'tvMemberInfoIntegral'", TextView.class);
        target.tvPayConfirmProject = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_project, "field 'tvPayConfirmProject'", TextView.class);
        target.llPayConfirmProject = Utils.findRequiredViewAsType(source, R.id.ll_pay_confirm_project, "field 'llPayConfirmProject'", LinearLayout.class);
        target.tvPayConfirmEmployee = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_employee, "field 'tvPayConfirmEmployee'", TextView.class);
        target.llPayConfirmEmployee = Utils.findRequiredViewAsType(source, R.id.ll_pay_confirm_employee, "field 'llPayConfirmEmployee'", LinearLayout.class);
        // Bound with findRequiredView and no class, so the field receives a plain View and no cast
        // is checked.
        target.v_pay_confirm_employee = Utils.findRequiredView(source, R.id.v_pay_confirm_employee, "field 'v_pay_confirm_employee'");
        target.tvConstmoney = Utils.findRequiredViewAsType(source, R.id.tv_constmoney, "field 'tvConstmoney'", TextView.class);
        target.cbMessage = Utils.findRequiredViewAsType(source, R.id.cb_short_message, "field 'cbMessage'", CheckBox.class);
        target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
        target.lLayout = Utils.findRequiredViewAsType(source, R.id.l_layout, "field 'lLayout'", LinearLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
        target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNumber'", TextView.class);
        target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the view fields can still be
        // nulled after this.target is gone.
        FastChargesActivity target = this.target;
        // A second unbind call lands here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views; a field left out here
        // would keep its view reachable after unbind.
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
        target.tvMemberInfoName = null;
        target.tvMemberInfoCard = null;
        target.tvMemberInfoBalance = null;
        target.tvMemberInfoIntegral = null;
        target.tvPayConfirmProject = null;
        target.llPayConfirmProject = null;
        target.tvPayConfirmEmployee = null;
        target.llPayConfirmEmployee = null;
        target.v_pay_confirm_employee = null;
        target.tvConstmoney = null;
        target.cbMessage = null;
        target.cbPrint = null;
        target.lLayout = null;
        target.listview = null;
        target.llList = null;
        target.tvGoodsNumber = null;
        target.ivReduce = null;
        target.ivAdd = null;
    }
}
