package com.calvalio.android.yunpu.statistics.order.bean;

import java.io.Serializable;
import java.util.List;

/** 一位会员的充次记录。 */
public class VIPOrderRecordCcjlBean implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String GID;
        private String MC_OrderCode;
        private String MC_ChargeTime;
        private double MC_AmountDis;
        private String MC_Way;
        private String VCH_Card;
        private String VIP_Name;
        private String VIP_Phone;
        private boolean visiable;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getMC_OrderCode() {
            return MC_OrderCode;
        }

        public void setMC_OrderCode(String MC_OrderCode) {
            this.MC_OrderCode = MC_OrderCode;
        }

        public String getMC_ChargeTime() {
            return MC_ChargeTime;
        }

        public void setMC_ChargeTime(String MC_ChargeTime) {
            this.MC_ChargeTime = MC_ChargeTime;
        }

        public double getMC_AmountDis() {
            return MC_AmountDis;
        }

        public void setMC_AmountDis(double MC_AmountDis) {
            this.MC_AmountDis = MC_AmountDis;
        }

        public String getMC_Way() {
            return MC_Way;
        }

        public void setMC_Way(String MC_Way) {
            this.MC_Way = MC_Way;
        }

        public String getVCH_Card() {
            return VCH_Card;
        }

        public void setVCH_Card(String VCH_Card) {
            this.VCH_Card = VCH_Card;
        }

        public String getVIP_Name() {
            return VIP_Name;
        }

        public void setVIP_Name(String VIP_Name) {
            this.VIP_Name = VIP_Name;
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
