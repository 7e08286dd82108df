package com.calvalio.android.yunpu.statistics.order.bean;

import java.io.Serializable;
import java.util.List;

/** 一位会员的商品消费或快速消费记录。 */
public class VIPOrderRecordSpxfBean implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String GID;
        private String CO_OrderCode;
        private String CO_UpdateTime;
        private double CO_Monetary;
        private double CO_TotalPrice;
        private String CO_ConsumeWay;
        private String VIP_Name;
        private String VIP_Card;
        private String VIP_Phone;
        private boolean visiable;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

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

        public String getVIP_Name() {
            return VIP_Name;
        }

        public void setVIP_Name(String VIP_Name) {
            this.VIP_Name = VIP_Name;
        }

        public String getVIP_Card() {
            return VIP_Card;
        }

        public void setVIP_Card(String VIP_Card) {
            this.VIP_Card = VIP_Card;
        }

        public String getVIP_Phone() {
            return VIP_Phone;
        }

        public void setVIP_Phone(String VIP_Phone) {
            this.VIP_Phone = VIP_Phone;
        }

        public boolean isVisiable() {
            return visiable;
        }

        public void setVisiable(boolean visiable) {
            this.visiable = visiable;
        }
    }
}
