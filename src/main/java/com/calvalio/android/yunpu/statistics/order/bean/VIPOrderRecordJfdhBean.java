package com.calvalio.android.yunpu.statistics.order.bean;

import java.io.Serializable;
import java.util.List;

/** 一位会员的积分兑换记录。 */
public class VIPOrderRecordJfdhBean implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String GID;
        private String IEG_OrderNo;
        private String IEG_UpdateTime;
        private String EGD_DateTime;
        private double IEG_Score;
        private String VIP_Name;
        private String VIP_Card;
        private String VIP_Phone;
        private boolean visiable;
        private List<GiftsDetail> GiftsDetail;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getIEG_OrderNo() {
            return IEG_OrderNo;
        }

        public void setIEG_OrderNo(String IEG_OrderNo) {
            this.IEG_OrderNo = IEG_OrderNo;
        }

        public String getIEG_UpdateTime() {
            return IEG_UpdateTime;
        }

        public void setIEG_UpdateTime(String IEG_UpdateTime) {
            this.IEG_UpdateTime = IEG_UpdateTime;
        }

        public String getEGD_DateTime() {
            return EGD_DateTime;
        }

        public void setEGD_DateTime(String EGD_DateTime) {
            this.EGD_DateTime = EGD_DateTime;
        }

        public double getIEG_Score() {
            return IEG_Score;
        }

        public void setIEG_Score(double IEG_Score) {
            this.IEG_Score = IEG_Score;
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

        public List<GiftsDetail> getGiftsDetail() {
            return GiftsDetail;
        }

        public void setGiftsDetail(List<GiftsDetail> GiftsDetail) {
            this.GiftsDetail = GiftsDetail;
        }

        public static class GiftsDetail implements Serializable {
            private String GM_Name;
            private double GM_Acount;
            private double EGD_Score;
            private double GM_Integral;

            public String getGM_Name() {
                return GM_Name;
            }

            public void setGM_Name(String GM_Name) {
                this.GM_Name = GM_Name;
            }

            public double getGM_Acount() {
                return GM_Acount;
            }

            public void setGM_Acount(double GM_Acount) {
                this.GM_Acount = GM_Acount;
            }

            public double getEGD_Score() {
                return EGD_Score;
            }

            public void setEGD_Score(double EGD_Score) {
                this.EGD_Score = EGD_Score;
            }

            public double getGM_Integral() {
                return GM_Integral;
            }

            public void setGM_Integral(double GM_Integral) {
                this.GM_Integral = GM_Integral;
            }
        }
    }
}
