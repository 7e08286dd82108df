/*
 * Shows a stored recharge package in plain widgets and without a PackageForm. A RadioGroup picks
 * the validity type, the date fields open date dialogs, and week or month days are typed as text.
 * onCreate reads the bean, puts its GID in mEditGid and calls fill to set the widgets. showRows
 * then shows only the field of the checked type, and runs again whenever the group changes. check
 * and fill(RequestParams) both read the type through validType, so what is validated and sent
 * matches the field on show.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.RechargeBean;
import com.calvalio.android.yunpu.ui.activity.SaveFormActivity;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.yslutils.DataUtils;

import java.text.ParseException;

/**
 * 快速编辑充值优惠（extra "Recharge"）：名称、金额、赠送和有效期；星期、日期直接输入，如 "1,3,5"。
 * Levels, shops and coupons are kept as they are.
 */
public class EditRechargeActivity extends SaveFormActivity {
    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.tv_edit_recharge_save)
    TextView tvSave;
    @BindView(R.id.et_edit_recharge_name)
    EditText etName;
    @BindView(R.id.et_edit_recharge_money)
    EditText etMoney;
    @BindView(R.id.et_edit_recharge_give_money)
    EditText etGiveMoney;
    @BindView(R.id.et_edit_recharge_give_integral)
    EditText etIntegral;
    @BindView(R.id.rb_edit_recharge_forever)
    RadioButton rbForever;
    @BindView(R.id.rb_edit_recharge_birthday)
    RadioButton rbBirthday;
    @BindView(R.id.rb_edit_recharge_fixed)
    RadioButton rbFixed;
    @BindView(R.id.rb_edit_recharge_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_edit_recharge_month)
    RadioButton rbMonth;
    @BindView(R.id.rg_edit_recharge)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_edit_recharge_start)
    TextView tvStart;
    @BindView(R.id.tv_edit_recharge_end)
    TextView tvEnd;
    @BindView(R.id.et_edit_recharge_week)
    EditText etWeek;
    @BindView(R.id.et_edit_recharge_month)
    EditText etMonth;

    private RechargeBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showForm(R.layout.activity_edit_recharge);
        // With no bean, onCreate stops here, before any listener is attached or any field is
        // filled.
        mBean = editing("Recharge", RechargeBean.class, "没有要编辑的充值优惠");
        if (mBean == null) {
            return;
        }
        // mEditGid is inherited from SaveFormActivity; this is where it gets the GID of the
        // package being edited.
        mEditGid = mBean.getGID();
        etName.setHint("优惠名称");
        etMoney.setHint("充值金额");
        etGiveMoney.setHint("赠送金额");
        etIntegral.setHint("赠送积分");
        tvStart.setHint("开始日期");
        tvEnd.setHint("结束日期");
        etWeek.setHint("星期，如 1,3,5");
        etMonth.setHint("日期，如 1,15");
        // The listeners are attached before fill, so ticking the stored type's button also runs
        // showRows through the group listener; fill calls showRows once more either way.
        setListener();
        fill();
    }

    private void setListener() {
        setBackAndSave(tvBack, tvSave);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showRows();
            }
        });
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataUtils.showDateDialog(null, tvStart, EditRechargeActivity.this);
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataUtils.showDateDialog(null, tvEnd, EditRechargeActivity.this);
            }
        });
    }

    private void fill() {
        etName.setText(mBean.getRP_Name());
        etMoney.setText(Decima2KeeplUtil.convertDoubleToString(mBean.getRP_RechargeMoney()));
        // A negative gift amount is shown as 0.
        etGiveMoney.setText(Decima2KeeplUtil.convertDoubleToString(Math.max(0, mBean.getRP_GiveMoney())));
        etIntegral.setText(String.valueOf(mBean.getRP_GivePoint()));
        // RP_ValidType 1 is fixed dates, 2 weekly, 3 monthly and 4 birthday; any other value falls
        // to forever.
        switch (mBean.getRP_ValidType()) {
            case 1:
                rbFixed.setChecked(true);
                tvStart.setText(day(mBean.getRP_ValidStartTime()));
                tvEnd.setText(day(mBean.getRP_ValidEndTime()));
                break;
            case 2:
                rbWeek.setChecked(true);
                etWeek.setText(DataUtils.checkNull(mBean.getRP_ValidWeekMonth()));
                break;
            case 3:
                rbMonth.setChecked(true);
                etMonth.setText(DataUtils.checkNull(mBean.getRP_ValidWeekMonth()));
                break;
            case 4:
                rbBirthday.setChecked(true);
                break;
            default:
                rbForever.setChecked(true);
                break;
        }
        showRows();
    }

    private static String day(String time) {
        String s = DataUtils.checkNull(time);
        // A stored time longer than 10 characters is cut to its first 10, the length of
        // "yyyy-MM-dd", which drops the time part; shorter text is kept as it is.
        return s.length() > 10 ? s.substring(0, 10) : s;
    }

    private int validType() {
        // Only one button of the group can be checked, so the order of these tests does not
        // matter; if none is checked, the type is 0.
        if (rbFixed.isChecked()) return 1;
        if (rbWeek.isChecked()) return 2;
        if (rbMonth.isChecked()) return 3;
        if (rbBirthday.isChecked()) return 4;
        return 0;
    }

    private void showRows() {
        int type = validType();
        // Only the field of the chosen type stays visible; the hidden fields keep their text, but
        // check and fill ignore it.
        tvStart.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        tvEnd.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        etWeek.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        etMonth.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
    }

    /** Week days are 1 to 7 and month days 1 to 31, separated by commas. */
    static boolean isDayList(String text, int max) {
        // Java's split drops trailing empty parts, so with max 7 "1, 3,5" and "1,3," pass, while
        // "1,,3" (an empty part), "0,3" and "8" fail.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (String d : text.split(",")) {
            try {
                int n = Integer.parseInt(d.trim());
                if (n < 1 || n > max) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected String check() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            return "请输入优惠名称";
        }
        // Unlike the add screen, an amount of 0 is accepted here.
        if (!PackageForm.isAmount(etMoney.getText().toString())) {
            return "请输入充值金额";
        }
        int type = validType();
        if (type == 1) {
            try {
                // DataUtils.compares decides the order: a negative result gives the
                // start-after-end message, and unparsable text, including an empty field, gives
                // the choose-validity message.
                if (DataUtils.compares(tvStart.getText().toString(), tvEnd.getText().toString()) < 0) {
                    return "开始时间不能晚于结束时间";
                }
            } catch (ParseException e) {
                return "请选择有效期";
            }
        }
        // Weekly days must lie in 1 to 7 and monthly days in 1 to 31, as checked by isDayList.
        if (type == 2 && !isDayList(etWeek.getText().toString(), 7)) {
            return "星期请填1-7，用逗号分开";
        }
        if (type == 3 && !isDayList(etMonth.getText().toString(), 31)) {
            return "日期请填1-31，用逗号分开";
        }
        return null;
    }

    @Override
    protected String getSaveUrl() {
        return "RechargePackage/Edit";
    }

    @Override
    protected void fill(RequestParams params) {
        // validType is read once so that every field below agrees on the same type.
        int type = validType();
        params.put("RP_Name", etName.getText().toString().trim());
        params.put("RP_RechargeMoney", etMoney.getText().toString().trim());
        String give = etGiveMoney.getText().toString().trim();
        params.put("RP_GiveMoney", give.isEmpty() ? "0" : give);
        String point = etIntegral.getText().toString().trim();
        params.put("RP_GivePoint", point.isEmpty() ? "0" : point);
        params.put("RP_ValidType", type);
        // The start and end are sent only for fixed dates; any other type sends them empty.
        params.put("RP_ValidStartTime", type == 1 ? tvStart.getText().toString() : "");
        params.put("RP_ValidEndTime", type == 1 ? tvEnd.getText().toString() : "");
        // each day as checked, trimmed: "5, 16" is stored "5,16"
        params.put("RP_ValidWeekMonth", (type == 2 ? etWeek.getText().toString()
                : type == 3 ? etMonth.getText().toString() : "").trim().replaceAll("\\s*,\\s*", ","));
    }
}
