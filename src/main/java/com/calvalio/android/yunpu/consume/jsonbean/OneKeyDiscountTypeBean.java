package com.calvalio.android.yunpu.consume.jsonbean;

import java.io.Serializable;
import java.util.List;

/** 一键加油可用的优惠活动（LimitActivities/GetOneKeyDiscountActivity），分页。 */
public class OneKeyDiscountTypeBean implements Serializable {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int PageIndex;
        private int PageSize;
        private int DataCount;
        private int PageTotal;
        private List<DataListBean> DataList;

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getDataCount() {
            return DataCount;
        }

        public void setDataCount(int DataCount) {
            this.DataCount = DataCount;
        }

        public int getPageTotal() {
            return PageTotal;
        }

        public void setPageTotal(int PageTotal) {
            this.PageTotal = PageTotal;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /** 一个优惠活动；JsDisMonery 是按本单金额算出的优惠额，界面排序和显示用。 */
        public static class DataListBean implements Serializable {
            private String GID;
            private String RP_Name;
            private int RP_Type; // 2 为优惠活动
            private double RP_RechargeMoney; // 门槛金额
            private double RP_GiveMoney;
            private int RP_GivePoint;
            private double RP_ReduceMoney;
            private double RP_Discount; // 0-10
            private double RP_BuyMoreDiscount; // 0-10
            private int RP_ISDouble; // 1 表示按倍数累计
            private int RP_ValidType; // 4 生日当天 5 生日当月
            private String RP_SalesProTime; // "HH:mm至HH:mm"
            private String RP_VipGrade; // 适用等级 GID，逗号分隔
            private String SM_GID; // 适用门店 GID，逗号分隔
            private double JsDisMonery;

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getRP_Name() {
                return RP_Name;
            }

            public void setRP_Name(String RP_Name) {
                this.RP_Name = RP_Name;
            }

            public int getRP_Type() {
                return RP_Type;
            }

            public void setRP_Type(int RP_Type) {
                this.RP_Type = RP_Type;
            }

            public double getRP_RechargeMoney() {
                return RP_RechargeMoney;
            }

            public void setRP_RechargeMoney(double RP_RechargeMoney) {
                this.RP_RechargeMoney = RP_RechargeMoney;
            }

            public double getRP_GiveMoney() {
                return RP_GiveMoney;
            }

            public void setRP_GiveMoney(double RP_GiveMoney) {
                this.RP_GiveMoney = RP_GiveMoney;
            }

            public int getRP_GivePoint() {
                return RP_GivePoint;
            }

            public void setRP_GivePoint(int RP_GivePoint) {
                this.RP_GivePoint = RP_GivePoint;
            }

            public double getRP_ReduceMoney() {
                return RP_ReduceMoney;
            }

            public void setRP_ReduceMoney(double RP_ReduceMoney) {
                this.RP_ReduceMoney = RP_ReduceMoney;
            }

            public double getRP_Discount() {
                return RP_Discount;
            }

            public void setRP_Discount(double RP_Discount) {
                this.RP_Discount = RP_Discount;
            }

            public double getRP_BuyMoreDiscount() {
                return RP_BuyMoreDiscount;
            }

            public void setRP_BuyMoreDiscount(double RP_BuyMoreDiscount) {
                this.RP_BuyMoreDiscount = RP_BuyMoreDiscount;
            }

            public int getRP_ISDouble() {
                return RP_ISDouble;
            }

            public void setRP_ISDouble(int RP_ISDouble) {
                this.RP_ISDouble = RP_ISDouble;
            }

            public int getRP_ValidType() {
                return RP_ValidType;
            }

            public void setRP_ValidType(int RP_ValidType) {
                this.RP_ValidType = RP_ValidType;
            }

            public String getRP_SalesProTime() {
                return RP_SalesProTime;
            }

            public void setRP_SalesProTime(String RP_SalesProTime) {
                this.RP_SalesProTime = RP_SalesProTime;
            }

            public String getRP_VipGrade() {
                return RP_VipGrade;
            }

            public void setRP_VipGrade(String RP_VipGrade) {
                this.RP_VipGrade = RP_VipGrade;
            }

            public String getSM_GID() {
                return SM_GID;
            }

            public void setSM_GID(String SM_GID) {
                this.SM_GID = SM_GID;
            }

            public double getJsDisMonery() {
                return JsDisMonery;
            }

            public void setJsDisMonery(double JsDisMonery) {
                this.JsDisMonery = JsDisMonery;
            }
        }
    }
}
