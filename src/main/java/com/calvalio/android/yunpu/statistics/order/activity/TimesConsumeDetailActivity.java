/*
 * Fills RecordDetailActivity's list for one count-based order read from the "times" extra. It adds
 * the order code, time, member, store, operator and remark, then one line per service used.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import com.calvalio.android.yunpu.statistics.order.bean.TimesConsumeOrderBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/** One count-based consumption order, passed as the "times" extra, with the services it used. */
public class TimesConsumeDetailActivity extends RecordDetailActivity {
    @Override
    protected String title() {
        return "计次消费详情";
    }

    @Override
    protected void addLines() {
        TimesConsumeOrderBean.DataBean.DataListBean bean = (TimesConsumeOrderBean.DataBean.DataListBean) getIntent().getSerializableExtra("times");
        // A missing extra leaves the title above an empty list.
        if (bean == null) {
            return;
        }
        line("单号", bean.getWO_OrderCode());
        line("消费时间", bean.getWO_UpdateTime());
        line("会员", member(bean.getVIP_Name(), bean.getVIP_Card()));
        line("门店", bean.getSM_Name());
        line("操作员", bean.getWO_Creator());
        line("备注", bean.getWO_Remark());
        // A null service list adds no lines after the fixed ones.
        if (bean.getWouldOrderDetail() != null) {
            for (TimesConsumeOrderBean.DataBean.DataListBean.WouldOrderDetailBean d : bean.getWouldOrderDetail()) {
                // Each line reads as the service name, then the uses deducted after 扣 and the uses
                // left after 剩余, both ending in 次.
                line(d.getSG_Name(), "扣" + Decima2KeeplUtil.convertDoubleToString(d.getWOD_UseNumber())
                        + "次，剩余" + Decima2KeeplUtil.convertDoubleToString(d.getWOD_ResidueDegree()) + "次");
            }
        }
    }
}
