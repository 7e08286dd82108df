/*
 * Reply shape for the recharge-times report that InflateCountAdapter lists and
 * TimesRechargeDetailActivity shows. Each row extends RechargeRecordRow with the order code,
 * charge time, paid amount, way, operator, remark and the services charged, and StatisticsInfo
 * holds the money and count totals. All fields have plain getters and setters.
 */
package com.calvalio.android.yunpu.statistics.account.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.order.bean.OrderGoodsLine;

import java.io.Serializable;
import java.util.List;

/** 充次记录（一页）和充次合计：每单充的服务。 */
public class RechargeTimesReportBean extends DataReply<RechargeTimesReportBean.DataBean> {
    public static class DataBean extends ReportPage<DataBean.DataListBean, DataBean.StatisticsInfoBean> {

        public static class StatisticsInfoBean implements Serializable {
            private double RechargeTimeTotalMoney;
            /**
             * Both totals default to 0; TotalTimesNum is a count held as a double.
             */
            private double TotalTimesNum;

            public double getRechargeTimeTotalMoney() {
                return RechargeTimeTotalMoney;
            }

            public void setRechargeTimeTotalMoney(double RechargeTimeTotalMoney) {
                this.RechargeTimeTotalMoney = RechargeTimeTotalMoney;
            }

            public double getTotalTimesNum() {
                return TotalTimesNum;
            }

            public void setTotalTimesNum(double TotalTimesNum) {
                this.TotalTimesNum = TotalTimesNum;
            }
        }

        public static class DataListBean extends RechargeRecordRow {
            private String MC_OrderCode;
            /**
             * InflateCountAdapter takes the first 10 characters as the day and the text from index
             * 11 as the clock time, and it groups rows by that day. The string must therefore keep
             * the date, space, time layout.
             */
            private String MC_ChargeTime;
            /**
             * Summed per day in the list and formatted for the detail screen; 0 when absent.
             */
            private double MC_AmountDis;
            /**
             * The list picks its pay icon by substring matches on this text; null gets the same
             * cash icon as no match.
             */
            private String MC_Way;
            private String MC_Creator;
            private String MC_Remark;
            /**
             * May be null; the detail screen then sets no adapter on its service list.
             */
            private List<ServiceListBean> ServiceList;

            public String getMC_OrderCode() {
                return MC_OrderCode;
            }

            public void setMC_OrderCode(String MC_OrderCode) {
                this.MC_OrderCode = MC_OrderCode;
            }

            public String getMC_ChargeTime() {
                return MC_ChargeTime;
            }

            public void setMC_ChargeTime(String MC_ChargeTime) {
                this.MC_ChargeTime = MC_ChargeTime;
            }

            public double getMC_AmountDis() {
                return MC_AmountDis;
            }

            public void setMC_AmountDis(double MC_AmountDis) {
                this.MC_AmountDis = MC_AmountDis;
            }

            public String getMC_Way() {
                return MC_Way;
            }

            public void setMC_Way(String MC_Way) {
                this.MC_Way = MC_Way;
            }

            public String getMC_Creator() {
                return MC_Creator;
            }

            public void setMC_Creator(String MC_Creator) {
                this.MC_Creator = MC_Creator;
            }

            public String getMC_Remark() {
                return MC_Remark;
            }

            public void setMC_Remark(String MC_Remark) {
                this.MC_Remark = MC_Remark;
            }

            public List<ServiceListBean> getServiceList() {
                return ServiceList;
            }

            public void setServiceList(List<ServiceListBean> ServiceList) {
                this.ServiceList = ServiceList;
            }

            /**
             * One service line of the order: the shared OrderGoodsLine fields plus a big-image
             * string.
             */
            public static class ServiceListBean extends OrderGoodsLine {
                private String PM_BigImg;

                public String getPM_BigImg() {
                    return PM_BigImg;
                }

                public void setPM_BigImg(String PM_BigImg) {
                    this.PM_BigImg = PM_BigImg;
                }
            }
        }
    }
}
