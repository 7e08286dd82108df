/*
 * Binds the views of a HandOverReportDetail layout to that activity's fields, and clears those
 * fields again. The constructor looks up each view by resource id under a root view and casts it
 * to the field's widget type. Later, unbind sets every bound field to null and can succeed only
 * once. None of the views gets a listener here, so there is no click wiring to undo.
 */
package com.calvalio.android.yunpu.statistics.handover;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class HandOverReportDetail_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private HandOverReportDetail target;

  /**
   * Uses the activity's window decor view as the search root, so the activity's content view must
   * already be set when this runs.
   */
  public HandOverReportDetail_ViewBinding(HandOverReportDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if the id is absent under source or the
   * view has another type. Binding therefore either fills every field or stops at the first bad
   * one.
   */
  public HandOverReportDetail_ViewBinding(HandOverReportDetail target, View source) {
    this.target = target;

    // Field order here has no effect on the result; each lookup is independent of the others.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlPayConfirmTitle = Utils.findRequiredViewAsType(source, R.id.rl_pay_confirm_title, "field 'rlPayConfirmTitle'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableListView.class);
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
    target.lShoukuan = Utils.findRequiredViewAsType(source, R.id.l_shoukuan, "field 'lShoukuan'", LinearLayout.class);
    target.imgG = Utils.findRequiredViewAsType(source, R.id.img_g, "field 'imgG'", TextView.class);
  }

  /**
   * Releases the view references so the activity does not keep them after its views are gone.
   */
  @Override
  public void unbind() {
    HandOverReportDetail target = this.target;
    // Reading the field into a local and then nulling it makes a second unbind fail here, before
    // any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackActivity = null;
    target.tvTitle = null;
    target.rlPayConfirmTitle = null;
    target.listview = null;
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
    target.lShoukuan = null;
    target.imgG = null;
  }
}
