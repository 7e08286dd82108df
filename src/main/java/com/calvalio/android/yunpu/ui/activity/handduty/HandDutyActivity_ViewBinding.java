/*
 * Connects a HandDutyActivity to the views in its layout and later lets go of them. The binding is
 * built from the activity. It looks up each view by resource id, under either a given root view or
 * the window's decor view, and assigns it to the matching activity field. unbind then sets the
 * same fields to null. The binding keeps the activity as shared state between these two steps, so
 * unbind works once per binding, after construction has filled the fields.
 */
package com.calvalio.android.yunpu.ui.activity.handduty;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class HandDutyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set in the constructor and cleared by unbind, so a
   * non-null value means the bindings are still live.
   */
  private HandDutyActivity target;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or the lookups below find nothing and throw.
   */
  public HandDutyActivity_ViewBinding(HandDutyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches under source for every view id the activity needs. The first missing view stops
   * construction with an exception, and any fields assigned before it stay assigned.
   */
  public HandDutyActivity_ViewBinding(HandDutyActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class. The quoted field name
    // only goes into the error message, so it should match the field on its line.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.rlPayConfirmTitle = Utils.findRequiredViewAsType(source, R.id.rl_pay_confirm_title, "field 'rlPayConfirmTitle'", RelativeLayout.class);
    target.tvConstmoney = Utils.findRequiredViewAsType(source, R.id.tv_constmoney, "field 'tvConstmoney'", TextView.class);
    target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
    target.btnPayConfirmSubmit = Utils.findRequiredViewAsType(source, R.id.btn_pay_confirm_submit, "field 'btnPayConfirmSubmit'", TextView.class);
    target.lShoukuan = Utils.findRequiredViewAsType(source, R.id.l_shoukuan, "field 'lShoukuan'", LinearLayout.class);
    target.tvPayConfirmOrder = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_order, "field 'tvPayConfirmOrder'", EditText.class);
    target.rLayoutOrder = Utils.findRequiredViewAsType(source, R.id.r_layout_order, "field 'rLayoutOrder'", RelativeLayout.class);
    target.tvPayConfirmReceivable = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_receivable, "field 'tvPayConfirmReceivable'", TextView.class);
    target.lOderMoenty = Utils.findRequiredViewAsType(source, R.id.l_oder_moenty, "field 'lOderMoenty'", RelativeLayout.class);
    target.etPayConfirmDiscountMoney = Utils.findRequiredViewAsType(source, R.id.et_pay_confirm_discount_money, "field 'etPayConfirmDiscountMoney'", EditText.class);
    target.etPayConfirmDiscount = Utils.findRequiredViewAsType(source, R.id.et_pay_confirm_discount, "field 'etPayConfirmDiscount'", EditText.class);
    target.emGoods = Utils.findRequiredViewAsType(source, R.id.em_goods, "field 'emGoods'", TextView.class);
    target.tvPayConfirmEmployee = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_employee, "field 'tvPayConfirmEmployee'", TextView.class);
    target.rlPayConfirmEmployee = Utils.findRequiredViewAsType(source, R.id.rl_pay_confirm_employee, "field 'rlPayConfirmEmployee'", RelativeLayout.class);
    target.rlPayWay = Utils.findRequiredViewAsType(source, R.id.rl_pay_way, "field 'rlPayWay'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHjShow = Utils.findRequiredViewAsType(source, R.id.tv_hj_show, "field 'tvHjShow'", TextView.class);
    target.rlJjZk = Utils.findRequiredViewAsType(source, R.id.rl_jj_zk, "field 'rlJjZk'", RelativeLayout.class);
    target.tvZkSq = Utils.findRequiredViewAsType(source, R.id.tv_zk_sq, "field 'tvZkSq'", TextView.class);
    target.imgZkSq = Utils.findRequiredViewAsType(source, R.id.img_zk_sq, "field 'imgZkSq'", ImageView.class);
    // These hand-in and hand-out fields are looked up as TextView. An EditText in the layout also
    // passes this check, because EditText is a TextView subclass.
    target.etHandInName = Utils.findRequiredViewAsType(source, R.id.et_hand_in_name, "field 'etHandInName'", TextView.class);
    target.etHandInStart = Utils.findRequiredViewAsType(source, R.id.et_hand_in_start, "field 'etHandInStart'", TextView.class);
    target.etHandOutName = Utils.findRequiredViewAsType(source, R.id.et_hand_out_name, "field 'etHandOutName'", TextView.class);
    target.etHandOutStart = Utils.findRequiredViewAsType(source, R.id.et_hand_out_start, "field 'etHandOutStart'", TextView.class);
    target.imgG = Utils.findRequiredViewAsType(source, R.id.img_g, "field 'imgG'", TextView.class);
    target.llZkSq = Utils.findRequiredViewAsType(source, R.id.ll_zk_sq, "field 'llZkSq'", LinearLayout.class);
    // This is the last lookup. A new view field on the activity needs a line here and a matching
    // null assignment in unbind.
    target.et_confirm_bz = Utils.findRequiredViewAsType(source, R.id.et_confirm_bz, "field 'et_confirm_bz'", EditText.class);
  }

  @Override
  public void unbind() {
    HandDutyActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference means the binding object no longer keeps the activity reachable.
    this.target = null;

    // Sets every field bound in the constructor back to null, so the activity stops referring to
    // the views of its layout. Reading any of them afterwards gives null.
    target.tvBackActivity = null;
    target.rlPayConfirmTitle = null;
    target.tvConstmoney = null;
    target.cbPrint = null;
    target.btnPayConfirmSubmit = null;
    target.lShoukuan = null;
    target.tvPayConfirmOrder = null;
    target.rLayoutOrder = null;
    target.tvPayConfirmReceivable = null;
    target.lOderMoenty = null;
    target.etPayConfirmDiscountMoney = null;
    target.etPayConfirmDiscount = null;
    target.emGoods = null;
    target.tvPayConfirmEmployee = null;
    target.rlPayConfirmEmployee = null;
    target.rlPayWay = null;
    target.listview = null;
    target.tvTitle = null;
    target.tvHjShow = null;
    target.rlJjZk = null;
    target.tvZkSq = null;
    target.imgZkSq = null;
    target.etHandInName = null;
    target.etHandInStart = null;
    target.etHandOutName = null;
    target.etHandOutStart = null;
    target.imgG = null;
    target.llZkSq = null;
    target.et_confirm_bz = null;
  }
}
