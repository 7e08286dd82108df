/*
 * Opens the add-rule form on the rule from extra "rule", sets mEditGid to its GID, fills name,
 * count and period, and saves to the edit endpoint.
 */
package com.calvalio.android.yunpu.ui.activity.timesrule;

import android.os.Bundle;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

/**
 * 编辑计次规则：同新增的表单，填好 extra "rule" 的内容，保存时按它的 GID 修改。
 */
public class EditRulesActivity extends AddTimesRuleActivity {
    TextView rechargeTitle;
    private TimesRuleBean mRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRule = editing("rule", TimesRuleBean.class, "没有要编辑的规则");
        // With no rule, nothing is filled.
        if (mRule == null) {
            return;
        }
        mEditGid = mRule.getGID();
        rechargeTitle.setText("编辑计次规则");
        etAddRechargeName.setText(mRule.getWR_Name());
        etAddRechargeMoney.setText(String.valueOf(mRule.getWR_Number()));
        // Clamps a stored type outside 0..3, e.g. 7 becomes 3 and -1 becomes 0, so PERIODS is
        // never indexed out of bounds.
        setType(Math.max(0, Math.min(TimesRuleBean.PERIODS.length - 1, mRule.getWR_Type())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_rules;
    }

    @Override
    protected String getSaveUrl() {
        return "WouldRules/EditRules";
    }
}
