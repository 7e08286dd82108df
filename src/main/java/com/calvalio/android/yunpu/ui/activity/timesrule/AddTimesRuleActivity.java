/*
 * Collects a times rule's name, period and allowed count and hands them to the inherited save
 * form: check validates the two text fields, fill copies name, period index and count into the
 * request, and getSaveUrl names the endpoint. The period is kept in mType as an index into
 * TimesRuleBean.PERIODS and is chosen from a list dialog. getLayoutId is the hook subclasses
 * override to swap the layout.
 */
package com.calvalio.android.yunpu.ui.activity.timesrule;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.SaveFormActivity;

/**
 * 新增计次规则：名称、周期（每天、每周、每月、每年）和每个周期可用的次数。
 */
public class AddTimesRuleActivity extends SaveFormActivity {
    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.tv_add_recharge_save)
    TextView tvAddRechargeSave;
    @BindView(R.id.et_add_recharge_name)
    EditText etAddRechargeName;
    @BindView(R.id.et_add_recharge_money)
    EditText etAddRechargeMoney;
    @BindView(R.id.sel_rule_tv)
    TextView selRuleTv;
    @BindView(R.id.r_jc_rule)
    RelativeLayout rJcRule;

    /**
     * Period index 0 to 3 into TimesRuleBean.PERIODS, sent as WR_Type.
     */
    int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showForm(getLayoutId());
        // The fields carry recharge names in the layout; these hints label them as rule name and
        // count.
        etAddRechargeName.setHint("规则名称");
        etAddRechargeMoney.setHint("可用次数");
        // Starts on period 0 (每天), so a rule saved without opening the dialog still has a valid
        // type.
        setType(0);
        setBackAndSave(tvBackActivity, tvAddRechargeSave);
        rJcRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(AddTimesRuleActivity.this).setTitle("周期")
                        .setItems(TimesRuleBean.PERIODS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row, and it matches the PERIODS index
                                // directly.
                                setType(which);
                            }
                        }).show();
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.activity_add_times_rule;
    }

    void setType(int type) {
        mType = type;
        selRuleTv.setText(TimesRuleBean.PERIODS[type]);
    }

    /** A message for the first thing missing or wrong, or null when the rule can be saved. */
    @Override
    protected String check() {
        if (TextUtils.isEmpty(etAddRechargeName.getText().toString().trim())) {
            return "请输入规则名称";
        }
        try {
            // Example: "0" or "-2" gives the at-least-1 message, while "abc", empty text or a
            // number too large for an int throws and falls to the catch below.
            if (Integer.parseInt(etAddRechargeMoney.getText().toString().trim()) < 1) {
                return "可用次数至少为1";
            }
        } catch (NumberFormatException e) {
            return "请输入可用次数";
        }
        return null;
    }

    @Override
    protected void fill(RequestParams params) {
        params.put("WR_Name", etAddRechargeName.getText().toString().trim());
        params.put("WR_Type", mType);
        // Sent as the trimmed text that check accepted, not as the parsed int.
        params.put("WR_Number", etAddRechargeMoney.getText().toString().trim());
    }

    @Override
    protected String getSaveUrl() {
        return "WouldRules/AddRules";
    }
}
