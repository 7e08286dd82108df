/*
 * Runs the add-grade form on top of GradeFormActivity. onCreate fills the unit spinner, pairs
 * three sets of check boxes so at most one of each pair is on, sets defaults, wires the buttons
 * and then shows mGrade. show writes a VipGradeBean into the fields, and collect reads them back
 * into mGrade, blanking any value whose switch or check box is off. save sends the collected bean
 * through VipGradeBean.save. It then either finishes with RESULT_OK or, for 继续添加, lists the name
 * below and starts a fresh bean.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增会员等级（简版）：名称、编号、开卡金额、升降级，储值、积分、折扣、限时、计次几项。
 * 保存后关闭；“继续添加”保存后清空表单再添一个，已添加的列在下面。积分和折扣可统一设置或按分类
 * 设置（按分类时不提交统一的比例）。{@link EditGradeActivity} 用同样的表单修改等级。
 */
public class AddGradeActivity extends GradeFormActivity {

    /**
     * None of these views are assigned in this class. onCreate uses them right after
     * super.onCreate, so they must be set by then.
     */
    TextView tvBackActivity;
    TextView tvAddGradeSave;
    EditText etName;
    EditText etCode;
    EditText etCondition;
    EditText etMoney;
    CheckBox cbUpGrade;
    CheckBox cbDownGrade;
    SwitchButton sbRechargeMoney;
    EditText etInitMoney;
    SwitchButton sbIntegral;
    EditText etInitIntegral;
    EditText etRechargeIntegralScale;
    EditText etFastConsumeIntegralScale;
    CheckBox cbIntegralSet;
    EditText etGoodsConsumeIntegralScale;
    CheckBox cbIntegralDetailSet;
    TextView tvIntegralSetDetail;
    SwitchButton sbDiscount;
    EditText etFastConsumeDiscountScale;
    CheckBox cbDiscountSet;
    EditText etGoodsConsumeDiscountScale;
    CheckBox cbDiscountDetailSet;
    TextView tvDiscountSetDetail;
    SwitchButton sbLimitTime;
    EditText etEffectiveTimes;
    CheckBox cbEffectiveCount;
    EditText etEffectiveTime;
    Spinner spTimeType;
    CheckBox cbEffectiveTime;
    SwitchButton sbLimitTimes;
    Button btnClear;
    Button btnAdd;
    MyListView lvAddGrade;

    /**
     * Order matters: show selects the spinner by index in this array and collect stores UNITS at
     * the selected position, so the spinner adapter must be built from this same array.
     */
    static final String[] UNITS = {"天", "月", "年"};

