package com.calvalio.android.yunpu.goods.consume.bean;

import java.io.Serializable;

/** 出货记录的合计。 */
public class DeliveryMoneyBean implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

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
