/*
 * Screen for the system parameters. plainSwitches pairs each on/off checkbox with a switch code
 * and name. Both show and collect walk that same table, so a plain switch needs only one row
 * there. Switches 226, 215, 929 and 214 also carry an SS_Value and are handled separately.
 * setListener makes three groups of boxes mutually exclusive. mIsSave blocks a second save until
 * the reply to the first one arrives.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.SystemParamsSetBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 系统参数：会员、密码、库存、提成和收银抹零的开关。打开时从 SetSwitch/PreLoad 读，保存时整组写回
 * SetSwitch/EditSysSwitch，成功后重读，使缓存和 MyApplication 的标志与服务器一致。
 */
public class SystemParamsSetActivity extends SwitchSettingsActivity {

    TextView tvBackActivity;
    TextView tvSystemSetSave;
    CheckBox cbSystemSetCardEqualPhone;
    CheckBox cbSystemSetFixedCard;
    CheckBox cbSystemMinusInventory;
    CheckBox cbSystemDelMember;
    CheckBox cbSystemSetToast;
    CheckBox cbSystemSetStaffCommission;
    CheckBox cbSystemSetModifyMoney;
    CheckBox cbSystemSetInitPaw;
    EditText etSystemSetInitPaw;
    CheckBox cbSystemSetConsumePaw;
    CheckBox cbSystemSetDuanxinPaw;
    CheckBox cbSystemSetZhuanzhangPaw;
    CheckBox cbSystemSetExchangePaw;
    CheckBox cbSystemSetHuankaPaw;
    CheckBox cbSystemSetIstel;
    CheckBox cbIssamenumber;
    CheckBox cbTimesrule;
    CheckBox cb_zycz;
    CheckBox cb_xgsj;
    CheckBox cb_csje_csjf;
    CheckBox cb_kkfy;
    CheckBox cbCancelPaw;
    EditText etCanselPaw;
    CheckBox cbMasttoCard;
    CheckBox cbSystemSetIsmember;
    CheckBox cbZdppyyhd;
    CheckBox cbNoZero;
    CheckBox cbFadingDoubleIntegral;
    CheckBox cbZeroFredom;
    CheckBox cbZeroYuan;
    CheckBox cbZeroJiao;
    CheckBox cbZeroJiaoNo;
    CheckBox cbZeroFenNo;
    /**
     * These two boxes encode SS_Value "1" and "2" of switch 929; the exclusive listener keeps at
     * most one of them checked.
     */
    CheckBox cbSystem_set_staff_commission_bili;
    CheckBox cbSystem_set_staff_commission_guding;

    /** 收银抹零（SS_Value 是所选的方式，见 zeroBoxes 的顺序）。 */
    public static final String ZERO_RULE = "214";
    /** 整单提成（SS_Value 1 按比例，2 按固定金额）。 */
    static final String ORDER_COMMISSION = "929";
    /** 开卡初始密码、撤单密码：开启时 SS_Value 是密码。 */
    static final String INIT_PASSWORD = "226";

