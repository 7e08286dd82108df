/*
 * Connects AddGradeActivity's view fields to the views in its layout, and later releases them. The
 * one-argument constructor passes the window's decor view as the search root to the two-argument
 * one. That constructor looks up each id under source, casts the view to the field's declared
 * type, and assigns it directly to the activity's field. unbind sets the same fields back to null
 * and can succeed once per binding.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.MyListView;

public class AddGradeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and a null value marks the binding
   * as already cleared.
   */
  private AddGradeActivity target;

  public AddGradeActivity_ViewBinding(AddGradeActivity target) {
    // Using the decor view as root covers the whole window, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddGradeActivity_ViewBinding(AddGradeActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and the view to have the named type. The
    // quoted field name is used in the error raised otherwise. For example, if tv_back_activity
    // were absent, the constructor would stop here, before any later field is assigned.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.tvAddGradeSave = Utils.findRequiredViewAsType(source, R.id.tv_add_grade_save, "field 'tvAddGradeSave'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_add_grade_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_add_grade_code, "field 'etCode'", EditText.class);
    target.etCondition = Utils.findRequiredViewAsType(source, R.id.et_add_grade_condition, "field 'etCondition'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_add_grade_money, "field 'etMoney'", EditText.class);
    target.cbUpGrade = Utils.findRequiredViewAsType(source, R.id.cb_add_grade_up_grade, "field 'cbUpGrade'", CheckBox.class);
    target.cbDownGrade = Utils.findRequiredViewAsType(source, R.id.cb_add_grade_down_grade, "field 'cbDownGrade'", CheckBox.class);
    // SwitchButton comes from a third-party widget library; the cast type must match the view
    // class declared in the layout.
    target.sbRechargeMoney = Utils.findRequiredViewAsType(source, R.id.switch_button_recharge_money, "field 'sbRechargeMoney'", SwitchButton.class);
    target.etInitMoney = Utils.findRequiredViewAsType(source, R.id.et_add_grade_init_money, "field 'etInitMoney'", EditText.class);
    target.sbIntegral = Utils.findRequiredViewAsType(source, R.id.switch_button_integral, "field 'sbIntegral'", SwitchButton.class);
    target.etInitIntegral = Utils.findRequiredViewAsType(source, R.id.et_add_grade_init_integral, "field 'etInitIntegral'", EditText.class);
    target.etRechargeIntegralScale = Utils.findRequiredViewAsType(source, R.id.et_grade_recharge_integral_scale, "field 'etRechargeIntegralScale'", EditText.class);
    target.etFastConsumeIntegralScale = Utils.findRequiredViewAsType(source, R.id.et_grade_fast_consume_integral_scale, "field 'etFastConsumeIntegralScale'", EditText.class);
    target.cbIntegralSet = Utils.findRequiredViewAsType(source, R.id.cb_grade_integral_set, "field 'cbIntegralSet'", CheckBox.class);
    target.etGoodsConsumeIntegralScale = Utils.findRequiredViewAsType(source, R.id.et_grade_goods_consume_integral_scale, "field 'etGoodsConsumeIntegralScale'", EditText.class);
    target.cbIntegralDetailSet = Utils.findRequiredViewAsType(source, R.id.cb_grade_integral_detail_set, "field 'cbIntegralDetailSet'", CheckBox.class);
    target.tvIntegralSetDetail = Utils.findRequiredViewAsType(source, R.id.tv_integral_set_detail, "field 'tvIntegralSetDetail'", TextView.class);
    target.sbDiscount = Utils.findRequiredViewAsType(source, R.id.switch_button_discount, "field 'sbDiscount'", SwitchButton.class);
    target.etFastConsumeDiscountScale = Utils.findRequiredViewAsType(source, R.id.et_grade_fast_consume_discount_scale, "field 'etFastConsumeDiscountScale'", EditText.class);
    target.cbDiscountSet = Utils.findRequiredViewAsType(source, R.id.cb_grade_discount_set, "field 'cbDiscountSet'", CheckBox.class);
    target.etGoodsConsumeDiscountScale = Utils.findRequiredViewAsType(source, R.id.et_grade_goods_consume_discount_scale, "field 'etGoodsConsumeDiscountScale'", EditText.class);
    target.cbDiscountDetailSet = Utils.findRequiredViewAsType(source, R.id.cb_grade_discount_detail_set, "field 'cbDiscountDetailSet'", CheckBox.class);
    target.tvDiscountSetDetail = Utils.findRequiredViewAsType(source, R.id.tv_discount_set_detail, "field 'tvDiscountSetDetail'", TextView.class);
    target.sbLimitTime = Utils.findRequiredViewAsType(source, R.id.switch_button_limit_time, "field 'sbLimitTime'", SwitchButton.class);
    target.etEffectiveTimes = Utils.findRequiredViewAsType(source, R.id.et_grade_effective_times, "field 'etEffectiveTimes'", EditText.class);
    target.cbEffectiveCount = Utils.findRequiredViewAsType(source, R.id.cb_grade_effective_count, "field 'cbEffectiveCount'", CheckBox.class);
    target.etEffectiveTime = Utils.findRequiredViewAsType(source, R.id.et_grade_effective_time, "field 'etEffectiveTime'", EditText.class);
    // Bound as a Spinner, so the view with this id must be a Spinner or a subclass of it.
    target.spTimeType = Utils.findRequiredViewAsType(source, R.id.sp_add_grade_time_type, "field 'spTimeType'", Spinner.class);
    target.cbEffectiveTime = Utils.findRequiredViewAsType(source, R.id.cb_grade_effective_time, "field 'cbEffectiveTime'", CheckBox.class);
    target.sbLimitTimes = Utils.findRequiredViewAsType(source, R.id.switch_button_limit_times, "field 'sbLimitTimes'", SwitchButton.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    // MyListView is the app's own list type, and the layout view must be of that class for the
    // cast to succeed.
    target.lvAddGrade = Utils.findRequiredViewAsType(source, R.id.lv_add_grade, "field 'lvAddGrade'", MyListView.class);
  }

  @Override
  public void unbind() {
    // Keeps a local reference so the member can be cleared before the fields are reset through the
    // local copy.
    AddGradeActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be garbage-collected even if the activity
    // object stays reachable after its window is gone.
    target.tvBackActivity = null;
    target.tvAddGradeSave = null;
    target.etName = null;
    target.etCode = null;
    target.etCondition = null;
    target.etMoney = null;
    target.cbUpGrade = null;
    target.cbDownGrade = null;
    target.sbRechargeMoney = null;
    target.etInitMoney = null;
    target.sbIntegral = null;
    target.etInitIntegral = null;
    target.etRechargeIntegralScale = null;
    target.etFastConsumeIntegralScale = null;
    target.cbIntegralSet = null;
    target.etGoodsConsumeIntegralScale = null;
    target.cbIntegralDetailSet = null;
    target.tvIntegralSetDetail = null;
    target.sbDiscount = null;
    target.etFastConsumeDiscountScale = null;
    target.cbDiscountSet = null;
    target.etGoodsConsumeDiscountScale = null;
    target.cbDiscountDetailSet = null;
    target.tvDiscountSetDetail = null;
    target.sbLimitTime = null;
    target.etEffectiveTimes = null;
    target.cbEffectiveCount = null;
    target.etEffectiveTime = null;
    target.spTimeType = null;
    target.cbEffectiveTime = null;
    target.sbLimitTimes = null;
    target.btnClear = null;
    target.btnAdd = null;
    target.lvAddGrade = null;
  }
}
