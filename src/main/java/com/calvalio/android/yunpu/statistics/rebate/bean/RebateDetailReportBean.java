package com.calvalio.android.yunpu.statistics.rebate.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.ReportPage;

import java.io.Serializable;

/** 积分返利明细（一页）。 */
public class RebateDetailReportBean extends DataReply<RebateDetailReportBean.DataBean> {
    public static class DataBean extends ReportPage<DataBean.DataListBean, DataBean.StatisticsInfoBean> {
        /** 这一日期段所有返利的积分合计。 */
        public static class StatisticsInfoBean implements Serializable {
            private double TotalNumber;

            public double getTotalNumber() {
                return TotalNumber;
            }

            public void setTotalNumber(double TotalNumber) {
                this.TotalNumber = TotalNumber;
            }
        }

        public static class DataListBean implements Serializable {
            private String GID;
            private String IntegralTime;
            private String Number;
            private String VCH_Card;
            private String VIP_Name;
            private boolean visiable;

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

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

            public String getVCH_Card() {
                return VCH_Card;
            }

            public void setVCH_Card(String VCH_Card) {
                this.VCH_Card = VCH_Card;
            }

            public String getVIP_Name() {
                return VIP_Name;
            }

            public void setVIP_Name(String VIP_Name) {
                this.VIP_Name = VIP_Name;
            }

            public boolean isVisiable() {
                return visiable;
            }

            public void setVisiable(boolean visiable) {
                this.visiable = visiable;
            }
        }
    }
}