    /**
     * Names of the grades saved with 继续添加 on this screen, listed in lvAddGrade.
     */
    private final List<String> mAdded = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_grade;
    }

    protected TextView backView() {
        return tvBackActivity;
    }

    protected TextView saveView() {
        return tvAddGradeSave;
    }

    protected Spinner unitView() {
        return spTimeType;
    }

    protected MyListView addedList() {
        return lvAddGrade;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must be in place before show selects an index in it.
        unitView().setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, UNITS));
        // Checking one box of a pair unchecks the other. Both boxes can still end up unchecked.
        exclusive(cbIntegralSet, cbIntegralDetailSet);
        exclusive(cbDiscountSet, cbDiscountDetailSet);
        exclusive(cbEffectiveCount, cbEffectiveTime);
        // The defaults come after the listeners, so their partners are cleared. show(mGrade) may
        // then check the count box, and the same listener unchecks the time box.
        cbIntegralSet.setChecked(true);
        cbDiscountSet.setChecked(true);
        cbEffectiveTime.setChecked(true);
        backView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        saveView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(false);
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the fields are cleared. mGrade itself is kept, so its values that have no
                // field on this form go into the next save.
                show(new VipGradeBean());
            }
        });
        // show reads the bean without a null check, so mGrade must already be set by the base
        // class here.
        show(mGrade);
    }

    private static void exclusive(final CheckBox a, final CheckBox b) {
        // One listener serves both boxes and finds the partner by comparing buttonView with a. An
        // uncheck does nothing, so setting the partner to false does not loop back.
        CompoundButton.OnCheckedChangeListener l = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    (buttonView == a ? b : a).setChecked(false);
                }
            }
        };
        a.setOnCheckedChangeListener(l);
        b.setOnCheckedChangeListener(l);
    }

    @Override
    void show(VipGradeBean g) {
        etName.setText(VipGradeBean.text(g.VG_Name));
        etCode.setText(VipGradeBean.text(g.VG_Code));
        etMoney.setText(VipGradeBean.text(g.VG_CardAmount));
        cbUpGrade.setChecked(VipGradeBean.on(g.VG_Upgrade));
        cbDownGrade.setChecked(VipGradeBean.on(g.VG_Downgrade));
        etCondition.setText(VipGradeBean.text(g.VG_Condition));
        sbRechargeMoney.setChecked(VipGradeBean.on(g.VG_IsAccount));
        etInitMoney.setText(VipGradeBean.text(g.VG_InitialAmount));
        sbIntegral.setChecked(VipGradeBean.on(g.VG_IsIntegral));
        etInitIntegral.setText(VipGradeBean.text(g.VG_InitialIntegral));
        etRechargeIntegralScale.setText(VipGradeBean.text(g.VG_RechargeIntegral));
        etFastConsumeIntegralScale.setText(VipGradeBean.text(g.VG_FastIntegral));
        etGoodsConsumeIntegralScale.setText(VipGradeBean.text(g.VG_GoodsIntegral));
        sbDiscount.setChecked(VipGradeBean.on(g.VG_IsDiscount));
        etFastConsumeDiscountScale.setText(VipGradeBean.text(g.VG_FastDiscount));
        etGoodsConsumeDiscountScale.setText(VipGradeBean.text(g.VG_GoodsDiscount));
        sbLimitTime.setChecked(VipGradeBean.on(g.VG_IsTime));
        etEffectiveTimes.setText(VipGradeBean.text(g.VG_LimitTimes));
        etEffectiveTime.setText(VipGradeBean.text(g.VG_LimitTime));
        // A unit that is not in UNITS, including null, leaves the spinner where it was.
        for (int i = 0; i < UNITS.length; i++) {
            if (UNITS[i].equals(g.VG_LimitUnit)) {
                unitView().setSelection(i);
            }
        }
        // Only a non-empty VG_LimitTimes changes the pair, by checking the count box. Otherwise
        // the current count-or-time choice stays as it is.
        if (g.VG_LimitTimes != null && !g.VG_LimitTimes.isEmpty()) {
            cbEffectiveCount.setChecked(true);
        }
        sbLimitTimes.setChecked(VipGradeBean.on(g.VG_IsCount));
    }

    /**
     * Writes into mGrade itself rather than a copy, so anything in it that this form does not
     * touch is saved unchanged.
     */
    VipGradeBean collect() {
        VipGradeBean g = mGrade;
        g.VG_Name = etName.getText().toString().trim();
        g.VG_Code = etCode.getText().toString().trim();
        g.VG_CardAmount = etMoney.getText().toString().trim();
        g.VG_Upgrade = VipGradeBean.flag(cbUpGrade.isChecked());
        g.VG_Downgrade = VipGradeBean.flag(cbDownGrade.isChecked());
        g.VG_Condition = etCondition.getText().toString().trim();
        g.VG_IsAccount = VipGradeBean.flag(sbRechargeMoney.isChecked());
        // A switched-off section is sent as empty strings, e.g. with sbRechargeMoney off
        // VG_InitialAmount is "" whatever etInitMoney holds.
        g.VG_InitialAmount = sbRechargeMoney.isChecked() ? etInitMoney.getText().toString().trim() : "";
        boolean integral = sbIntegral.isChecked();
        g.VG_IsIntegral = VipGradeBean.flag(integral);
        g.VG_InitialIntegral = integral ? etInitIntegral.getText().toString().trim() : "";
        g.VG_RechargeIntegral = integral ? etRechargeIntegralScale.getText().toString().trim() : "";
        g.VG_FastIntegral = integral ? etFastConsumeIntegralScale.getText().toString().trim() : "";
        // The goods ratio is sent only when the unified setting box is checked. With the
        // per-category box checked it is "".
        g.VG_GoodsIntegral = integral && cbIntegralSet.isChecked() ? etGoodsConsumeIntegralScale.getText().toString().trim() : "";
        boolean discount = sbDiscount.isChecked();
        g.VG_IsDiscount = VipGradeBean.flag(discount);
        g.VG_FastDiscount = discount ? etFastConsumeDiscountScale.getText().toString().trim() : "";
        g.VG_GoodsDiscount = discount && cbDiscountSet.isChecked() ? etGoodsConsumeDiscountScale.getText().toString().trim() : "";
        boolean time = sbLimitTime.isChecked();
        g.VG_IsTime = VipGradeBean.flag(time);
        g.VG_LimitTimes = time && cbEffectiveCount.isChecked() ? etEffectiveTimes.getText().toString().trim() : "";
        g.VG_LimitTime = time && cbEffectiveTime.isChecked() ? etEffectiveTime.getText().toString().trim() : "";
        // getSelectedItemPosition is -1 when nothing is selected, and Math.max maps that to 0, so
        // the unit falls back to 天.
        g.VG_LimitUnit = time && cbEffectiveTime.isChecked() ? UNITS[Math.max(0, unitView().getSelectedItemPosition())] : "";
        // The count switch is saved as a flag only. No value field goes with it.
        g.VG_IsCount = VipGradeBean.flag(sbLimitTimes.isChecked());
        return g;
    }

    /** again: 保存后清空表单继续添加，否则关闭。 */
    private void save(final boolean again) {
        // The callback captures this same bean and reads its VG_Name only after the save succeeds.
        final VipGradeBean g = collect();
        g.save(this, new Runnable() {
            @Override
            public void run() {
                if (again) {
                    mAdded.add(g.VG_Name);
                    // A new adapter over mAdded is set on each add instead of notifying the old
                    // one.
                    addedList().setAdapter(new ArrayAdapter<>(AddGradeActivity.this, android.R.layout.simple_list_item_1, mAdded));
                    // A fresh bean replaces mGrade, so the next collect writes into a new object
                    // and not the one just saved.
                    mGrade = new VipGradeBean();
                    show(mGrade);
                } else {
                    // Only this branch sets RESULT_OK. Saves made through 继续添加 leave the result as
                    // it was.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
