package com.calvalio.android.yunpu.statistics.account.bean;

import com.calvalio.android.yunpu.statistics.order.bean.VIPOrderRecordXsxfBean;

import java.io.Serializable;
import java.util.List;

/** 限时消费记录（一页）和扣次合计。 */
public class LimitedConsumeReportBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int PageTotal;
        private List<DataListBean> DataList;
        private StatisticsInfoBean StatisticsInfo;

        public int getPageTotal() {
            return PageTotal;
        }

        public void setPageTotal(int PageTotal) {
            this.PageTotal = PageTotal;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public StatisticsInfoBean getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setStatisticsInfo(StatisticsInfoBean StatisticsInfo) {
            this.StatisticsInfo = StatisticsInfo;
        }

        public static class StatisticsInfoBean implements Serializable {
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
