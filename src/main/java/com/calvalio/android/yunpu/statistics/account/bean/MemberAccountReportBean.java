package com.calvalio.android.yunpu.statistics.account.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/** 会员账户（一页）：每个会员的余额和积分，和所有会员的合计。 */
public class MemberAccountReportBean extends DataReply<MemberAccountReportBean.DataBean> {
    public static class DataBean implements Serializable {
        private int DataCount;
        private StatisticsInfoBean StatisticsInfo;
        private List<DataListBean> DataList;

        public int getDataCount() {
            return DataCount;
        }

        public StatisticsInfoBean getStatisticsInfo() {
            return StatisticsInfo;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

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
