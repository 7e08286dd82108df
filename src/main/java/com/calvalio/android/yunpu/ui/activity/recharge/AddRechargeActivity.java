/*
 * Builds the new-recharge-discount form and hands its validity, level, shop and coupon rows to a
 * PackageForm. Saving goes through SaveFormActivity, for which this class supplies check, fill and
 * getSaveUrl. check tests this screen's own fields first and then defers to the form's check. fill
 * writes the amounts and the month-return fields and then lets the form add its RP_ fields.
 * Chooser results reach the form only because onActivityResult forwards them.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.SaveFormActivity;

/**
 * 新增充值优惠：充值满一个金额送金额、积分和优惠券，赠送金额可分月返还；限有效期、会员等级和店铺。
 * 存为一条 RP_Type 1 的充值优惠（RechargePackage）。
 */
public class AddRechargeActivity extends SaveFormActivity {
    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.tv_add_recharge_save)
    TextView tvSave;
    @BindView(R.id.et_add_recharge_name)
    EditText etName;
    @BindView(R.id.et_add_recharge_money)
    EditText etMoney;
    @BindView(R.id.et_add_recharge_give_money)
    EditText etGiveMoney;
    @BindView(R.id.et_add_recharge_give_integral)
    EditText etGiveIntegral;
    @BindView(R.id.cb_forever)
    CheckBox cbForever;
    @BindView(R.id.cb_vip_birthday)
    CheckBox cbVipBirthday;
    @BindView(R.id.cb_fix_time)
    CheckBox cbFixTime;
    @BindView(R.id.cb_by_weeks)
    CheckBox cbByWeek;
    @BindView(R.id.cb_by_months)
    CheckBox cbByMonth;
    @BindView(R.id.te_start_time)
    TextView teStartTime;
    @BindView(R.id.te_end_time)
    TextView teEndTime;
    @BindView(R.id.te_content_week)
    TextView teContentWeek;
    @BindView(R.id.te_content_month)
    TextView teContentMonth;
    @BindView(R.id.rl_gdsj_sel)
    RelativeLayout rlGdsjSel;
    @BindView(R.id.rl_week_sel)
    RelativeLayout rlWeekSel;
    @BindView(R.id.rl_month_sel)
    RelativeLayout rlMonthSel;
    @BindView(R.id.time_sel_line)
    View timeSelLine;
    @BindView(R.id.tv_dengji)
    TextView tv_dengji;
    @BindView(R.id.tv_dianpu)
    TextView tv_dianpu;
    @BindView(R.id.switch_fyfh)
    SwitchButton switch_fyfh;
    @BindView(R.id.et_add_recharge_fhys)
    EditText et_add_recharge_fhys;
    @BindView(R.id.ll_fhys)
    LinearLayout ll_fhys;
    @BindView(R.id.tv_fhys)
    View tv_fhys;
    @BindView(R.id.tv_zyhq)
    TextView tv_zyhq;

    /**
     * Created in onCreate after the views are bound; check, fill and onActivityResult all rely on
     * it.
     */
    PackageForm mForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showForm(getLayoutId());
        // There is no birth-month box on this screen, so its slot is null; PackageForm skips it,
        // and type 5 can never be chosen here.
        mForm = new PackageForm(this, cbForever, cbFixTime, cbByWeek, cbByMonth, cbVipBirthday, null,
                rlGdsjSel, rlWeekSel, rlMonthSel, teStartTime, teEndTime, teContentWeek, teContentMonth)
                .choosers(tv_dengji, tv_dianpu, tv_zyhq);
        etName.setHint("优惠名称");
        etMoney.setHint("充值金额");
        etGiveMoney.setHint("赠送金额");
        etGiveIntegral.setHint("赠送积分");
        et_add_recharge_fhys.setHint("返还月数");
        // The month-count row starts hidden to match the switch, and the switch listener toggles
        // it afterwards.
        showMonthReturn(false);
        setListener();
    }

    /**
     * Protected, so a subclass can show the same form with another layout as long as that layout
     * has every bound id.
     */
    protected int getLayoutId() {
        return R.layout.activity_add_recharge;
    }

    private void setListener() {
        setBackAndSave(tvBack, tvSave);
        switch_fyfh.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                showMonthReturn(isChecked);
            }
        });
    }

    /** The number of months is asked only when the given money is paid back month by month. */
    void showMonthReturn(boolean on) {
        ll_fhys.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    /** A message for the first thing missing or wrong, or null when the form can be saved. */
    @Override
    protected String check() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            return "请输入优惠名称";
        }
        // The recharge amount must be a number above zero: "0" fails, and so does any text that
        // isAmount rejects.
        if (!PackageForm.isAmount(etMoney.getText().toString()) || Double.parseDouble(etMoney.getText().toString()) <= 0) {
            return "请输入充值金额";
        }
        // The gift money and gift points may be left blank, since fill sends a blank one as "0";
        // anything that is typed has to pass isAmount.
        if (!etGiveMoney.getText().toString().isEmpty() && !PackageForm.isAmount(etGiveMoney.getText().toString())) {
            return "请输入正确的赠送金额";
        }
        if (!etGiveIntegral.getText().toString().isEmpty() && !PackageForm.isAmount(etGiveIntegral.getText().toString())) {
            return "请输入正确的赠送积分";
        }
        if (switch_fyfh.isChecked()) {
            try {
                // The month count is only checked while the switch is on. "0" gives the "at least
                // 1" message, while "", "2.5" or other text makes parseInt throw and gives the
                // "enter months" message.
                if (Integer.parseInt(et_add_recharge_fhys.getText().toString().trim()) < 1) {
                    return "返还月数至少为1";
                }
            } catch (NumberFormatException e) {
                return "请输入返还月数";
            }
        }
        // mForm.check is reached only when every field of this screen has passed.
        return mForm.check();
    }

    /**
     * Blank or all-space text becomes "0", for example "  " gives "0" and " 20 " gives "20".
     */
    private static String orZero(EditText et) {
        String s = et.getText().toString().trim();
        return s.isEmpty() ? "0" : s;
    }

    @Override
    protected void fill(RequestParams params) {
        // RP_Type 1 marks the package as a recharge discount; the field is not sent by the edit
        // screen.
        params.put("RP_Type", 1);
        params.put("RP_Name", etName.getText().toString().trim());
        params.put("RP_RechargeMoney", etMoney.getText().toString().trim());
        params.put("RP_GiveMoney", orZero(etGiveMoney));
        params.put("RP_GivePoint", orZero(etGiveIntegral));
        params.put("RP_IsMonthReturn", switch_fyfh.isChecked() ? 1 : 0);
        // With the switch off, RP_ReturnMonths is "0" whatever the hidden field still holds.
        params.put("RP_ReturnMonths", switch_fyfh.isChecked() ? et_add_recharge_fhys.getText().toString().trim() : "0");
        mForm.put(params);
    }

    @Override
    protected String getSaveUrl() {
        return "RechargePackage/Add";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, and the form ignores any result whose request code or result code is
        // not one of its own.
        mForm.onActivityResult(requestCode, resultCode, data);
    }
}
