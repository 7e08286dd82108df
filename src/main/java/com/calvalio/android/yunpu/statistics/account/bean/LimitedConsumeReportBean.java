/*
 * Reply shape for the limited-time consumption report: a ReportPage whose rows reuse
 * VIPOrderRecordXsxfBean.Data unchanged and whose statistics carry a single total, Times.
 */
package com.calvalio.android.yunpu.statistics.account.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.order.bean.VIPOrderRecordXsxfBean;

import java.io.Serializable;

/** 限时消费记录（一页）和扣次合计。 */
public class LimitedConsumeReportBean extends DataReply<LimitedConsumeReportBean.DataBean> {
    public static class DataBean extends ReportPage<DataBean.DataListBean, DataBean.StatisticsInfoBean> {

        public static class StatisticsInfoBean implements Serializable {
            /**
             * Held as a double, and 0 when the reply omits it.
             */
            private double Times;

            public double getTimes() {
                return Times;
            }

            public void setTimes(double Times) {
                this.Times = Times;
            }
        }

        /** One limited-time consumption record: the same record as a member's VIPOrderRecordXsxfBean.Data. */
        public static class DataListBean extends VIPOrderRecordXsxfBean.Data {
        }
    }
}
