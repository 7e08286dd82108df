/*
 * Connects an edit-discount activity's view fields to the views in its layout, and later
 * disconnects them. Each constructor takes a root view and, for every field, looks up a view by
 * resource id, checks that it has the expected widget type and stores it in the activity's field.
 * The bound fields stay set until unbind() clears the stored target and nulls every field it
 * assigned. Unbinding is allowed once, and a second call fails.
 */
package com.calvalio.android.yunpu.ui.activity.discount;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;

/**
 * Implements Butter Knife's Unbinder, so the caller keeps the returned object and calls unbind()
 * when the activity's views should be released.
 */
public class EditDisActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(). A null value marks the bindings as
   * already cleared.
   */
  private EditDisActivity target;

  /**
   * Uses the window's decor view as the search root, so the whole window content is searched. The
   * activity's content view must already be set, or the required lookups below fail.
   */
  public EditDisActivity_ViewBinding(EditDisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws an exception if the id is absent under source or the
   * view is not of the given class. The quoted field name only labels that error message.
   */
  public EditDisActivity_ViewBinding(EditDisActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_edit_dis_save, "field 'tvSave'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_edit_dis_name, "field 'etName'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_edit_dis_money, "field 'etMoney'", EditText.class);
    // This id is looked up as a TextView, so the view with that id in the layout must be a
    // TextView or a subclass.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.sp_edit_dis_type, "field 'tvType'", TextView.class);
    target.etGiveMoney = Utils.findRequiredViewAsType(source, R.id.et_edit_dis_give_money, "field 'etGiveMoney'", EditText.class);
    target.etGiveIntegral = Utils.findRequiredViewAsType(source, R.id.et_edit_dis_give_integral, "field 'etGiveIntegral'", EditText.class);
    // SwitchButton comes from the com.suke.widget library, so the view with this id must be that
    // widget or a subclass of it.
    target.switch_double = Utils.findRequiredViewAsType(source, R.id.switch_double, "field 'switch_double'", SwitchButton.class);
    target.cbForever = Utils.findRequiredViewAsType(source, R.id.cb_forever, "field 'cbForever'", CheckBox.class);
    target.cbVipBirthday = Utils.findRequiredViewAsType(source, R.id.cb_vip_birthday, "field 'cbVipBirthday'", CheckBox.class);
    target.cbFixTime = Utils.findRequiredViewAsType(source, R.id.cb_fix_time, "field 'cbFixTime'", CheckBox.class);
    target.cbByWeek = Utils.findRequiredViewAsType(source, R.id.cb_by_weeks, "field 'cbByWeek'", CheckBox.class);
    target.cbByMonth = Utils.findRequiredViewAsType(source, R.id.cb_by_months, "field 'cbByMonth'", CheckBox.class);

    // These four views are bound as TextView, not EditText, so the lookup only requires them to be
    // TextViews.
    target.teStartTime = Utils.findRequiredViewAsType(source, R.id.te_start_time, "field 'teStartTime'", TextView.class);
    target.teEndTime = Utils.findRequiredViewAsType(source, R.id.te_end_time, "field 'teEndTime'", TextView.class);
    target.teStartTimeCx = Utils.findRequiredViewAsType(source, R.id.te_start_time_cx, "field 'teStartTimeCx'", TextView.class);
    target.teEndTimeCx = Utils.findRequiredViewAsType(source, R.id.te_end_time_cx, "field 'teEndTimeCx'", TextView.class);

    target.teContentWeek = Utils.findRequiredViewAsType(source, R.id.te_content_week, "field 'teContentWeek'", TextView.class);
    target.teContentMonth = Utils.findRequiredViewAsType(source, R.id.te_content_month, "field 'teContentMonth'", TextView.class);
    target.ll_sj = Utils.findRequiredViewAsType(source, R.id.ll_sj, "field 'll_sj'", LinearLayout.class);
    target.rl_gdsj = Utils.findRequiredViewAsType(source, R.id.rl_gdsj, "field 'rl_gdsj'", RelativeLayout.class);
    target.rl_mz = Utils.findRequiredViewAsType(source, R.id.rl_mz, "field 'rl_mz'", RelativeLayout.class);
    target.rl_my = Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'rl_my'", RelativeLayout.class);
    target.tv_yh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tv_yh'", TextView.class);

    // Bound as a LinearLayout, so the lookup fails if the layout declares this id on another
    // container type.
    target.switchDoubleLayout = Utils.findRequiredViewAsType(source, R.id.switch_double_layout, "field 'switchDoubleLayout'", LinearLayout.class);

    // The remaining lookups follow the same rule: any id missing from source makes the constructor
    // throw before later fields are set.
    target.cbVipMonth = Utils.findRequiredViewAsType(source, R.id.cb_vip_month, "field 'cbVipMonth'", CheckBox.class);
    target.sp_add_dis_dj = Utils.findRequiredViewAsType(source, R.id.sp_add_dis_dj, "field 'sp_add_dis_dj'", TextView.class);
    target.sp_add_dis_dp = Utils.findRequiredViewAsType(source, R.id.sp_add_dis_dp, "field 'sp_add_dis_dp'", TextView.class);
    target.tv_add_t_name = Utils.findRequiredViewAsType(source, R.id.tv_add_t_name, "field 'tv_add_t_name'", TextView.class);
    target.tv_add_t_name2 = Utils.findRequiredViewAsType(source, R.id.tv_add_t_name2, "field 'tv_add_t_name2'", TextView.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.tv_zyhq = Utils.findRequiredViewAsType(source, R.id.tv_zyhq, "field 'tv_zyhq'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the fields can still be cleared after the instance
    // field is nulled.
    EditDisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before the clearing work makes any later unbind() call hit the check above
    // and throw.
    this.target = null;

    // Every field assigned in the constructor is set back to null here. Activity code that reads
    // these fields after unbinding gets null.
    target.tvBack = null;
    target.tvSave = null;
    target.etName = null;
    target.etMoney = null;
    target.tvType = null;
    target.etGiveMoney = null;
    target.etGiveIntegral = null;
    target.switch_double = null;
    target.cbForever = null;
    target.cbVipBirthday = null;
    target.cbFixTime = null;
    target.cbByWeek = null;
    target.cbByMonth = null;
    target.teStartTime = null;
    target.teEndTime = null;
    target.teStartTimeCx = null;
    target.teEndTimeCx = null;
    target.teContentWeek = null;
    target.teContentMonth = null;
    target.ll_sj = null;
    target.rl_gdsj = null;
    target.rl_mz = null;
    target.rl_my = null;
    target.tv_yh = null;
    target.switchDoubleLayout = null;
    target.cbVipMonth = null;
    target.sp_add_dis_dj = null;
    target.sp_add_dis_dp = null;
    target.tv_add_t_name = null;
    target.tv_add_t_name2 = null;
    target.ll_1 = null;
    target.ll_2 = null;
    // This is the last field cleared; a field added to the constructor also needs a matching line
    // here.
    target.tv_zyhq = null;
  }
}
