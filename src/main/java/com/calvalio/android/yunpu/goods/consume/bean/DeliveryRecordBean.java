/*
 * A reply for one page of stock-out orders. Data is a Page whose list holds DataList rows, each an
 * order with its header fields and its goods lines as StockOutDetail. The rows and lines are
 * Serializable, so a whole row can be put into an Intent extra. Besides the server fields, each
 * row carries the local visiable flag.
 */
package com.calvalio.android.yunpu.goods.consume.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.Page;

import java.io.Serializable;
import java.util.List;

/** 出货记录（出库单）分页列表。 */
public class DeliveryRecordBean extends DataReply<DeliveryRecordBean.Data> {
    /**
     * Fits the shape DayRecordAdapter accepts, a DataReply of a Page of rows.
     */
    public static class Data extends Page<Data.DataList> {

        /** 一张出库单和它的商品明细。 */
        public static class DataList implements Serializable {
            private String GID;
            /**
             * Kept as a string, so leading zeros in the order number are preserved.
             */
            private String SO_TrackingNo; // 单号
            private String SO_CreateTime; // yyyy-MM-dd HH:mm:ss
            /**
             * Order total as a double; formatting for display is left to callers.
             */
            private double SO_TotalPrice;
            private String SO_Creator; // 出货人
            private String SO_Remark;
            /**
             * Holds StockOutDetail lines. Check for null before iterating, since nothing here sets
             * a default.
             */
            private List<StockOutDetail> StockOutDetailList;
            /**
             * Not a server field; it starts false and only changes through setVisiable.
             */
            private boolean visiable; // 本地：列表里这行是否显示日期头

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getSO_TrackingNo() {
                return SO_TrackingNo;
            }

            public void setSO_TrackingNo(String SO_TrackingNo) {
                this.SO_TrackingNo = SO_TrackingNo;
            }

            public String getSO_CreateTime() {
                return SO_CreateTime;
            }

            public void setSO_CreateTime(String SO_CreateTime) {
                this.SO_CreateTime = SO_CreateTime;
            }

            public double getSO_TotalPrice() {
                return SO_TotalPrice;
            }

            public void setSO_TotalPrice(double SO_TotalPrice) {
                this.SO_TotalPrice = SO_TotalPrice;
            }

            public String getSO_Creator() {
                return SO_Creator;
            }

            public void setSO_Creator(String SO_Creator) {
                this.SO_Creator = SO_Creator;
            }

            public String getSO_Remark() {
                return SO_Remark;
            }

            public void setSO_Remark(String SO_Remark) {
                this.SO_Remark = SO_Remark;
            }

            public List<StockOutDetail> getStockOutDetailList() {
                return StockOutDetailList;
            }

            public void setStockOutDetailList(List<StockOutDetail> StockOutDetailList) {
                this.StockOutDetailList = StockOutDetailList;
            }

            public boolean isVisiable() {
                return visiable;
            }

            public void setVisiable(boolean visiable) {
                this.visiable = visiable;
            }

            /** 出库单的一行商品。 */
            public static class StockOutDetail extends StockGoodsLine {
                /**
                 * The quantity is a double, so fractional amounts fit; the other product fields
                 * come from StockGoodsLine.
                 */
                private double SOD_Amount; // 数量
                /**
                 * Line total as sent; nothing here checks it against amount times price.
                 */
                private double SOD_TotalPrice;

                public double getSOD_Amount() {
                    return SOD_Amount;
                }

                public void setSOD_Amount(double SOD_Amount) {
                    this.SOD_Amount = SOD_Amount;
                }

                public double getSOD_TotalPrice() {
                    return SOD_TotalPrice;
                }

                public void setSOD_TotalPrice(double SOD_TotalPrice) {
                    this.SOD_TotalPrice = SOD_TotalPrice;
                }
            }
        }
    }
}