    /**
     * Set true once a validated list is posted, and set back to false by the done Runnable when
     * the reply comes.
     */
    private boolean mIsSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_params_set);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Listeners are attached before load, so the exclusive listeners also fire while show sets
        // states. If the server has both 221 and 602 on, checking 602 later in the table unchecks
        // 221.
        setListener();
        load();
    }

    /** 每个只有开关的勾选框和它的开关编号、名称。 */
    private Object[][] plainSwitches() {
        // Row order is the order the switches are sent in. s[1] is parsed with Integer.parseInt in
        // collect, so it must be all digits, and s[2] is sent as SS_Name.
        return new Object[][]{
                {cbSystemSetCardEqualPhone, "201", "会员卡号同手机号"},
                {cbSystemSetFixedCard, "208", "会员卡卡面卡号"},
                {cbSystemMinusInventory, "221", "允许负库存"},
                {cbSystemDelMember, "218", "禁止删除余额不为0的会员"},
                {cbSystemSetToast, "223", "消费后显示余额"},
                {cbSystemSetModifyMoney, "601", "折后金额修改"},
                {cbSystemSetConsumePaw, "204", "会员密码"},
                {cbSystemSetDuanxinPaw, "217", "短信验证码"},
                {cbSystemSetZhuanzhangPaw, "205", "会员转账"},
                {cbSystemSetExchangePaw, "206", "会员积分"},
                {cbSystemSetHuankaPaw, "207", "会员换卡"},
                {cbSystemSetIstel, "211", "是否必填手机号"},
                {cbIssamenumber, "213", "手机号可重复"},
                {cbTimesrule, "212", "计次消费规则"},
                {cb_zycz, "219", "线下自由充值"},
                {cb_xgsj, "210", "允许修改消费时间"},
                {cb_csje_csjf, "911", "禁止修改初始金额和初始积分"},
                {cb_kkfy, "912", "禁止修改开卡费用"},
                {cbMasttoCard, "209", "消费必须刷卡"},
                {cbSystemSetIsmember, "202", "开启会员验证"},
                {cbZdppyyhd, "216", "自动匹配优惠活动"},
                {cbNoZero, "602", "禁止0库存销售"},
                {cbFadingDoubleIntegral, "305", "法定假日积分翻倍"},
        };
    }

    /** 抹零方式，只能选一个：自由抹零、抹到元、抹到角、角不抹、分不抹。 */
    private CheckBox[] zeroBoxes() {
        // A box's index is the SS_Value stored for switch 214: cbZeroFredom is "0" and cbZeroJiao
        // is "2". Each call builds a new array over the same views.
        return new CheckBox[]{cbZeroFredom, cbZeroYuan, cbZeroJiao, cbZeroJiaoNo, cbZeroFenNo};
    }

    private void setListener() {
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSystemSetSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // 允许负库存与禁止0库存销售互斥；提成的比例和固定金额只选一个；抹零方式只选一个。
        exclusive(new CheckBox[]{cbSystemMinusInventory, cbNoZero});
        exclusive(new CheckBox[]{cbSystem_set_staff_commission_bili, cbSystem_set_staff_commission_guding});
        exclusive(zeroBoxes());
    }

    /**
     * Checking a box unchecks the others in its group. An uncheck fires the others' listeners with
     * isChecked false, which do nothing, so the calls do not loop. Unchecking every box is
     * allowed.
     */
    private void exclusive(final CheckBox[] boxes) {
        for (final CheckBox box : boxes) {
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        for (CheckBox other : boxes) {
                            if (other != box) {
                                other.setChecked(false);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void show() {
        // A plain box is checked only when its switch is present with state 1; a switch missing
        // from the list shows unchecked.
        for (Object[] s : plainSwitches()) {
            ((CheckBox) s[0]).setChecked(SwitchSettings.isOn(mSwitches, (String) s[1]));
        }
        cbSystemSetInitPaw.setChecked(SwitchSettings.isOn(mSwitches, INIT_PASSWORD));
        // value returns "" for a missing switch, so the field is cleared rather than left with old
        // text.
        etSystemSetInitPaw.setText(SwitchSettings.value(mSwitches, INIT_PASSWORD));
        cbCancelPaw.setChecked(SwitchSettings.isOn(mSwitches, SwitchSettings.CANCEL_ORDER));
        etCanselPaw.setText(SwitchSettings.value(mSwitches, SwitchSettings.CANCEL_ORDER));
        cbSystemSetStaffCommission.setChecked(SwitchSettings.isOn(mSwitches, ORDER_COMMISSION));
        String way = SwitchSettings.value(mSwitches, ORDER_COMMISSION);
        // Any stored value other than "1" or "2", including "", leaves both method boxes
        // unchecked.
        cbSystem_set_staff_commission_bili.setChecked("1".equals(way));
        cbSystem_set_staff_commission_guding.setChecked("2".equals(way));
        String zero = SwitchSettings.value(mSwitches, ZERO_RULE);
        CheckBox[] boxes = zeroBoxes();
        for (int i = 0; i < boxes.length; i++) {
            // A box is checked only when 214 is on and the box's index matches the value. For
            // example, state 1 with value "3" checks cbZeroJiaoNo. State 0 leaves all five
            // unchecked whatever the value is.
            boxes[i].setChecked(SwitchSettings.isOn(mSwitches, ZERO_RULE) && String.valueOf(i).equals(zero));
        }
    }

    /** 开着的密码开关要有密码；整单提成开着时要选提成方式。 */
    List<SystemParamsSetBean> collect() {
        // Checks run in this order and stop at the first failure with a toast and null. Text is
        // trimmed, so a password of only spaces counts as empty.
        if (cbSystemSetInitPaw.isChecked() && TextUtils.isEmpty(etSystemSetInitPaw.getText().toString().trim())) {
            CustomToast.makeText(this, "请输入开卡初始密码", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (cbCancelPaw.isChecked() && TextUtils.isEmpty(etCanselPaw.getText().toString().trim())) {
            CustomToast.makeText(this, "请输入撤单密码", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (cbSystemSetStaffCommission.isChecked() && !cbSystem_set_staff_commission_bili.isChecked()
                && !cbSystem_set_staff_commission_guding.isChecked()) {
            CustomToast.makeText(this, "请选择整单提成方式", Toast.LENGTH_SHORT).show();
            return null;
        }
        List<SystemParamsSetBean> list = new ArrayList<>();
        for (Object[] s : plainSwitches()) {
            // The name and code come from the table row; the state is 1 when checked and 0
            // otherwise. SS_Value stays unset, so save sends no value for these switches.
            list.add(new SystemParamsSetBean((String) s[2], Integer.parseInt((String) s[1]), ((CheckBox) s[0]).isChecked() ? 1 : 0));
        }
        // A password is sent only while its switch is on; otherwise the value is "", and the
        // trimmed text is what gets stored.
        list.add(new SystemParamsSetBean("会员开卡初始密码", 226, cbSystemSetInitPaw.isChecked() ? 1 : 0,
                cbSystemSetInitPaw.isChecked() ? etSystemSetInitPaw.getText().toString().trim() : ""));
        list.add(new SystemParamsSetBean("撤单密码", 215, cbCancelPaw.isChecked() ? 1 : 0,
                cbCancelPaw.isChecked() ? etCanselPaw.getText().toString().trim() : ""));
        // The method value comes from the two boxes even when 929 is off. For example, 929
        // unchecked with the ratio box checked sends state 0 and value "1".
        list.add(new SystemParamsSetBean("整单提成", 929, cbSystemSetStaffCommission.isChecked() ? 1 : 0,
                cbSystem_set_staff_commission_bili.isChecked() ? "1" : cbSystem_set_staff_commission_guding.isChecked() ? "2" : ""));
        CheckBox[] boxes = zeroBoxes();
        String zero = "";
        // The last checked box would win, but the exclusive listener leaves at most one box
        // checked.
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i].isChecked()) {
                zero = String.valueOf(i);
            }
        }
        // The state follows the choice. With no box checked, 214 is sent with state 0 and value
        // "", and with cbZeroYuan checked it is sent with state 1 and value "1".
        list.add(new SystemParamsSetBean("收银抹零", 214, zero.isEmpty() ? 0 : 1, zero));
        return list;
    }

    private void save() {
        // Ignores taps while a save is in flight, so the same list is not posted twice.
        if (mIsSave) {
            return;
        }
        List<SystemParamsSetBean> list = collect();
        if (list == null) {
            return;
        }
        // The flag is set only after validation passes, so a rejected form never leaves the screen
        // locked.
        mIsSave = true;
        save(list, new Runnable() {
            @Override
            public void run() {
                mIsSave = false;
            }
        });
    }
}
