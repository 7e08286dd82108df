/*
 * Reply with one Serializable DataBean holding two doubles, TotalNum and Amount, read through
 * DataReply's data.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;

/** 计次消费的合计：扣次总数和单数。 */
public class TimesConsumeOrder2Bean extends DataReply<TimesConsumeOrder2Bean.DataBean> {
    /**
     * Plain holder: the two values are stored as received, with no derivation between them.
     */
    public static class DataBean implements Serializable {
        private double TotalNum;
        private double Amount;

        public double getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(double TotalNum) {
            this.TotalNum = TotalNum;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }
    }
}
