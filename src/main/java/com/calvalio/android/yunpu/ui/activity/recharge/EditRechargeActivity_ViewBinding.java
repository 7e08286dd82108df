/*
 * Looks up 16 views of the edit-recharge layout by id, stores them in fields of
 * EditRechargeActivity, and clears them on unbind(). It follows the same build-then-unbind-once
 * cycle as the add screen's binder. Where that screen binds check boxes, this one binds five radio
 * buttons and a RadioGroup, plus two more edit texts.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class EditRechargeActivity_ViewBinding implements Unbinder {
  private EditRechargeActivity target;

  public EditRechargeActivity_ViewBinding(EditRechargeActivity target) {
    // Searches the window's decor view, so it must be called after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public EditRechargeActivity_ViewBinding(EditRechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is not found under source or the view
    // has a different class. The message names the quoted field.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_edit_recharge_save, "field 'tvSave'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_edit_recharge_name, "field 'etName'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_edit_recharge_money, "field 'etMoney'", EditText.class);
    target.etGiveMoney = Utils.findRequiredViewAsType(source, R.id.et_edit_recharge_give_money, "field 'etGiveMoney'", EditText.class);
    target.etIntegral = Utils.findRequiredViewAsType(source, R.id.et_edit_recharge_give_integral, "field 'etIntegral'", EditText.class);
    target.rbForever = Utils.findRequiredViewAsType(source, R.id.rb_edit_recharge_forever, "field 'rbForever'", RadioButton.class);
    target.rbBirthday = Utils.findRequiredViewAsType(source, R.id.rb_edit_recharge_birthday, "field 'rbBirthday'", RadioButton.class);
    target.rbFixed = Utils.findRequiredViewAsType(source, R.id.rb_edit_recharge_fixed, "field 'rbFixed'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_edit_recharge_week, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_edit_recharge_month, "field 'rbMonth'", RadioButton.class);
    // The group is bound as its own field next to the five buttons, so all six references are
    // available to the activity.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_edit_recharge, "field 'mRadioGroup'", RadioGroup.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_edit_recharge_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_edit_recharge_end, "field 'tvEnd'", TextView.class);
    target.etWeek = Utils.findRequiredViewAsType(source, R.id.et_edit_recharge_week, "field 'etWeek'", EditText.class);
    target.etMonth = Utils.findRequiredViewAsType(source, R.id.et_edit_recharge_month, "field 'etMonth'", EditText.class);
  }

  @Override
  public void unbind() {
    EditRechargeActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so the views are no longer reachable through the
    // activity after unbinding.
    target.tvBack = null;
    target.tvSave = null;
    target.etName = null;
    target.etMoney = null;
    target.etGiveMoney = null;
    target.etIntegral = null;
    target.rbForever = null;
    target.rbBirthday = null;
    target.rbFixed = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.mRadioGroup = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.etWeek = null;
    target.etMonth = null;
  }
}
