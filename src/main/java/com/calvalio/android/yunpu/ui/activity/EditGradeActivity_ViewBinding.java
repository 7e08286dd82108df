/*
 * Connects the views of a grade-editing screen to the matching fields on EditGradeActivity, and
 * later clears them. The constructor finds each view under a root view by resource id and stores
 * it on the activity. unbind() drops the stored activity and sets every one of those fields back
 * to null. The binder and the activity share only those view fields and the private target
 * reference, so the bind-then-unbind order matters: the activity can read its views only between
 * the two calls.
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

public class EditGradeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); a null value marks the bindings as
   * already cleared, which is how unbind() detects a second call.
   */
  private EditGradeActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set on the window;
   * otherwise the required lookups in the two-argument constructor fail.
   */
  public EditGradeActivity_ViewBinding(EditGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is only the search root, and ids are looked up beneath it. Ids such as
   * tv_back_activity also appear in other screens' bindings, which is harmless because each lookup
   * is scoped to this root.
   */
  public EditGradeActivity_ViewBinding(EditGradeActivity target, View source) {
    // Stored before any lookup so the reference is in place for unbind(), even though a failing
    // lookup below aborts construction.
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent under source or the view is not of the given class, so a layout change that drops or
    // retypes a view fails here instead of leaving a null field.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_edit_grade_save, "field 'tvSave'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_grade_detail_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_grade_detail_code, "field 'etCode'", EditText.class);
    target.etCondition = Utils.findRequiredViewAsType(source, R.id.et_grade_detail_condition, "field 'etCondition'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_grade_detail_money, "field 'etMoney'", EditText.class);
    target.cbUpGrade = Utils.findRequiredViewAsType(source, R.id.cb_grade_detail_up_grade, "field 'cbUpGrade'", CheckBox.class);
    target.cbDownGrade = Utils.findRequiredViewAsType(source, R.id.cb_grade_detail_down_grade, "field 'cbDownGrade'", CheckBox.class);
    // SwitchButton comes from the com.suke.widget library, so the layout element with this id must
    // be that widget or a subclass of it.
    target.sbRechargeMoney = Utils.findRequiredViewAsType(source, R.id.switch_button_recharge_money, "field 'sbRechargeMoney'", SwitchButton.class);
    target.etInitMoney = Utils.findRequiredViewAsType(source, R.id.et_grade_detail_init_money, "field 'etInitMoney'", EditText.class);
    target.sbIntegral = Utils.findRequiredViewAsType(source, R.id.switch_button_integral, "field 'sbIntegral'", SwitchButton.class);
    target.etInitIntegral = Utils.findRequiredViewAsType(source, R.id.et_grade_detail_init_integral, "field 'etInitIntegral'", EditText.class);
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
    // The Spinner must come from the same layout as the effective-time fields; a different widget
    // type under this id makes the lookup throw rather than return.
    target.spDetailTimeType = Utils.findRequiredViewAsType(source, R.id.sp_grader_detail_time_type, "field 'spDetailTimeType'", Spinner.class);
    target.cbEffectiveTime = Utils.findRequiredViewAsType(source, R.id.cb_grade_effective_time, "field 'cbEffectiveTime'", CheckBox.class);
    target.sbLimitTimes = Utils.findRequiredViewAsType(source, R.id.switch_button_limit_times, "field 'sbLimitTimes'", SwitchButton.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    // The class check requires the layout to declare the app's own MyListView under this id; a
    // plain ListView there would not pass the cast.
    target.lvGradeDetail = Utils.findRequiredViewAsType(source, R.id.lv_grade_detail, "field 'lvGradeDetail'", MyListView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the field can be nulled before the view fields are
    // cleared.
    EditGradeActivity target = this.target;
    // A second unbind() lands here because the field was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views; any later access to
    // these fields gets null.
    target.tvBack = null;
    target.tvSave = null;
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
    target.spDetailTimeType = null;
    target.cbEffectiveTime = null;
    target.sbLimitTimes = null;
    target.btnClear = null;
    target.btnAdd = null;
    target.lvGradeDetail = null;
  }
}
