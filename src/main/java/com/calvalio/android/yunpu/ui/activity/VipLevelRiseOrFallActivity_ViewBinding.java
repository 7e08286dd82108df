/*
 * Wires an activity's widget fields to views in its layout and releases them on request. The
 * constructor finds each view by id under a root view and casts it to the field's declared class.
 * By default that root is the activity's window. The binding holds the activity until unbind,
 * which nulls each bound field and forgets the activity. A repeated unbind throws instead of doing
 * nothing.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;

public class VipLevelRiseOrFallActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and cleared by unbind, and its null state is
   * how unbind detects a second call.
   */
  private VipLevelRiseOrFallActivity target;

  public VipLevelRiseOrFallActivity_ViewBinding(VipLevelRiseOrFallActivity target) {
    // Delegates with the decor view as the root, so every id in the activity's window is
    // reachable. The layout must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VipLevelRiseOrFallActivity_ViewBinding(VipLevelRiseOrFallActivity target,
      View source) {
    // The activity is recorded before any lookup. If a required id is missing, or its view has
    // another class, an exception naming the field stops binding partway through.
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitel = Utils.findRequiredViewAsType(source, R.id.tv_titel, "field 'tvTitel'", TextView.class);
    target.imgOk = Utils.findRequiredViewAsType(source, R.id.img_ok, "field 'imgOk'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvRiseSet = Utils.findRequiredViewAsType(source, R.id.tv_rise_set, "field 'tvRiseSet'", TextView.class);
    // This id must map to the external SwitchButton class in the layout, not a platform switch.
    target.switchButtonRiseSet = Utils.findRequiredViewAsType(source, R.id.switch_button_rise_set, "field 'switchButtonRiseSet'", SwitchButton.class);
    target.tvRiseSetName = Utils.findRequiredViewAsType(source, R.id.tv_rise_set_name, "field 'tvRiseSetName'", TextView.class);
    target.tvRiseSetContent = Utils.findRequiredViewAsType(source, R.id.tv_rise_set_content, "field 'tvRiseSetContent'", TextView.class);
    target.rlRiseSet = Utils.findRequiredViewAsType(source, R.id.rl_rise_set, "field 'rlRiseSet'", RelativeLayout.class);
    target.llRiseSet = Utils.findRequiredViewAsType(source, R.id.ll_rise_set, "field 'llRiseSet'", LinearLayout.class);
    target.tvFallSet = Utils.findRequiredViewAsType(source, R.id.tv_fall_set, "field 'tvFallSet'", TextView.class);
    target.switchButtonFallSet = Utils.findRequiredViewAsType(source, R.id.switch_button_fall_set, "field 'switchButtonFallSet'", SwitchButton.class);
    target.tvFallSetName = Utils.findRequiredViewAsType(source, R.id.tv_fall_set_name, "field 'tvFallSetName'", TextView.class);
    target.tvFallSetContent = Utils.findRequiredViewAsType(source, R.id.tv_fall_set_content, "field 'tvFallSetContent'", TextView.class);
    target.rlFallSet = Utils.findRequiredViewAsType(source, R.id.rl_fall_set, "field 'rlFallSet'", RelativeLayout.class);
    target.llFallSet = Utils.findRequiredViewAsType(source, R.id.ll_fall_set, "field 'llFallSet'", LinearLayout.class);
    target.tvCaseName = Utils.findRequiredViewAsType(source, R.id.tv_case_name, "field 'tvCaseName'", TextView.class);
    target.tvCase = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'tvCase'", TextView.class);
    // These two ids must be editable text views in the layout. A plain text view here makes the
    // cast fail.
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", EditText.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", EditText.class);
    target.cbContent = Utils.findRequiredViewAsType(source, R.id.cb_content, "field 'cbContent'", CheckBox.class);
    target.llStatisticsTimeOther = Utils.findRequiredViewAsType(source, R.id.ll_statistics_time_other, "field 'llStatisticsTimeOther'", LinearLayout.class);
    target.tvNoticeRise = Utils.findRequiredViewAsType(source, R.id.tv_notice_rise, "field 'tvNoticeRise'", TextView.class);
    target.tvNoticeFall = Utils.findRequiredViewAsType(source, R.id.tv_notice_fall, "field 'tvNoticeFall'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so clearing this.target next does not lose the object
    // whose fields still need nulling.
    VipLevelRiseOrFallActivity target = this.target;
    // A null reference means the bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor, so the activity keeps no view references.
    // Adding a binding above requires adding its reset here.
    target.tvBack = null;
    target.tvTitel = null;
    target.imgOk = null;
    target.rlTitle = null;
    target.tvRiseSet = null;
    target.switchButtonRiseSet = null;
    target.tvRiseSetName = null;
    target.tvRiseSetContent = null;
    target.rlRiseSet = null;
    target.llRiseSet = null;
    target.tvFallSet = null;
    target.switchButtonFallSet = null;
    target.tvFallSetName = null;
    target.tvFallSetContent = null;
    target.rlFallSet = null;
    target.llFallSet = null;
    target.tvCaseName = null;
    target.tvCase = null;
    target.tvMin = null;
    target.tvMax = null;
    target.cbContent = null;
    target.llStatisticsTimeOther = null;
    target.tvNoticeRise = null;
    target.tvNoticeFall = null;
  }
}
