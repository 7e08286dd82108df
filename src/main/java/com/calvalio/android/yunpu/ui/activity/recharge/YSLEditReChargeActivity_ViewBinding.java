/*
 * Connects the views of YSLEditReChargeActivity to its fields and later clears them, using
 * ButterKnife's Unbinder contract. One constructor looks up each view by resource ID in a root
 * view and assigns it straight to the activity's field. Because it assigns fields directly from
 * the same package, those fields cannot be private. unbind releases all of those references and
 * may run only once per binding.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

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

public class YSLEditReChargeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings are gone.
     */
    private YSLEditReChargeActivity target;

    /**
     * Uses the window's decor view as the root, so setContentView must have run before this is
     * created, or the lookups will find nothing.
     */
    public YSLEditReChargeActivity_ViewBinding(YSLEditReChargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view must contain every listed ID. ButterKnife's findRequiredView* methods throw
     * IllegalStateException when a view is missing, and the AsType variants also throw when a view
     * has another class, so a layout change breaks binding here, not later.
     */
    public YSLEditReChargeActivity_ViewBinding(YSLEditReChargeActivity target, View source) {
        this.target = target;

        // The quoted "field '...'" text is used only in those exception messages to name the field
        // that failed.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_add_recharge_save, "field 'tvSave'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_add_recharge_name, "field 'etName'", EditText.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_add_recharge_money, "field 'etMoney'", EditText.class);
        target.etGiveMoney = Utils.findRequiredViewAsType(source, R.id.et_add_recharge_give_money, "field 'etGiveMoney'", EditText.class);
        target.etGiveIntegral = Utils.findRequiredViewAsType(source, R.id.et_add_recharge_give_integral, "field 'etGiveIntegral'", EditText.class);
        target.cbForever = Utils.findRequiredViewAsType(source, R.id.cb_forever, "field 'cbForever'", CheckBox.class);
        target.cbVipBirthday = Utils.findRequiredViewAsType(source, R.id.cb_vip_birthday, "field 'cbVipBirthday'", CheckBox.class);
        target.cbFixTime = Utils.findRequiredViewAsType(source, R.id.cb_fix_time, "field 'cbFixTime'", CheckBox.class);
        target.cbByWeek = Utils.findRequiredViewAsType(source, R.id.cb_by_weeks, "field 'cbByWeek'", CheckBox.class);
        target.cbByMonth = Utils.findRequiredViewAsType(source, R.id.cb_by_months, "field 'cbByMonth'", CheckBox.class);
        target.teStartTime = Utils.findRequiredViewAsType(source, R.id.te_start_time, "field 'teStartTime'", TextView.class);
        target.teEndTime = Utils.findRequiredViewAsType(source, R.id.te_end_time, "field 'teEndTime'", TextView.class);
        target.teContentWeek = Utils.findRequiredViewAsType(source, R.id.te_content_week, "field 'teContentWeek'", TextView.class);
        target.teContentMonth = Utils.findRequiredViewAsType(source, R.id.te_content_month, "field 'teContentMonth'", TextView.class);
        target.rechargeTitle = Utils.findRequiredViewAsType(source, R.id.recharge_title, "field 'rechargeTitle'", TextView.class);
        target.rlGdsjSel = Utils.findRequiredViewAsType(source, R.id.rl_gdsj_sel, "field 'rlGdsjSel'", RelativeLayout.class);
        target.rlWeekSel = Utils.findRequiredViewAsType(source, R.id.rl_week_sel, "field 'rlWeekSel'", RelativeLayout.class);
        target.rlMonthSel = Utils.findRequiredViewAsType(source, R.id.rl_month_sel, "field 'rlMonthSel'", RelativeLayout.class);
        // timeSelLine is bound as a plain View with no cast, so any view type with that ID is
        // accepted.
        target.timeSelLine = Utils.findRequiredView(source, R.id.time_sel_line, "field 'timeSelLine'");
        target.tv_dengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tv_dengji'", TextView.class);
        target.tv_dianpu = Utils.findRequiredViewAsType(source, R.id.tv_dianpu, "field 'tv_dianpu'", TextView.class);
        // switch_fyfh must be a com.suke.widget.SwitchButton in the layout, or the type check
        // fails.
        target.switch_fyfh = Utils.findRequiredViewAsType(source, R.id.switch_fyfh, "field 'switch_fyfh'", SwitchButton.class);
        target.etFhys = Utils.findRequiredViewAsType(source, R.id.et_add_recharge_fhys, "field 'etFhys'", EditText.class);
        target.ll_fhys = Utils.findRequiredViewAsType(source, R.id.ll_fhys, "field 'll_fhys'", LinearLayout.class);
        // tv_fhys is also bound untyped, unlike tv_zyhq below, which must be a TextView.
        target.tv_fhys = Utils.findRequiredView(source, R.id.tv_fhys, "field 'tv_fhys'");
        target.tv_zyhq = Utils.findRequiredViewAsType(source, R.id.tv_zyhq, "field 'tv_zyhq'", TextView.class);
    }

    /**
     * Should be called when the activity's views are destroyed, so the binding no longer keeps
     * them reachable.
     */
    @Override
    public void unbind() {
        YSLEditReChargeActivity target = this.target;
        // A second call throws instead of silently doing nothing, which exposes double unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding no longer references the
        // activity whatever happens next.
        this.target = null;

        // Every field set in the constructor is nulled here, so any view added to the binding must
        // be added to both lists to be released.
        target.tvBack = null;
        target.tvSave = null;
        target.etName = null;
        target.etMoney = null;
        target.etGiveMoney = null;
        target.etGiveIntegral = null;
        target.cbForever = null;
        target.cbVipBirthday = null;
        target.cbFixTime = null;
        target.cbByWeek = null;
        target.cbByMonth = null;
        target.teStartTime = null;
        target.teEndTime = null;
        target.teContentWeek = null;
        target.teContentMonth = null;
        target.rechargeTitle = null;
        target.rlGdsjSel = null;
        target.rlWeekSel = null;
        target.rlMonthSel = null;
        target.timeSelLine = null;
        target.tv_dengji = null;
        target.tv_dianpu = null;
        target.switch_fyfh = null;
        target.etFhys = null;
        target.ll_fhys = null;
        target.tv_fhys = null;
        target.tv_zyhq = null;
    }
}
