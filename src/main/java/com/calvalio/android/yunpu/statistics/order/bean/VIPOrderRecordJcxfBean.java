package com.calvalio.android.yunpu.statistics.order.bean;

import java.io.Serializable;
import java.util.List;

/** 一位会员的计次消费记录。 */
public class VIPOrderRecordJcxfBean implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String GID;
        private String WO_OrderCode;
        private String WO_UpdateTime;
        private String VIP_Name;
        private String VIP_Card;
        private String VIP_Phone;
        private boolean visiable;
        private List<WouldOrderDetail> WouldOrderDetail;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getWO_OrderCode() {
            return WO_OrderCode;
        }

        public void setWO_OrderCode(String WO_OrderCode) {
            this.WO_OrderCode = WO_OrderCode;
        }

        public String getWO_UpdateTime() {
            return WO_UpdateTime;
        }

        public void setWO_UpdateTime(String WO_UpdateTime) {
            this.WO_UpdateTime = WO_UpdateTime;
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

        public List<WouldOrderDetail> getWouldOrderDetail() {
            return WouldOrderDetail;
        }

        public void setWouldOrderDetail(List<WouldOrderDetail> WouldOrderDetail) {
            this.WouldOrderDetail = WouldOrderDetail;
        }

        public static class WouldOrderDetail implements Serializable {
            private String SG_Name;
            private double SG_Price;
            private double WOD_UseNumber;
            private double WOD_ResidueDegree;

            public String getSG_Name() {
                return SG_Name;
            }

            public void setSG_Name(String SG_Name) {
                this.SG_Name = SG_Name;
            }

            public double getSG_Price() {
                return SG_Price;
            }

            public void setSG_Price(double SG_Price) {
                this.SG_Price = SG_Price;
            }

            public double getWOD_UseNumber() {
                return WOD_UseNumber;
            }

            public void setWOD_UseNumber(double WOD_UseNumber) {
                this.WOD_UseNumber = WOD_UseNumber;
            }

            public double getWOD_ResidueDegree() {
                return WOD_ResidueDegree;
            }

            public void setWOD_ResidueDegree(double WOD_ResidueDegree) {
                this.WOD_ResidueDegree = WOD_ResidueDegree;
            }
        }
    }
}
