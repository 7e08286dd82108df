/*
 * Types a member's limited-time consumption records as a DataReply holding a list of Data rows.
 * Each row builds on OrderRecordRow and adds the TS_ fields plus WouldOrderDetail. The element
 * type of WouldOrderDetail comes from TimesConsumeOrderBean, so the same detail rows parse in both
 * places. The class only holds values: getters and setters store and return fields as given, with
 * no checks or conversion.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.util.List;

/** 一位会员的限时消费记录。 */
public class VIPOrderRecordXsxfBean extends DataReply<List<VIPOrderRecordXsxfBean.Data>> {
    public static class Data extends OrderRecordRow {
        private String TS_UpdateTime;
        private String TS_OverTime;
        /**
         * TS_SurplusTimes is a String while TS_MinusTimes below is a double, so code comparing the
         * two must parse this one first.
         */
        private String TS_SurplusTimes;
        /**
         * TS_MinusTimes and TS_Device are primitives, so until set they read 0.0 and 0 rather than
         * null.
         */
        private double TS_MinusTimes;
        private int TS_Device;
        private String TS_Creator;
        private String TS_Remark;
        private List<TimesConsumeOrderBean.DataBean.DataListBean.WouldOrderDetailBean> WouldOrderDetail; // 用掉的服务，与计次消费记录的服务明细相同

        public String getTS_UpdateTime() {
            return TS_UpdateTime;
        }

        public void setTS_UpdateTime(String TS_UpdateTime) {
            this.TS_UpdateTime = TS_UpdateTime;
        }

        public String getTS_OverTime() {
            return TS_OverTime;
        }

        public void setTS_OverTime(String TS_OverTime) {
            this.TS_OverTime = TS_OverTime;
        }

        public String getTS_SurplusTimes() {
            return TS_SurplusTimes;
        }

        public void setTS_SurplusTimes(String TS_SurplusTimes) {
            this.TS_SurplusTimes = TS_SurplusTimes;
        }

        public double getTS_MinusTimes() {
            return TS_MinusTimes;
        }

        public void setTS_MinusTimes(double TS_MinusTimes) {
            this.TS_MinusTimes = TS_MinusTimes;
        }

        public int getTS_Device() {
            return TS_Device;
        }

        public void setTS_Device(int TS_Device) {
            this.TS_Device = TS_Device;
        }

        public String getTS_Creator() {
            return TS_Creator;
        }

        public void setTS_Creator(String TS_Creator) {
            this.TS_Creator = TS_Creator;
        }

        public String getTS_Remark() {
            return TS_Remark;
        }

        public void setTS_Remark(String TS_Remark) {
            this.TS_Remark = TS_Remark;
        }

        public List<TimesConsumeOrderBean.DataBean.DataListBean.WouldOrderDetailBean> getWouldOrderDetail() {
            return WouldOrderDetail;
        }

        public void setWouldOrderDetail(List<TimesConsumeOrderBean.DataBean.DataListBean.WouldOrderDetailBean> WouldOrderDetail) {
            this.WouldOrderDetail = WouldOrderDetail;
        }
    }
}
