/*
 * A reply for one page of return records. Data is a Page of DataList rows, each a return order
 * that adds its own fields to OrderRecordRow and lists its goods as ReturnDetail lines. The member
 * name and card that ReturnRecordAdapter shows come from OrderRecordRow, since DataList declares
 * no such fields. ReturnRecordAdapter groups rows by RO_CreaterTime and shows RO_Monetary
 * formatted as the refund.
 */
package com.calvalio.android.yunpu.goods.consume.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.Page;
import com.calvalio.android.yunpu.statistics.order.bean.OrderRecordRow;

import java.util.List;

/** 退货记录分页列表。 */
public class ReturnRecordBean extends DataReply<ReturnRecordBean.Data> {
    /**
     * Page's type argument is this row type, which lets ReturnRecordAdapter read the list as
     * DataList rows.
     */
    public static class Data extends Page<Data.DataList> {

        /** 一张退货单、原订单和会员。 */
        public static class DataList extends OrderRecordRow {
            private String CO_OrderCode; // 原订单号
            private String RO_OrderCode; // 退货单号
            /**
             * DayRecordAdapter reads the first ten characters as the day and everything from index
             * 11 on as the clock, so the stated format matters.
             */
            private String RO_CreaterTime; // yyyy-MM-dd HH:mm:ss
            /**
             * ReturnRecordAdapter turns it into text by concatenation before formatting, so 12.5
             * becomes "12.5".
             */
            private double RO_Monetary; // 退款金额
            private String RO_ConsumeWay; // 退款方式
            private int RO_Device; // 2 安卓 4 iOS 5 触屏收银，其他为浏览器
            private String RO_Creator;
            private String RO_Remark;
            /**
             * The field shares its name with the nested ReturnDetail class; in type positions such
             * as List<ReturnDetail>, Java resolves the name to the class.
             */
            private List<ReturnDetail> ReturnDetail;

            public String getCO_OrderCode() {
                return CO_OrderCode;
            }

            public void setCO_OrderCode(String CO_OrderCode) {
                this.CO_OrderCode = CO_OrderCode;
            }

            public String getRO_OrderCode() {
                return RO_OrderCode;
            }

            public void setRO_OrderCode(String RO_OrderCode) {
                this.RO_OrderCode = RO_OrderCode;
            }

            public String getRO_CreaterTime() {
                return RO_CreaterTime;
            }

            public void setRO_CreaterTime(String RO_CreaterTime) {
                this.RO_CreaterTime = RO_CreaterTime;
            }

            public double getRO_Monetary() {
                return RO_Monetary;
            }

            public void setRO_Monetary(double RO_Monetary) {
                this.RO_Monetary = RO_Monetary;
            }

            public String getRO_ConsumeWay() {
                return RO_ConsumeWay;
            }

            public void setRO_ConsumeWay(String RO_ConsumeWay) {
                this.RO_ConsumeWay = RO_ConsumeWay;
            }

            public int getRO_Device() {
                return RO_Device;
            }

            public void setRO_Device(int RO_Device) {
                this.RO_Device = RO_Device;
            }

            public String getRO_Creator() {
                return RO_Creator;
            }

            public void setRO_Creator(String RO_Creator) {
                this.RO_Creator = RO_Creator;
            }

            public String getRO_Remark() {
                return RO_Remark;
            }

            public void setRO_Remark(String RO_Remark) {
                this.RO_Remark = RO_Remark;
            }

            public List<ReturnDetail> getReturnDetail() {
                return ReturnDetail;
            }

            public void setReturnDetail(List<ReturnDetail> ReturnDetail) {
                this.ReturnDetail = ReturnDetail;
            }

            /** 退货的一行商品。 */
            public static class ReturnDetail extends StockGoodsLine {
                /**
                 * The quantity is a double, so fractional amounts fit; product fields come from
                 * StockGoodsLine.
                 */
                private double PM_Number;
                /**
                 * The amount for this line, separate from the order-level RO_Monetary; nothing
                 * here checks that the lines add up to it.
                 */
                private double ROD_DiscountPrice; // 退货金额

                public double getPM_Number() {
                    return PM_Number;
                }

                public void setPM_Number(double PM_Number) {
                    this.PM_Number = PM_Number;
                }

                public double getROD_DiscountPrice() {
                    return ROD_DiscountPrice;
                }

                public void setROD_DiscountPrice(double ROD_DiscountPrice) {
                    this.ROD_DiscountPrice = ROD_DiscountPrice;
                }
            }
        }
    }
}
