/*
 * A reply whose data is one object holding a single double, the delivery total. Data is
 * Serializable so it can travel in an Intent extra.
 */
package com.calvalio.android.yunpu.goods.consume.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;

/** 出货记录的合计。 */
public class DeliveryMoneyBean extends DataReply<DeliveryMoneyBean.Data> {
    public static class Data implements Serializable {
        private double TotalMenory; // 出货总金额

        public double getTotalMenory() {
            return TotalMenory;
        }

        public void setTotalMenory(double TotalMenory) {
            this.TotalMenory = TotalMenory;
        }
    }
}
