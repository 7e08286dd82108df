/*
 * Holds one page of goods-consumption orders as a server reply, where DataReply wraps a Page whose
 * rows are DataListBean. Each row takes GID, store, member and the date-header flag from
 * OrderRecordRow. It adds its own order fields plus goods lines built on OrderGoodsLine.
 * FastConsumeReportBean reuses this shape unchanged, which is why KuaiSuRecoderAdapter reads
 * CO_UpdateTime, CO_TotalPrice and CO_ConsumeWay from these rows.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.Page;

import java.io.Serializable;
import java.util.List;

/** 商品消费记录（一页）：每单的金额、支付方式、会员和商品明细。 */
public class GoodsOrderReportBean extends DataReply<GoodsOrderReportBean.DataBean> {
    /**
     * Page is parameterised with the row type, so getDataList on it yields DataListBean entries.
     */
    public static class DataBean extends Page<DataBean.DataListBean> {

        /**
         * Serializable through OrderRecordRow, so a row can be put whole into an intent extra.
         */
        public static class DataListBean extends OrderRecordRow {
            private String CO_OrderCode;
            /**
             * KuaiSuRecoderAdapter takes the first ten characters as the yyyy-MM-dd date and
             * everything from index 11 on as the time. Rows whose first ten characters match share
             * one date header.
             */
            private String CO_UpdateTime;
            private double CO_Monetary;
            /**
             * The amount the quick-consume list shows on each row, formatted through
             * Decima2KeeplUtil.stringToDecimal.
             */
            private double CO_TotalPrice;
            /**
             * Matched by substring to choose a payment icon. ")," means several payment parts;
             * otherwise keywords such as 现金 or 微信 are tried in order and the first match wins. The
             * adapter calls contains on it directly, so any row it shows needs a non-null value.
             */
            private String CO_ConsumeWay;
            private String CO_WayCode;
            private double CO_Integral;
            private String CO_Creator;
            private String CO_Remark;
            private String CO_Type;
            /**
             * The order's goods lines, whose name, quantity, unit price and discounted amount live
             * in OrderGoodsLine.
             */
            private List<ViewGoodsDetailBean> ViewGoodsDetail;

            public String getCO_OrderCode() {
                return CO_OrderCode;
            }

            public void setCO_OrderCode(String CO_OrderCode) {
                this.CO_OrderCode = CO_OrderCode;
            }

            public String getCO_UpdateTime() {
                return CO_UpdateTime;
            }

            public void setCO_UpdateTime(String CO_UpdateTime) {
                this.CO_UpdateTime = CO_UpdateTime;
            }

            public double getCO_Monetary() {
                return CO_Monetary;
            }

            public void setCO_Monetary(double CO_Monetary) {
                this.CO_Monetary = CO_Monetary;
            }

            public double getCO_TotalPrice() {
                return CO_TotalPrice;
            }

            public void setCO_TotalPrice(double CO_TotalPrice) {
                this.CO_TotalPrice = CO_TotalPrice;
            }

            public String getCO_ConsumeWay() {
                return CO_ConsumeWay;
            }

            public void setCO_ConsumeWay(String CO_ConsumeWay) {
                this.CO_ConsumeWay = CO_ConsumeWay;
            }

            public String getCO_WayCode() {
                return CO_WayCode;
            }

            public void setCO_WayCode(String CO_WayCode) {
                this.CO_WayCode = CO_WayCode;
            }

            public double getCO_Integral() {
                return CO_Integral;
            }

            public void setCO_Integral(double CO_Integral) {
                this.CO_Integral = CO_Integral;
            }

            public String getCO_Creator() {
                return CO_Creator;
            }

            public void setCO_Creator(String CO_Creator) {
                this.CO_Creator = CO_Creator;
            }

            public String getCO_Remark() {
                return CO_Remark;
            }

            public void setCO_Remark(String CO_Remark) {
                this.CO_Remark = CO_Remark;
            }

            public String getCO_Type() {
                return CO_Type;
            }

            public void setCO_Type(String CO_Type) {
                this.CO_Type = CO_Type;
            }

            /**
             * Returns the held list itself, so a caller's changes show in this row.
             */
            public List<ViewGoodsDetailBean> getViewGoodsDetail() {
                return ViewGoodsDetail;
            }

            public void setViewGoodsDetail(List<ViewGoodsDetailBean> ViewGoodsDetail) {
                this.ViewGoodsDetail = ViewGoodsDetail;
            }

            /**
             * Adds GID, CO_GID, PM_Code and GOD_Integral to the fields every OrderGoodsLine
             * carries.
             */
            public static class ViewGoodsDetailBean extends OrderGoodsLine {
                private String GID;
                private String CO_GID;
                private String PM_Code;
                private double GOD_Integral;

                public String getGID() {
                    return GID;
                }

                public void setGID(String GID) {
                    this.GID = GID;
                }

                public String getCO_GID() {
                    return CO_GID;
                }

                public void setCO_GID(String CO_GID) {
                    this.CO_GID = CO_GID;
                }

                public String getPM_Code() {
                    return PM_Code;
                }

                public void setPM_Code(String PM_Code) {
                    this.PM_Code = PM_Code;
                }

                public double getGOD_Integral() {
                    return GOD_Integral;
                }

                public void setGOD_Integral(double GOD_Integral) {
                    this.GOD_Integral = GOD_Integral;
                }
            }
        }
    }
}
