/*
 * Shows and saves the checkout's payment settings as a list of numbered system switches, using the
 * mSwitches list and the save call inherited from SwitchSettingsActivity. show fills the switches,
 * amount boxes, default-payment labels and rounding label from mSwitches. The pickers only change
 * the three fields that hold the chosen codes. collect checks the input and turns the screen back
 * into SystemParamsSetBean entries, which save passes to the inherited save. show and collect both
 * walk the one table in payWaySwitches, so a pay way added there is read and written alike.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.SystemParamsSetBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 支付参数：收银时可用的支付方式、余额和积分支付的上限、默认支付方式和抹零规则。都是系统开关，
 * 读写同 {@link SystemParamsSetActivity}。
 */
public class PayParamsSetActivity extends SwitchSettingsActivity {

    TextView tvBackActivity;
    TextView imgSave;
    SwitchButton cbSystemSetCash;
    SwitchButton cbSystemSetBalance;
    EditText etSystemSetBalaceMax;
    SwitchButton cbSystemSetWx;
    SwitchButton cbSystemSetZfb;
    SwitchButton cbSystemSetYl;
    SwitchButton cbSystemSetYhq;
    SwitchButton cbSystemSetSm;
    SwitchButton cbSystemSetOther;
    SwitchButton cb_system_set_mtq;
    SwitchButton cb_system_set_dzq;
    SwitchButton cb_system_set_djq;
    SwitchButton cbSystemSetIntegral;
    EditText etSystemSetIntegral;
    SwitchButton cbSystemSetIntegralLimit;
    SwitchButton cb_system_set_integral_limit2;
    EditText etSystemSetIntegralMax;
    EditText et_system_set_integral_max2;
    SwitchButton cbSystemSetDefault;
    TextView tvDefaultPayway;
    TextView tvDefaultPayway2;
    RelativeLayout rDefaultPayway;
    RelativeLayout rDefaultPayway2;
    LinearLayout llSaomaMore;
    TextView selMolinRuleTv;
    RelativeLayout rlSelectDefaultPay;
    RelativeLayout rlSelectDefaultPay2;
    RelativeLayout rDefaultMolin;
    View defSelPayLine;
    View defSelPayLine2;

    /** 支付方式用各筛选界面读的编号（余额 102、积分 107），其余设置用别的界面不读的编号。 */
    static final String BALANCE = "102";
    static final String INTEGRAL = "107";
    static final String INTEGRAL_LIMIT = "108";
    static final String INTEGRAL_LIMIT2 = "109";
    public static final String DEFAULT_PAY = "112";
    static final String DEFAULT_PAY2 = "117";

    /** 抹零规则，顺序即开关 214 的 SS_Value（与系统参数的抹零勾选一致）。 */
    static final List<String> ZERO_RULES = Arrays.asList("自由抹零", "抹到元", "抹到角", "角不抹", "分不抹");
    /** 可选为默认的支付方式：名称和支付代码。 */
    public static final String[][] PAY_WAYS = {{"现金支付", "XJZF"}, {"余额支付", "YEZF"}, {"微信记账", "WX_JZ"},
            {"支付宝记账", "ZFB_JZ"}, {"银联支付", "YLZF"}, {"扫码支付", "SMZF"}, {"其他支付", "QTZF"}};

