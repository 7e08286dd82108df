/*
 * Holds one page of count-based consumption orders as a server reply, where DataReply wraps a Page
 * of DataListBean rows. Each row inherits GID, store, member and the date-header flag from
 * OrderRecordRow. It adds the order code, time, operator, remark and its service lines.
 * TimesConsumeDetailActivity takes one row as the "times" extra, which is why rows and their lines
 * are Serializable.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.Page;

import java.io.Serializable;
import java.util.List;

/** 计次消费记录（一页）：每单扣次的服务明细。 */
public class TimesConsumeOrderBean extends DataReply<TimesConsumeOrderBean.DataBean> {
    /**
     * Page is parameterised with the row type, so its list holds DataListBean entries.
     */
    public static class DataBean extends Page<DataBean.DataListBean> {

        public static class DataListBean extends OrderRecordRow {
            private String WO_OrderCode;
            /**
             * Shown unchanged as the consumption time on the detail screen.
             */
            private String WO_UpdateTime;
            private String WO_Creator;
            private String WO_Remark;
            /**
             * The detail screen skips this list when it is null, and otherwise adds one line per
             * entry in list order.
             */
            private List<WouldOrderDetailBean> WouldOrderDetail;

            public String getWO_OrderCode() {
                return WO_OrderCode;
            }

            public void setWO_OrderCode(String WO_OrderCode) {
                this.WO_OrderCode = WO_OrderCode;
            }

            public String getWO_UpdateTime() {
                return WO_UpdateTime;
            }

            public void setWO_UpdateTime(String WO_UpdateTime) {
                this.WO_UpdateTime = WO_UpdateTime;
            }

            public String getWO_Creator() {
                return WO_Creator;
            }

            public void setWO_Creator(String WO_Creator) {
                this.WO_Creator = WO_Creator;
            }

            public String getWO_Remark() {
                return WO_Remark;
            }

            public void setWO_Remark(String WO_Remark) {
                this.WO_Remark = WO_Remark;
            }

            /**
             * Returns the held list itself, not a copy.
             */
            public List<WouldOrderDetailBean> getWouldOrderDetail() {
                return WouldOrderDetail;
            }

            public void setWouldOrderDetail(List<WouldOrderDetailBean> WouldOrderDetail) {
                this.WouldOrderDetail = WouldOrderDetail;
            }

            /**
             * Standalone rather than an OrderGoodsLine, so its name and prices use SG_ fields. It
             * also carries the uses deducted and the uses left.
             */
            public static class WouldOrderDetailBean implements Serializable {
                private String SG_Name;
                private double SG_Price;
                private double SG_UnitPrice;
                /**
                 * Shown after 扣 on the detail screen's service line.
                 */
                private double WOD_UseNumber;
                /**
                 * Shown after 剩余 on the detail screen's service line.
                 */
                private double WOD_ResidueDegree;

                public String getSG_Name() {
                    return SG_Name;
                }

                public void setSG_Name(String SG_Name) {
                    this.SG_Name = SG_Name;
                }

                public double getSG_Price() {
                    return SG_Price;
                }

                public void setSG_Price(double SG_Price) {
                    this.SG_Price = SG_Price;
                }

                public double getSG_UnitPrice() {
                    return SG_UnitPrice;
                }

                public void setSG_UnitPrice(double SG_UnitPrice) {
                    this.SG_UnitPrice = SG_UnitPrice;
                }

                public double getWOD_UseNumber() {
                    return WOD_UseNumber;
                }

                public void setWOD_UseNumber(double WOD_UseNumber) {
                    this.WOD_UseNumber = WOD_UseNumber;
                }

                public double getWOD_ResidueDegree() {
                    return WOD_ResidueDegree;
                }

                public void setWOD_ResidueDegree(double WOD_ResidueDegree) {
                    this.WOD_ResidueDegree = WOD_ResidueDegree;
                }
            }
        }
    }
}
