/*
 * Models a paged reply of warehouse-in receipts. DataReply wraps Data, which binds ReportPage to a
 * row type (DataList) and a summary type (StatisticsInfo). Each DataList row is one receipt, and
 * its GoodsDetail lines reuse StockGoodsLine for name, spec, image and price. The classes only
 * hold fields: nothing here computes a total or checks that SI_TotalPrice matches the sum of its
 * lines or SI_AllTotal.
 */
package com.calvalio.android.yunpu.goods.consume.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.ReportPage;

import java.io.Serializable;
import java.util.List;

/** 入库记录（入库单）分页列表和合计。 */
public class WarehouseRecordBean extends DataReply<WarehouseRecordBean.Data> {
    /**
     * The two type arguments tie the page to this file's own row and summary classes, so the
     * page's contents come back typed as DataList and StatisticsInfo.
     */
    public static class Data extends ReportPage<Data.DataList, Data.StatisticsInfo> {

        public static class StatisticsInfo implements Serializable {
            /**
             * A double, so money sums can carry binary rounding error and should be formatted
             * before display.
             */
            private double SI_AllTotal; // 入库总金额

            public double getSI_AllTotal() {
                return SI_AllTotal;
            }

            public void setSI_AllTotal(double SI_AllTotal) {
                this.SI_AllTotal = SI_AllTotal;
            }
        }

        /** 一张入库单和它的商品明细。 */
        public static class DataList implements Serializable {
            private String GID;
            private String SI_TrackingNo; // 单号
            /**
             * Kept as text rather than a date type, so any sorting or day grouping must parse it
             * first; a different format on the wire would break such parsing.
             */
            private String SI_CreateTime; // yyyy-MM-dd HH:mm:ss
            private double SI_TotalPrice;
            private String SI_Creator; // 入库人
            private String SI_Remark;
            /**
             * Not initialised, so it stays null unless a setter or deserialisation fills it;
             * callers iterating it must handle null.
             */
            private List<GoodsDetail> GoodsDetailList;
            /**
             * Plain field with default false; nothing in this class sets it, so whoever groups
             * rows by date must set it on each row.
             */
            private boolean visiable; // 本地：列表里这行是否显示日期头

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getSI_TrackingNo() {
                return SI_TrackingNo;
            }

            public void setSI_TrackingNo(String SI_TrackingNo) {
                this.SI_TrackingNo = SI_TrackingNo;
            }

            public String getSI_CreateTime() {
                return SI_CreateTime;
            }

            public void setSI_CreateTime(String SI_CreateTime) {
                this.SI_CreateTime = SI_CreateTime;
            }

            public double getSI_TotalPrice() {
                return SI_TotalPrice;
            }

            public void setSI_TotalPrice(double SI_TotalPrice) {
                this.SI_TotalPrice = SI_TotalPrice;
            }

            public String getSI_Creator() {
                return SI_Creator;
            }

            public void setSI_Creator(String SI_Creator) {
                this.SI_Creator = SI_Creator;
            }

            public String getSI_Remark() {
                return SI_Remark;
            }

            public void setSI_Remark(String SI_Remark) {
                this.SI_Remark = SI_Remark;
            }

            public List<GoodsDetail> getGoodsDetailList() {
                return GoodsDetailList;
            }

            public void setGoodsDetailList(List<GoodsDetail> GoodsDetailList) {
                this.GoodsDetailList = GoodsDetailList;
            }

            public boolean isVisiable() {
                return visiable;
            }

            public void setVisiable(boolean visiable) {
                this.visiable = visiable;
            }

            /** 入库单的一行商品。 */
            public static class GoodsDetail extends StockGoodsLine {
                /**
                 * A double, so fractional quantities such as weights can be represented.
                 */
                private double SID_Amount; // 数量
                /**
                 * Independent of SID_Amount and the unit price; it is not recomputed here, so it
                 * may differ from their product.
                 */
                private double SID_TotalPrice;

                public double getSID_Amount() {
                    return SID_Amount;
                }

                public void setSID_Amount(double SID_Amount) {
                    this.SID_Amount = SID_Amount;
                }

                public double getSID_TotalPrice() {
                    return SID_TotalPrice;
                }

                public void setSID_TotalPrice(double SID_TotalPrice) {
                    this.SID_TotalPrice = SID_TotalPrice;
                }
            }
        }
    }
}