    /**
     * The pay code from the second column of PAY_WAYS chosen for checkout; empty when none is
     * chosen.
     */
    private String mDefaultPay = "";
    /**
     * The same kind of pay code, for the recharge default.
     */
    private String mDefaultPay2 = "";
    /**
     * Empty for no rounding; otherwise one digit from 0 to 4 that indexes ZERO_RULES.
     */
    private String mZeroRule = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_params_set);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        setListener();
        load();
    }

    /** 只有开关的支付方式和它的编号、名称。 */
    private Object[][] payWaySwitches() {
        // Each row is {switch, numeric code, name}. collect parses the code with Integer.parseInt,
        // so the code must stay a decimal string.
        return new Object[][]{
                {cbSystemSetCash, "101", "现金支付"},
                {cbSystemSetWx, "105", "微信记账"},
                {cbSystemSetZfb, "106", "支付宝记账"},
                {cbSystemSetYl, "103", "银联支付"},
                {cbSystemSetSm, "111", "扫码支付"},
                {cbSystemSetOther, "113", "其他支付"},
                {cb_system_set_mtq, "114", "美团券支付"},
                {cb_system_set_dzq, "115", "大众券支付"},
                {cb_system_set_djq, "116", "代金券支付"},
                {cbSystemSetYhq, "104", "优惠券"},
        };
    }

    private void setListener() {
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Hides or shows both default-payment rows as the switch moves. The chosen codes stay in
        // their fields either way.
        cbSystemSetDefault.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                showDefault(isChecked);
            }
        });
        rDefaultPayway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(names(), tvDefaultPayway, 0);
            }
        });
        rDefaultPayway2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(names(), tvDefaultPayway2, 1);
            }
        });
        rDefaultMolin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(ZERO_RULES, selMolinRuleTv, 2);
            }
        });
    }

    /**
     * Returns the names in PAY_WAYS order, so a picked position p maps back to PAY_WAYS[p].
     */
    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (String[] w : PAY_WAYS) {
            names.add(w[0]);
        }
        return names;
    }

    /**
     * Looks up a name from a pay code. An empty or unknown code gives "", which leaves the label
     * blank.
     */
    private static String nameOf(String code) {
        for (String[] w : PAY_WAYS) {
            if (w[1].equals(code)) {
                return w[0];
            }
        }
        return "";
    }

    private void showDefault(boolean on) {
        int v = on ? View.VISIBLE : View.GONE;
        rlSelectDefaultPay.setVisibility(v);
        rlSelectDefaultPay2.setVisibility(v);
        defSelPayLine.setVisibility(v);
        defSelPayLine2.setVisibility(v);
    }

    /** which: 0 收银默认支付，1 充值默认支付，2 抹零规则。 */
    private void choose(List<String> items, TextView into, final int which) {
        Pickers.pick(this, items, into, new Pickers.OnPicked() {
            @Override
            public void onPicked(int position) {
                // Example: picking 微信记账 in the checkout picker gives position 2, so mDefaultPay
                // becomes WX_JZ. In the rounding picker, position 2 gives mZeroRule "2".
                if (which == 0) {
                    mDefaultPay = PAY_WAYS[position][1];
                } else if (which == 1) {
                    mDefaultPay2 = PAY_WAYS[position][1];
                } else {
                    mZeroRule = String.valueOf(position);
                }
            }
        });
    }

    @Override
    protected void show() {
        // Each table pay way is switched on exactly when its code is on in mSwitches.
        for (Object[] s : payWaySwitches()) {
            ((SwitchButton) s[0]).setChecked(SwitchSettings.isOn(mSwitches, (String) s[1]));
        }
        cbSystemSetBalance.setChecked(SwitchSettings.isOn(mSwitches, BALANCE));
        etSystemSetBalaceMax.setText(SwitchSettings.value(mSwitches, BALANCE));
        cbSystemSetIntegral.setChecked(SwitchSettings.isOn(mSwitches, INTEGRAL));
        etSystemSetIntegral.setText(SwitchSettings.value(mSwitches, INTEGRAL));
        cbSystemSetIntegralLimit.setChecked(SwitchSettings.isOn(mSwitches, INTEGRAL_LIMIT));
        etSystemSetIntegralMax.setText(SwitchSettings.value(mSwitches, INTEGRAL_LIMIT));
        cb_system_set_integral_limit2.setChecked(SwitchSettings.isOn(mSwitches, INTEGRAL_LIMIT2));
        et_system_set_integral_max2.setText(SwitchSettings.value(mSwitches, INTEGRAL_LIMIT2));
        // The default codes are read whether or not the default switch is on, so the labels keep
        // the last saved choice while they are hidden.
        mDefaultPay = SwitchSettings.value(mSwitches, DEFAULT_PAY);
        mDefaultPay2 = SwitchSettings.value(mSwitches, DEFAULT_PAY2);
        boolean def = SwitchSettings.isOn(mSwitches, DEFAULT_PAY);
        cbSystemSetDefault.setChecked(def);
        showDefault(def);
        tvDefaultPayway.setText(nameOf(mDefaultPay));
        tvDefaultPayway2.setText(nameOf(mDefaultPay2));
        // The rule value counts only while the ZERO_RULE switch is on; otherwise mZeroRule is
        // empty.
        mZeroRule = SwitchSettings.isOn(mSwitches, SystemParamsSetActivity.ZERO_RULE) ? SwitchSettings.value(mSwitches, SystemParamsSetActivity.ZERO_RULE) : "";
        // Example: with the switch on and value "1", the label shows 抹到元. With the switch off, or
        // with any value other than a single digit 0 to 4, it shows 不抹零.
        selMolinRuleTv.setText(mZeroRule.matches("[0-4]") ? ZERO_RULES.get(Integer.parseInt(mZeroRule)) : "不抹零");
    }

    /** 开着的上限要填数字；开了默认支付要选支付方式。 */
    List<SystemParamsSetBean> collect() {
        // Each row is {switch, box, message}. Only a box whose switch is on is checked, and the
        // first failure toasts its message and makes collect return null.
        Object[][] limits = {{cbSystemSetBalance, etSystemSetBalaceMax, "请输入余额支付上限"},
                {cbSystemSetIntegral, etSystemSetIntegral, "请输入积分抵扣比例"},
                {cbSystemSetIntegralLimit, etSystemSetIntegralMax, "请输入积分抵扣上限"},
                {cb_system_set_integral_limit2, et_system_set_integral_max2, "请输入积分抵扣上限"}};
        for (Object[] l : limits) {
            String text = ((EditText) l[1]).getText().toString().trim();
            // Accepts digits with an optional decimal part: "100" and "0.5" pass, while "", ".5"
            // and "1." fail.
            if (((SwitchButton) l[0]).isChecked() && !text.matches("\\d+(\\.\\d+)?")) {
                CustomToast.makeText(this, (String) l[2], Toast.LENGTH_SHORT).show();
                return null;
            }
        }
        if (cbSystemSetDefault.isChecked() && mDefaultPay.isEmpty()) {
            CustomToast.makeText(this, "请选择默认支付方式", Toast.LENGTH_SHORT).show();
            return null;
        }
        // The list ends up with 17 entries: the ten table pay ways with enabled 1 or 0, the four
        // valued settings, the two defaults and the rounding rule.
        List<SystemParamsSetBean> list = new ArrayList<>();
        for (Object[] s : payWaySwitches()) {
            list.add(new SystemParamsSetBean((String) s[2], Integer.parseInt((String) s[1]), ((SwitchButton) s[0]).isChecked() ? 1 : 0));
        }
        list.add(valued("会员余额", BALANCE, cbSystemSetBalance, etSystemSetBalaceMax));
        list.add(valued("积分支付", INTEGRAL, cbSystemSetIntegral, etSystemSetIntegral));
        list.add(valued("积分抵扣比例上限", INTEGRAL_LIMIT, cbSystemSetIntegralLimit, etSystemSetIntegralMax));
        list.add(valued("积分抵扣金额上限", INTEGRAL_LIMIT2, cb_system_set_integral_limit2, et_system_set_integral_max2));
        int def = cbSystemSetDefault.isChecked() ? 1 : 0;
        // Both default entries share the one default switch as their enabled flag, and their codes
        // are sent only while it is on. Only the checkout code is required by the check above.
        list.add(new SystemParamsSetBean("默认支付方式", Integer.parseInt(DEFAULT_PAY), def, def == 1 ? mDefaultPay : ""));
        list.add(new SystemParamsSetBean("充值默认支付方式", Integer.parseInt(DEFAULT_PAY2), def, def == 1 ? mDefaultPay2 : ""));
        // Rounding is enabled exactly when a rule has been chosen or loaded, and the rule's index
        // is sent as the value.
        list.add(new SystemParamsSetBean("收银抹零", Integer.parseInt(SystemParamsSetActivity.ZERO_RULE), mZeroRule.isEmpty() ? 0 : 1, mZeroRule));
        return list;
    }

    /**
     * Sends the trimmed box text as the value only when the switch is on; otherwise it sends an
     * empty value.
     */
    private static SystemParamsSetBean valued(String name, String code, SwitchButton on, EditText value) {
        return new SystemParamsSetBean(name, Integer.parseInt(code), on.isChecked() ? 1 : 0,
                on.isChecked() ? value.getText().toString().trim() : "");
    }

    private void save() {
        // A null list means collect has already shown the reason, so nothing is sent.
        List<SystemParamsSetBean> list = collect();
        if (list == null) {
            return;
        }
        save(list, null);
    }
}
