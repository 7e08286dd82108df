/*
 * Reply shape for the member account report. Each row carries a member's GID, name, card, phone,
 * available balance and points, and StatisticsInfo holds the balance and points totals. Neither
 * nested type has setters, so its values can only be filled by reflection-based deserialization;
 * MemberAccountAdapter reads the rows.
 */
package com.calvalio.android.yunpu.statistics.account.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;

/** 会员账户（一页）：每个会员的余额和积分，和所有会员的合计。 */
public class MemberAccountReportBean extends DataReply<MemberAccountReportBean.DataBean> {
    public static class DataBean extends ReportPage<DataBean.DataListBean, DataBean.StatisticsInfoBean> {

        public static class StatisticsInfoBean implements Serializable {
            private double TotalBalance;
            private double TotalIntegral;

            public double getTotalBalance() {
                return TotalBalance;
            }

            public double getTotalIntegral() {
                return TotalIntegral;
            }
        }

        public static class DataListBean implements Serializable {
            private String GID;
            private String VIP_Name;
            private String VCH_Card;
            private String VIP_CellPhone;
            /**
             * Balance and points default to 0 when absent; MemberAccountAdapter prints them after
             * the 余额 and 积分 labels.
             */
            private double MA_AvailableBalance;
            private double MA_AvailableIntegral;

            public String getGID() {
                return GID;
            }

            public String getVIP_Name() {
                return VIP_Name;
            }

            public String getVCH_Card() {
                return VCH_Card;
            }

            public String getVIP_CellPhone() {
                return VIP_CellPhone;
            }

            public double getMA_AvailableBalance() {
                return MA_AvailableBalance;
            }

            public double getMA_AvailableIntegral() {
                return MA_AvailableIntegral;
            }
        }
    }
}
