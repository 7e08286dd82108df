/*
 * Types the rebate-detail report reply as a ReportPage of DataListBean rows plus a
 * StatisticsInfoBean total. RecommendedActivity reads the count, the total and the rows from it.
 */
package com.calvalio.android.yunpu.statistics.rebate.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.MemberCardRow;
import com.calvalio.android.yunpu.statistics.account.bean.ReportPage;

import java.io.Serializable;

/** 积分返利明细（一页）。 */
public class RebateDetailReportBean extends DataReply<RebateDetailReportBean.DataBean> {
    public static class DataBean extends ReportPage<DataBean.DataListBean, DataBean.StatisticsInfoBean> {
        /** 这一日期段所有返利的积分合计。 */
        public static class StatisticsInfoBean implements Serializable {
            /**
             * A double, which RecommendedActivity turns into text with + "" before formatting the
             * points total.
             */
            private double TotalNumber;

            public double getTotalNumber() {
                return TotalNumber;
            }

            public void setTotalNumber(double TotalNumber) {
                this.TotalNumber = TotalNumber;
            }
        }

        public static class DataListBean extends MemberCardRow {
            private String IntegralTime;
            /**
             * Number is a String on each row while the total above is a double, so summing rows
             * locally needs parsing.
             */
            private String Number;

            public String getIntegralTime() {
                return IntegralTime;
            }

            public void setIntegralTime(String IntegralTime) {
                this.IntegralTime = IntegralTime;
            }

            public String getNumber() {
                return Number;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }
        }
    }
}
