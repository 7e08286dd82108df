/*
 * A reply whose data is a list of held orders. Each row extends OrderRecordRow with an order code,
 * an update time, a remark and points. The class only holds the data and does no parsing.
 */
package com.calvalio.android.yunpu.consume.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.order.bean.OrderRecordRow;

import java.util.List;

/** 挂单列表。 */
public class GuaDanListBean extends DataReply<List<GuaDanListBean.DataList>> {
    /** 一张挂起的订单和它的会员。 */
    public static class DataList extends OrderRecordRow {
        private String CO_OrderCode;
        /**
         * Kept as text. Because the format has fixed width, comparing the strings sorts the times
         * in chronological order, but date arithmetic needs them parsed with this pattern.
         */
        private String CO_UpdateTime; // yyyy-MM-dd HH:mm:ss
        private String CO_Remark;
        /**
         * Stored as a double, so fractional points can be held.
         */
        private double CO_Integral;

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

        public String getCO_Remark() {
            return CO_Remark;
        }

        public void setCO_Remark(String CO_Remark) {
            this.CO_Remark = CO_Remark;
        }

        public double getCO_Integral() {
            return CO_Integral;
        }

        public void setCO_Integral(double CO_Integral) {
            this.CO_Integral = CO_Integral;
        }
    }
}
