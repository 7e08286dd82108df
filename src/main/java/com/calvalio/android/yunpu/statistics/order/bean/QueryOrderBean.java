/*
 * Reply with one Serializable DataBean holding two doubles, Monetary and DiscountMoney, read
 * through DataReply's data.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;

/** 按同样条件统计出的消费合计：消费金额和折后金额。 */
public class QueryOrderBean extends DataReply<QueryOrderBean.DataBean> {
    /**
     * Neither field is derived from the other; both are stored as the reply delivers them.
     */
    public static class DataBean implements Serializable {
        private double Monetary;
        private double DiscountMoney;

        public double getMonetary() {
            return Monetary;
        }

        public void setMonetary(double Monetary) {
            this.Monetary = Monetary;
        }

        public double getDiscountMoney() {
            return DiscountMoney;
        }

        public void setDiscountMoney(double DiscountMoney) {
            this.DiscountMoney = DiscountMoney;
        }
    }
}
