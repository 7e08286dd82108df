/*
 * Connects a PasswordSettingActivity to the views of its layout, and later disconnects it, as a
 * ButterKnife Unbinder. The constructor looks up each view by id in the given root, or in the
 * window's decor view, and writes it into the activity's field. It also hooks the gesture-password
 * row to the activity's onViewClicked. unbind clears those fields and that click listener, and it
 * may run only once per binding, because the first call nulls target.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;
import com.suke.widget.SwitchButton;

public class PasswordSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  private PasswordSettingActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the gesture-password row.
   */
  private View rlGesturePasswordClickView;

  public PasswordSettingActivity_ViewBinding(PasswordSettingActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordSettingActivity_ViewBinding(final PasswordSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view is not of the
    // stated class. The quoted text names the field in that error.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    target.etSystemSetInitPaw = Utils.findRequiredViewAsType(source, R.id.et_system_set_init_paw, "field 'etSystemSetInitPaw'", EditText.class);
    target.cbSystemKkPaw = Utils.findRequiredViewAsType(source, R.id.cb_system_kk_paw, "field 'cbSystemKkPaw'", SwitchButton.class);
    target.cbSystemSetInitPaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_init_paw, "field 'cbSystemSetInitPaw'", SwitchButton.class);
    target.cbSystemSetYuePaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_yue_paw, "field 'cbSystemSetYuePaw'", SwitchButton.class);
    target.cbSystemSetExchangePaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_exchange_paw, "field 'cbSystemSetExchangePaw'", SwitchButton.class);
    target.cbSystemSetYhqPaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_yhq_paw, "field 'cbSystemSetYhqPaw'", SwitchButton.class);
    target.cbSystemSetZhuanzhangPaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_zhuanzhang_paw, "field 'cbSystemSetZhuanzhangPaw'", SwitchButton.class);
    target.cbSystemSetHuankaPaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_huanka_paw, "field 'cbSystemSetHuankaPaw'", SwitchButton.class);
    target.cbSystemSetConsumePaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_consume_paw, "field 'cbSystemSetConsumePaw'", SwitchButton.class);
    target.cbSystemSetDuanxinPaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_duanxin_paw, "field 'cbSystemSetDuanxinPaw'", SwitchButton.class);
    target.imgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'imgSave'", TextView.class);
    target.middleView = Utils.findRequiredViewAsType(source, R.id.middle_view, "field 'middleView'", LinearLayout.class);
    target.cbCancelPaw = Utils.findRequiredViewAsType(source, R.id.cb_system_set_cancel_paw, "field 'cbCancelPaw'", SwitchButton.class);
    target.etCanselPaw = Utils.findRequiredViewAsType(source, R.id.et_system_set_cansel_paw, "field 'etCanselPaw'", EditText.class);
    target.tvKkPwd = Utils.findRequiredViewAsType(source, R.id.tv_kk_pwd, "field 'tvKkPwd'", TextView.class);
    target.tvCdPwd = Utils.findRequiredViewAsType(source, R.id.tv_cd_pwd, "field 'tvCdPwd'", TextView.class);
    // This row is looked up once as a plain View. The same object is then cast into the field,
    // stored for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_gesture_password, "field 'rlGesturePassword' and method 'onViewClicked'");
    target.rlGesturePassword = Utils.castView(view, R.id.rl_gesture_password, "field 'rlGesturePassword'", RelativeLayout.class);
    rlGesturePasswordClickView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordSettingActivity target = this.target;
    // A second unbind fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call sees the binding as already gone.
    this.target = null;

    target.tvBackActivity = null;
    target.topView = null;
    target.etSystemSetInitPaw = null;
    target.cbSystemKkPaw = null;
    target.cbSystemSetInitPaw = null;
    target.cbSystemSetYuePaw = null;
    target.cbSystemSetExchangePaw = null;
    target.cbSystemSetYhqPaw = null;
    target.cbSystemSetZhuanzhangPaw = null;
    target.cbSystemSetHuankaPaw = null;
    target.cbSystemSetConsumePaw = null;
    target.cbSystemSetDuanxinPaw = null;
    target.imgSave = null;
    target.middleView = null;
    target.cbCancelPaw = null;
    target.etCanselPaw = null;
    target.tvKkPwd = null;
    target.tvCdPwd = null;
    target.rlGesturePassword = null;

    // Removing the listener drops the click handler's reference to the activity.
    rlGesturePasswordClickView.setOnClickListener(null);
    rlGesturePasswordClickView = null;
  }
}
