package com.calvalio.android.yunpu.ui.activity.timesrule;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.CustomToast;

/**
 * 编辑计次规则：同新增的表单，填好 extra "rule" 的内容，保存时按它的 GID 修改。
 */
public class EditRulesActivity extends AddTimesRuleActivity {
    TextView rechargeTitle;
    private TimesRuleBean mRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRule = (TimesRuleBean) getIntent().getSerializableExtra("rule");
        if (mRule == null) {
            CustomToast.makeText(this, "没有要编辑的规则", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        rechargeTitle.setText("编辑计次规则");
        etAddRechargeName.setText(mRule.getWR_Name());
        etAddRechargeMoney.setText(String.valueOf(mRule.getWR_Number()));
        setType(Math.max(0, Math.min(TimesRuleBean.PERIODS.length - 1, mRule.getWR_Type())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_rules;
    }

    @Override
    protected void putId(RequestParams params) {
        params.put("GID", mRule.getGID());
    }

    @Override
    protected String getSaveUrl() {
        return "WouldRules/EditRules";
    }
}
