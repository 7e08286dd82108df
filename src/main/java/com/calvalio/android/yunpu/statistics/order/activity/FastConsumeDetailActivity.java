/*
 * Fills the shared record detail screen with the fields of one quick-consumption order. title
 * gives the heading. addLines adds one labelled row per field through line, money and member,
 * which come from RecordDetailActivity.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import com.calvalio.android.yunpu.statistics.order.bean.FastConsumeReportBean;

/** One quick-consumption order, passed as the "fast" extra. */
public class FastConsumeDetailActivity extends RecordDetailActivity {
    @Override
    protected String title() {
        return "快速消费详情";
    }

    @Override
    protected void addLines() {
        FastConsumeReportBean.DataBean.DataListBean bean = (FastConsumeReportBean.DataBean.DataListBean) getIntent().getSerializableExtra("fast");
        // Without the extra, this method adds no rows.
        if (bean == null) {
            return;
        }
        line("单号", bean.getCO_OrderCode());
        line("消费时间", bean.getCO_UpdateTime());
        line("会员", member(bean.getVIP_Name(), bean.getVIP_Card()));
        money("消费金额", bean.getCO_Monetary());
        money("实收金额", bean.getCO_TotalPrice());
        line("支付方式", bean.getCO_ConsumeWay());
        line("门店", bean.getSM_Name());
        line("操作员", bean.getCO_Creator());
        line("备注", bean.getCO_Remark());
    }
}
