/*
 * Connects the system-settings layout to a SystemParamsSetActivity by looking up each required
 * view by id and storing it in the activity's fields. These are mostly check boxes, plus two text
 * fields and two edit boxes. No listeners are attached, so binding is only the constructor's
 * lookups. unbind() nulls the same fields exactly once. The views must exist with the stated
 * types, or construction throws. Call order: construct after the content view is set, then call
 * unbind() once when the views are no longer needed.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

/**
 * Holds the activity for the one-shot unbind(); no click views are tracked because nothing here
 * gets a listener.
 */
public class SystemParamsSetActivity_ViewBinding implements Unbinder {
  private SystemParamsSetActivity target;

  /**
   * Uses the window's decor view as the search root, which only holds the layout once
   * setContentView has run.
   */
  public SystemParamsSetActivity_ViewBinding(SystemParamsSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if its id is missing or its view is not of the given
   * class. The first failure stops the rest of the binding.
   */
  public SystemParamsSetActivity_ViewBinding(SystemParamsSetActivity target, View source) {
    this.target = target;

    // Both header views are bound as plain TextViews with no click handling attached here.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.tvSystemSetSave = Utils.findRequiredViewAsType(source, R.id.tv_system_set_save, "field 'tvSystemSetSave'", TextView.class);
    target.cbSystemSetCardEqualPhone = Utils.findRequiredViewAsType(source, R.id.cb_system_set_card_equal_phone, "field 'cbSystemSetCardEqualPhone'", CheckBox.class);
    target.cbSystemSetFixedCard = Utils.findRequiredViewAsType(source, R.id.cb_system_set_fixed_card, "field 'cbSystemSetFixedCard'", CheckBox.class);
    target.cbSystemMinusInventory = Utils.findRequiredViewAsType(source, R.id.cb_minus_inventory, "field 'cbSystemMinusInventory'", CheckBox.class);
    target.cbSystemDelMember = Utils.findRequiredViewAsType(source, R.id.cb_del_member, "field 'cbSystemDelMember'", CheckBox.class);
    target.cbSystemSetToast = Utils.findRequiredViewAsType(source, R.id.cb_system_set_toast, "field 'cbSystemSetToast'", CheckBox.class);
    target.cbSystemSetStaffCommission = Utils.findRequiredViewAsType(source, R.id.cb_system_set_staff_commission, "field 'cbSystemSetStaffCommission'", CheckBox.class);
    target.cbSystemSetModifyMoney = Utils.findRequiredViewAsType(source, R.id.cb_system_set_modify_money, "field 'cbSystemSetModifyMoney'", CheckBox.class);
    target.cbSystemSetInitPaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_init_paw, "field 'cbSystemSetInitPaw'", CheckBox.class);
    // The two password inputs are bound as EditText, so the layout must use an EditText (or
    // subclass) at these ids.
    target.etSystemSetInitPaw = Utils.findRequiredViewAsType(source, R.id.et_system_set_init_paw, "field 'etSystemSetInitPaw'", EditText.class);
    target.cbSystemSetConsumePaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_consume_paw, "field 'cbSystemSetConsumePaw'", CheckBox.class);
    target.cbSystemSetDuanxinPaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_duanxin_paw, "field 'cbSystemSetDuanxinPaw'", CheckBox.class);
    target.cbSystemSetZhuanzhangPaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_zhuanzhang_paw, "field 'cbSystemSetZhuanzhangPaw'", CheckBox.class);
    target.cbSystemSetExchangePaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_exchange_paw, "field 'cbSystemSetExchangePaw'", CheckBox.class);
    target.cbSystemSetHuankaPaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_huanka_paw, "field 'cbSystemSetHuankaPaw'", CheckBox.class);
    target.cbSystemSetIstel = Utils.findRequiredViewAsType(source, R.id.cb_system_set_istel, "field 'cbSystemSetIstel'", CheckBox.class);
    target.cbIssamenumber = Utils.findRequiredViewAsType(source, R.id.cb_system_set_issamenumber, "field 'cbIssamenumber'", CheckBox.class);
    target.cbTimesrule = Utils.findRequiredViewAsType(source, R.id.cb_system_set_timesrule, "field 'cbTimesrule'", CheckBox.class);
    // Field names such as cb_zycz are assigned exactly as the activity declares them; the quoted
    // description only appears in the error message.
    target.cb_zycz = Utils.findRequiredViewAsType(source, R.id.cb_zycz, "field 'cb_zycz'", CheckBox.class);
    target.cb_xgsj = Utils.findRequiredViewAsType(source, R.id.cb_xgsj, "field 'cb_xgsj'", CheckBox.class);
    target.cb_csje_csjf = Utils.findRequiredViewAsType(source, R.id.cb_csje_csjf, "field 'cb_csje_csjf'", CheckBox.class);
    target.cb_kkfy = Utils.findRequiredViewAsType(source, R.id.cb_kkfy, "field 'cb_kkfy'", CheckBox.class);
    target.cbCancelPaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_cancel_paw, "field 'cbCancelPaw'", CheckBox.class);
    target.etCanselPaw = Utils.findRequiredViewAsType(source, R.id.et_system_set_cansel_paw, "field 'etCanselPaw'", EditText.class);
    target.cbMasttoCard = Utils.findRequiredViewAsType(source, R.id.cb_mastto_card, "field 'cbMasttoCard'", CheckBox.class);
    target.cbSystemSetIsmember = Utils.findRequiredViewAsType(source, R.id.cb_system_set_ismember, "field 'cbSystemSetIsmember'", CheckBox.class);
    target.cbZdppyyhd = Utils.findRequiredViewAsType(source, R.id.cb_zdppyyhd, "field 'cbZdppyyhd'", CheckBox.class);
    target.cbNoZero = Utils.findRequiredViewAsType(source, R.id.cb_no_zero, "field 'cbNoZero'", CheckBox.class);
    target.cbFadingDoubleIntegral = Utils.findRequiredViewAsType(source, R.id.cb_fading_double_integral, "field 'cbFadingDoubleIntegral'", CheckBox.class);
    // These check boxes are bound independently; nothing here links their checked states to one
    // another.
    target.cbZeroFredom = Utils.findRequiredViewAsType(source, R.id.cb_zero_fredom, "field 'cbZeroFredom'", CheckBox.class);
    target.cbZeroYuan = Utils.findRequiredViewAsType(source, R.id.cb_zero_yuan, "field 'cbZeroYuan'", CheckBox.class);
    target.cbZeroJiao = Utils.findRequiredViewAsType(source, R.id.cb_zero_jiao, "field 'cbZeroJiao'", CheckBox.class);
    target.cbZeroJiaoNo = Utils.findRequiredViewAsType(source, R.id.cb_zero_jiao_no, "field 'cbZeroJiaoNo'", CheckBox.class);
    target.cbZeroFenNo = Utils.findRequiredViewAsType(source, R.id.cb_zero_fen_no, "field 'cbZeroFenNo'", CheckBox.class);
    // The two commission check boxes are plain, separate fields; any choice between them happens
    // outside this binding.
    target.cbSystem_set_staff_commission_bili = Utils.findRequiredViewAsType(source, R.id.cb_system_set_staff_commission_bili, "field 'cbSystem_set_staff_commission_bili'", CheckBox.class);
    target.cbSystem_set_staff_commission_guding = Utils.findRequiredViewAsType(source, R.id.cb_system_set_staff_commission_guding, "field 'cbSystem_set_staff_commission_guding'", CheckBox.class);
  }

  /**
   * A second call throws IllegalStateException because target was already cleared by the first.
   */
  @Override
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the resets below can still
    // reach it.
    SystemParamsSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null, so the activity no longer references
    // these views; later use of them in the activity throws NullPointerException.
    target.tvBackActivity = null;
    target.tvSystemSetSave = null;
    target.cbSystemSetCardEqualPhone = null;
    target.cbSystemSetFixedCard = null;
    target.cbSystemMinusInventory = null;
    target.cbSystemDelMember = null;
    target.cbSystemSetToast = null;
    target.cbSystemSetStaffCommission = null;
    target.cbSystemSetModifyMoney = null;
    target.cbSystemSetInitPaw = null;
    target.etSystemSetInitPaw = null;
    target.cbSystemSetConsumePaw = null;
    target.cbSystemSetDuanxinPaw = null;
    target.cbSystemSetZhuanzhangPaw = null;
    target.cbSystemSetExchangePaw = null;
    target.cbSystemSetHuankaPaw = null;
    target.cbSystemSetIstel = null;
    target.cbIssamenumber = null;
    target.cbTimesrule = null;
    target.cb_zycz = null;
    target.cb_xgsj = null;
    target.cb_csje_csjf = null;
    target.cb_kkfy = null;
    target.cbCancelPaw = null;
    target.etCanselPaw = null;
    target.cbMasttoCard = null;
    target.cbSystemSetIsmember = null;
    target.cbZdppyyhd = null;
    target.cbNoZero = null;
    target.cbFadingDoubleIntegral = null;
    target.cbZeroFredom = null;
    target.cbZeroYuan = null;
    target.cbZeroJiao = null;
    target.cbZeroJiaoNo = null;
    target.cbZeroFenNo = null;
    target.cbSystem_set_staff_commission_bili = null;
    target.cbSystem_set_staff_commission_guding = null;
  }
}
