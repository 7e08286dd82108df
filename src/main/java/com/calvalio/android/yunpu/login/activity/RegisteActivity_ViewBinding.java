/*
 * Wires fourteen views from the registration layout onto fields of RegisteActivity and later
 * clears them. Each lookup goes through Butterknife's findRequiredViewAsType, which fails if the
 * id is absent or the view has another type, and the quoted field name appears in the error
 * message. unbind nulls the same fourteen fields. It can run only once, because it clears its own
 * target first.
 */
package com.calvalio.android.yunpu.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class RegisteActivity_ViewBinding implements Unbinder {
  private RegisteActivity target;

  /**
   * Uses the activity's decor view as the lookup root, so it must run after setContentView, or
   * every required lookup will fail.
   */
  public RegisteActivity_ViewBinding(RegisteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisteActivity_ViewBinding(RegisteActivity target, View source) {
    this.target = target;

    target.tvMemberRechargeBack = Utils.findRequiredViewAsType(source, R.id.tv_member_recharge_back, "field 'tvMemberRechargeBack'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // As written, ediPasswordone takes the view with id edi_passwordtwosupc_activity, and
    // ediPasswordtwo on the next line takes edi_passwordsupc_activity.
    target.ediPasswordone = Utils.findRequiredViewAsType(source, R.id.edi_passwordtwosupc_activity, "field 'ediPasswordone'", EditText.class);
    target.ediPasswordtwo = Utils.findRequiredViewAsType(source, R.id.edi_passwordsupc_activity, "field 'ediPasswordtwo'", EditText.class);
    target.ediSingtwonumActivity = Utils.findRequiredViewAsType(source, R.id.edi_singtwonum_activity, "field 'ediSingtwonumActivity'", EditText.class);
    target.tetSingtimeActivity = Utils.findRequiredViewAsType(source, R.id.tet_singtime_activity, "field 'tetSingtimeActivity'", TextView.class);
    target.nextActivity = Utils.findRequiredViewAsType(source, R.id.btn_singupnext_activity, "field 'nextActivity'", Button.class);
    target.tvCleanAcount = Utils.findRequiredViewAsType(source, R.id.tv_clean_acount, "field 'tvCleanAcount'", ImageView.class);
    target.tvCleanPwd = Utils.findRequiredViewAsType(source, R.id.tv_clean_pwd, "field 'tvCleanPwd'", ImageView.class);
    target.tvCleanEnsurePwd = Utils.findRequiredViewAsType(source, R.id.tv_clean_ensure_pwd, "field 'tvCleanEnsurePwd'", ImageView.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    target.mArgeeBox = Utils.findRequiredViewAsType(source, R.id.agree_checkbox, "field 'mArgeeBox'", CheckBox.class);
    target.mGraphValidateEdt = Utils.findRequiredViewAsType(source, R.id.validate_edt, "field 'mGraphValidateEdt'", EditText.class);
    target.mGraphValidateImg = Utils.findRequiredViewAsType(source, R.id.validate_img, "field 'mGraphValidateImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so a second unbind finds null and
    // throws instead of repeating the work.
    RegisteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets null, so unbind belongs at the
    // point where the views are no longer used.
    target.tvMemberRechargeBack = null;
    target.etAccount = null;
    target.ediPasswordone = null;
    target.ediPasswordtwo = null;
    target.ediSingtwonumActivity = null;
    target.tetSingtimeActivity = null;
    target.nextActivity = null;
    target.tvCleanAcount = null;
    target.tvCleanPwd = null;
    target.tvCleanEnsurePwd = null;
    target.tvXieyi = null;
    target.mArgeeBox = null;
    target.mGraphValidateEdt = null;
    target.mGraphValidateImg = null;
  }
}
