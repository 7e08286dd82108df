/*
 * Reply shape for the money recharge report. Each row extends RechargeRecordRow with the recharge
 * order, time, paid and given amounts, points, way, device, operator, remark and balance, and
 * StatisticsInfo holds the recharge and given totals. Unlike MemberAccountReportBean, every field
 * here has a setter, so rows can be built or changed in code as well as deserialized.
 */
package com.calvalio.android.yunpu.statistics.account.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;

/** 充值记录（一页）和充值、赠送合计。 */
public class RechargeMoneyReportBean extends DataReply<RechargeMoneyReportBean.DataBean> {
    public static class DataBean extends ReportPage<DataBean.DataListBean, DataBean.StatisticsInfoBean> {

        public static class StatisticsInfoBean implements Serializable {
            /**
             * Both totals are doubles and default to 0 when the reply omits them.
             */
            private double RechargeTotalMoney;
            private double GiveTotalMoney;

            public double getRechargeTotalMoney() {
                return RechargeTotalMoney;
            }

            public void setRechargeTotalMoney(double RechargeTotalMoney) {
                this.RechargeTotalMoney = RechargeTotalMoney;
            }

            public double getGiveTotalMoney() {
                return GiveTotalMoney;
            }

            public void setGiveTotalMoney(double GiveTotalMoney) {
                this.GiveTotalMoney = GiveTotalMoney;
            }
        }

        /**
         * Through RechargeRecordRow and MemberCardRow, the row also carries GID, card, name, phone
         * and the local header flag. It is Serializable, so it can travel as an intent extra.
         */
        public static class DataListBean extends RechargeRecordRow {
            private String MR_Order;
            /**
             * Kept as the string received; nothing here parses it or checks its format.
             */
            private String MR_PrepaidTime;
            /**
             * Paid and given amounts are separate doubles, mirroring the separate
             * RechargeTotalMoney and GiveTotalMoney totals.
             */
            private double MR_Amount;
            private double MR_GivenAmount;
            /**
             * Points are held as a double, so fractional values are kept.
             */
            private double MR_Integral;
            private String MR_Way;
            /**
             * An int with no named values here; 0 when absent.
             */
            private int MR_Device;
            private String MR_Creator;
            private String MR_Remark;
            /**
             * The member's available balance carried on the row; 0 when absent.
             */
            private double MA_AvailableBalance;

            public String getMR_Order() {
                return MR_Order;
            }

            public void setMR_Order(String MR_Order) {
                this.MR_Order = MR_Order;
            }

            public String getMR_PrepaidTime() {
                return MR_PrepaidTime;
            }

            public void setMR_PrepaidTime(String MR_PrepaidTime) {
                this.MR_PrepaidTime = MR_PrepaidTime;
            }

            public double getMR_Amount() {
                return MR_Amount;
            }

            public void setMR_Amount(double MR_Amount) {
                this.MR_Amount = MR_Amount;
            }

            public double getMR_GivenAmount() {
                return MR_GivenAmount;
            }

            public void setMR_GivenAmount(double MR_GivenAmount) {
                this.MR_GivenAmount = MR_GivenAmount;
            }

            public double getMR_Integral() {
                return MR_Integral;
            }

            public void setMR_Integral(double MR_Integral) {
                this.MR_Integral = MR_Integral;
            }

            public String getMR_Way() {
                return MR_Way;
            }

            public void setMR_Way(String MR_Way) {
                this.MR_Way = MR_Way;
            }

            public int getMR_Device() {
                return MR_Device;
            }

            public void setMR_Device(int MR_Device) {
                this.MR_Device = MR_Device;
            }

            public String getMR_Creator() {
                return MR_Creator;
            }

            public void setMR_Creator(String MR_Creator) {
                this.MR_Creator = MR_Creator;
            }

            public String getMR_Remark() {
                return MR_Remark;
            }

            public void setMR_Remark(String MR_Remark) {
                this.MR_Remark = MR_Remark;
            }

            public double getMA_AvailableBalance() {
                return MA_AvailableBalance;
            }

            public void setMA_AvailableBalance(double MA_AvailableBalance) {
                this.MA_AvailableBalance = MA_AvailableBalance;
            }
        }
    }
}
