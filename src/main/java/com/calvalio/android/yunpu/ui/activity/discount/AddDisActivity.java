/*
 * Form for a store-wide promotion. onCreate builds a PackageForm over the validity, level, store
 * and coupon views, sets the hints and starts on kind 0. setDisType swaps the value rows for the
 * chosen kind. check returns the first problem in the order it tests, and fill writes the RP_
 * parameters with RP_Type 2. EditDisActivity reuses the same form with its own layout and save
 * URL.
 */
package com.calvalio.android.yunpu.ui.activity.discount;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.SaveFormActivity;
import com.calvalio.android.yunpu.ui.activity.recharge.PackageForm;

/**
 * 新增全场活动：消费满一个金额（多买优惠为数量）时赠送金额、减金额、打折、多买打折或赠优惠券，
 * 可送积分，限有效期、促销时段、会员等级和店铺。存为一条 RP_Type 2 的充值优惠（RechargePackage）。
 */
public class AddDisActivity extends SaveFormActivity {
    /** The offer kinds in the order of the type chooser; each but the coupons has its own RP_ field. */
    static final String[] DIS_TYPES = {"赠送金额", "优惠金额", "优惠折扣", "多买优惠", "赠优惠券"};
    /**
     * Indexes 0–3 match DIS_TYPES. The coupon kind, index 4, has no entry, so when it is chosen
     * fill sends -1 for all four fields.
     */
    static final String[] DIS_FIELDS = {"RP_GiveMoney", "RP_ReduceMoney", "RP_Discount", "RP_BuyMoreDiscount"};
    /**
     * Index of "赠优惠券" in DIS_TYPES.
     */
    static final int TYPE_COUPON = 4;

    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.tv_add_dis_save)
    TextView tvSave;
    @BindView(R.id.et_add_dis_name)
    EditText etName;
    @BindView(R.id.tv_add_t_name)
    TextView tv_add_t_name;
    @BindView(R.id.tv_add_t_name2)
    TextView tv_add_t_name2;
    @BindView(R.id.et_add_dis_money)
    EditText etMoney;
    @BindView(R.id.sp_add_dis_type)
    TextView tvType;
    @BindView(R.id.et_add_dis_give_money)
    EditText etGiveMoney;
    @BindView(R.id.et_add_dis_give_integral)
    EditText etGiveIntegral;
    @BindView(R.id.switch_double)
    SwitchButton switch_double;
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
    @BindView(R.id.te_start_time_cx)
    TextView teStartTimeCx;
    @BindView(R.id.te_end_time_cx)
    TextView teEndTimeCx;
    @BindView(R.id.te_end_time)
    TextView teEndTime;
    @BindView(R.id.te_content_week)
    TextView teContentWeek;
    @BindView(R.id.te_content_month)
    TextView teContentMonth;
    @BindView(R.id.ll_sj)
    LinearLayout ll_sj;
    @BindView(R.id.rl_gdsj)
    RelativeLayout rl_gdsj;
    @BindView(R.id.rl_mz)
    RelativeLayout rl_mz;
    @BindView(R.id.rl_my)
    RelativeLayout rl_my;
    @BindView(R.id.tv_yh)
    TextView tv_yh;
    @BindView(R.id.switch_double_layout)
    LinearLayout switchDoubleLayout;
    @BindView(R.id.cb_vip_month)
    CheckBox cbVipMonth;
    @BindView(R.id.sp_add_dis_dj)
    TextView sp_add_dis_dj;
    @BindView(R.id.sp_add_dis_dp)
    TextView sp_add_dis_dp;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.tv_zyhq)
    TextView tv_zyhq;

    /**
     * Holds the validity, level, store and coupon part. check, fill and onActivityResult all
     * delegate to it.
     */
    PackageForm mForm;
    /**
     * Index into DIS_TYPES. It is set only through setDisType.
     */
    int mDisType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId is overridden by the edit screen, so the same setup runs on its layout.
        showForm(getLayoutId());
        mForm = new PackageForm(this, cbForever, cbFixTime, cbByWeek, cbByMonth, cbVipBirthday, cbVipMonth,
                rl_gdsj, rl_mz, rl_my, teStartTime, teEndTime, teContentWeek, teContentMonth)
                .choosers(sp_add_dis_dj, sp_add_dis_dp, tv_zyhq);
        etName.setHint("活动名称");
        etMoney.setHint("消费满");
        etGiveMoney.setHint("优惠值");
        etGiveIntegral.setHint("赠送积分");
        teStartTimeCx.setHint("促销开始");
        teEndTimeCx.setHint("促销结束");
        // Sets a valid kind before any check or fill; the form opens on "赠送金额".
        setDisType(0);
        setListener();
    }

    protected int getLayoutId() {
        return R.layout.activity_add_dis;
    }

    private void setListener() {
        setBackAndSave(tvBack, tvSave);
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(AddDisActivity.this).setTitle("优惠方式")
                        .setItems(DIS_TYPES, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setDisType(which);
                            }
                        }).show();
            }
        });
        // Pickers for the promotion period, saved as RP_SalesProTime.
        teStartTimeCx.setOnClickListener(PackageForm.pickTime(this, teStartTimeCx));
        teEndTimeCx.setOnClickListener(PackageForm.pickTime(this, teEndTimeCx));
    }

    /**
     * Shows the rows of one offer kind: the threshold is a count for the buy-more discount and an
     * amount otherwise; the coupon kind has a coupon row instead of a value.
     */
    void setDisType(int type) {
        mDisType = type;
        tvType.setText(DIS_TYPES[type]);
        // Kind 3 (buy more) has a quantity threshold; every other kind has an amount.
        tv_add_t_name.setText(type == 3 ? "消费数量" : "消费金额");
        tv_add_t_name2.setText(DIS_TYPES[type]);
        // Both discount kinds take a value in 折, the rest in 元.
        tv_yh.setText(type == 2 || type == 3 ? "折" : "元");
        ll_1.setVisibility(type == TYPE_COUPON ? View.GONE : View.VISIBLE);
        ll_2.setVisibility(type == TYPE_COUPON ? View.VISIBLE : View.GONE);
    }

    /** A message for the first thing missing or wrong, or null when the form can be saved. */
    @Override
    protected String check() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            return "请输入活动名称";
        }
        // The threshold must pass PackageForm.isAmount, and the message names a quantity for kind
        // 3.
        if (!PackageForm.isAmount(etMoney.getText().toString())) {
            return mDisType == 3 ? "请输入消费数量" : "请输入消费金额";
        }
        if (mDisType == TYPE_COUPON) {
            if (mForm.getCoupons().isEmpty()) {
                return "请选择赠送的优惠券";
            }
        } else {
            if (!PackageForm.isAmount(etGiveMoney.getText().toString())) {
                return "请输入" + DIS_TYPES[mDisType];
            }
            // The value is parsed only after isAmount accepted it.
            double value = Double.parseDouble(etGiveMoney.getText().toString());
            // Only the two discount kinds are range-checked: 8.5 passes, 12 is rejected. Money
            // values have no upper limit here.
            if ((mDisType == 2 || mDisType == 3) && (value < 0 || value > 10)) {
                return "折扣范围为[0,10]";
            }
        }
        // Points are optional. Empty passes here and fill sends "0".
        if (!etGiveIntegral.getText().toString().isEmpty() && !PackageForm.isAmount(etGiveIntegral.getText().toString())) {
            return "请输入正确的赠送积分";
        }
        String start = teStartTimeCx.getText().toString();
        String end = teEndTimeCx.getText().toString();
        // The period needs both ends or neither; picking only one returns this message.
        if (start.isEmpty() != end.isEmpty()) {
            return "请选择完整的促销时段";
        }
        // The PackageForm checks run only after every check above has passed.
        return mForm.check();
    }

    @Override
    protected void fill(RequestParams params) {
        // Type 2 is the type DiscountManagerActivity lists.
        params.put("RP_Type", 2);
        params.put("RP_Name", etName.getText().toString().trim());
        params.put("RP_RechargeMoney", etMoney.getText().toString().trim());
        // The chosen kind carries the value; the others are -1, which means "not this kind".
        for (int i = 0; i < DIS_FIELDS.length; i++) {
            // For example, with kind 2 and value 8, the request carries RP_GiveMoney -1,
            // RP_ReduceMoney -1, RP_Discount 8 and RP_BuyMoreDiscount -1.
            params.put(DIS_FIELDS[i], i == mDisType ? etGiveMoney.getText().toString().trim() : "-1");
        }
        String point = etGiveIntegral.getText().toString().trim();
        params.put("RP_GivePoint", point.isEmpty() ? "0" : point);
        params.put("RP_ISDouble", switch_double.isChecked() ? 1 : 0);
        String start = teStartTimeCx.getText().toString();
        // Stored as "start至end" or "". EditDisActivity splits it back on "至".
        params.put("RP_SalesProTime", start.isEmpty() ? "" : start + "至" + teEndTimeCx.getText());
        mForm.put(params);
        // This comes after mForm.put so that, for non-coupon kinds, the empty list replaces any
        // coupons the form added.
        if (mDisType != TYPE_COUPON) {
            params.put("RP_CouponList", "");
        }
    }

    @Override
    protected String getSaveUrl() {
        // EditDisActivity overrides this to send the same parameters to the edit endpoint.
        return "RechargePackage/Add";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so PackageForm receives what its choosers return.
        mForm.onActivityResult(requestCode, resultCode, data);
    }
}
