/*
 * Binds the views of the staff detail screen to fields of StaffDetailActivity and later clears
 * them. A constructor looks up each view by resource id under a root view, checks its type and
 * stores it on the activity. unbind then nulls the same fields and drops its reference to the
 * activity, so it must come after construction and can run only once.
 */
package com.calvalio.android.yunpu.ui.activity.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;

public class StaffDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings have already been cleared.
   */
  private StaffDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public StaffDetailActivity_ViewBinding(StaffDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffDetailActivity_ViewBinding(StaffDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another
    // class; the quoted string names the field in that error message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_staff_detail_menu, "field 'ivMenu'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_staff_detail_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_staff_detail_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_staff_detail_number, "field 'tvNumber'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_staff_detail_del, "field 'tvDel'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_staff_detail_store, "field 'tvStore'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_staff_detail_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_staff_detail_address, "field 'tvAddress'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_staff_detail_birthday, "field 'tvBirthday'", TextView.class);
    // These six fields are typed as the library's SwitchButton, so the layout must declare those
    // ids with that widget class for the cast check to pass.
    target.cbSaleCard = Utils.findRequiredViewAsType(source, R.id.cb_add_staff_tc_sale_card, "field 'cbSaleCard'", SwitchButton.class);
    target.cbRechargeMoney = Utils.findRequiredViewAsType(source, R.id.cb_add_staff_tc_recharge_money, "field 'cbRechargeMoney'", SwitchButton.class);
    target.cbRechargeTimes = Utils.findRequiredViewAsType(source, R.id.cb_add_staff_tc_recharge_times, "field 'cbRechargeTimes'", SwitchButton.class);
    target.cbGoodsConsume = Utils.findRequiredViewAsType(source, R.id.cb_add_staff_tc_goods_consume, "field 'cbGoodsConsume'", SwitchButton.class);
    target.cbFastConsume = Utils.findRequiredViewAsType(source, R.id.cb_add_staff_tc_fast_consume, "field 'cbFastConsume'", SwitchButton.class);
    target.cbTimesConsume = Utils.findRequiredViewAsType(source, R.id.cb_add_staff_tc_times_consume, "field 'cbTimesConsume'", SwitchButton.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_staff_detail_remark, "field 'etRemark'", EditText.class);
    target.teSex = Utils.findRequiredViewAsType(source, R.id.te_sex, "field 'teSex'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views are released, so a second call meets the null check
    // and throws rather than running twice.
    StaffDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here so the views are not held through the
    // activity after unbinding; both lists must stay in step.
    target.tvBack = null;
    target.ivMenu = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvDel = null;
    target.tvStore = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvBirthday = null;
    target.cbSaleCard = null;
    target.cbRechargeMoney = null;
    target.cbRechargeTimes = null;
    target.cbGoodsConsume = null;
    target.cbFastConsume = null;
    target.cbTimesConsume = null;
    target.etRemark = null;
    target.teSex = null;
  }
}
