/*
 * Shows one times rule received as the Serializable extra "rule", and closes at once with a toast
 * when it is missing. The menu icon opens DetailMenu: edit starts EditRulesActivity with the same
 * rule and closes this screen, while delete posts the rule's GID to the delete endpoint and
 * DeleteCallBack handles the reply.
 */
package com.calvalio.android.yunpu.ui.activity.timesrule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.user.DetailMenu;
import com.calvalio.android.yunpu.ui.activity.user.DeleteCallBack;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 计次规则详情（extra "rule"）：名称、周期和次数；菜单里编辑或删除。
 */
public class TimesRuleDetail extends BaseActivity {
    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.iv_recharge_detail_menu)
    ImageView ivRechargeDetailMenu;
    @BindView(R.id.rl_recharge_detail_head)
    RelativeLayout rlRechargeDetailHead;
    @BindView(R.id.tv_recharge_detail_name)
    TextView tvRechargeDetailName;
    @BindView(R.id.tv_recharge_detail_money)
    TextView tvRechargeDetailMoney;
    @BindView(R.id.tv_recharge_detail_give_integral)
    TextView tvRechargeDetailGiveIntegral;

    /**
     * Set once in onCreate; the listeners that reach showMenu and delete are attached only after
     * the null check, so they always see a rule.
     */
    private TimesRuleBean mRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_rule_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Binding must follow setContentView, or the @BindView fields would find no views.
        ButterKnife.bind(this);
        mRule = (TimesRuleBean) getIntent().getSerializableExtra("rule");
        if (mRule == null) {
            CustomToast.makeText(this, "没有这条规则", Toast.LENGTH_SHORT).show();
            // finish alone does not stop onCreate, hence the return before the views are filled.
            finish();
            return;
        }
        tvRechargeDetailName.setText(mRule.getWR_Name());
        // The hard-coded 3 is PERIODS.length - 1, so a type of 5 shows 每年.
        tvRechargeDetailMoney.setText(TimesRuleBean.PERIODS[Math.max(0, Math.min(3, mRule.getWR_Type()))]);
        // Count with its unit, e.g. 3 shows "3次".
        tvRechargeDetailGiveIntegral.setText(mRule.getWR_Number() + "次");
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRechargeDetailMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(v);
            }
        });
    }

    private void showMenu(View anchor) {
        DetailMenu.show(this, anchor, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(TimesRuleDetail.this, EditRulesActivity.class);
                intent.putExtra("rule", mRule);
                startActivity(intent);
                // Closes the detail, so leaving the edit screen lands on the list, whose onRestart
                // reloads, instead of on this screen's old copy of the rule.
                finish();
            }
        }, "删除计次规则", new Runnable() {
            @Override
            public void run() {
                delete();
            }
        });
    }

    private void delete() {
        RequestParams params = new RequestParams();
        // Only the GID identifies the rule to delete.
        params.put("GID", mRule.getGID());
        HttpHelper.post(this, "WouldRules/DelRules", params, new DeleteCallBack(this));
    }
}
