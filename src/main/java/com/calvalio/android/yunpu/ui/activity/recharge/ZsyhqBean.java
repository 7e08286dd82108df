/*
 * Holds a paged server reply as plain Java objects: a top-level success flag, code and message
 * wrap one Data payload. Data carries the paging counters, three string fields and a list of
 * DataList records. Each DataList record carries many typed fields, a list of CCouponsGoods
 * entries, and three extra state fields (et, num, isCheck). The classes do no parsing, validation
 * or computation; every getter returns the stored value as is. Every class implements
 * Serializable, so a whole reply can be written out as one object graph.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and data serialized before such a change can no longer be read
 * back.
 */
public class ZsyhqBean implements Serializable {
    /**
     * Left at false until set, so an object that was never filled in reads as an unsuccessful
     * reply.
     */
    private boolean success;
    private String code;
    private String msg;
    /**
     * Null until setData is called; callers must check getData() for null before reading the
     * paging fields or the list.
     */
    private Data data;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Named getSuccess rather than isSuccess, so tools that look for the boolean "is" accessor
     * convention will not pair it with setSuccess.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * A static nested class, so it can be created and serialized without an enclosing ZsyhqBean
     * instance.
     */
    public static class Data implements Serializable {
        /**
         * The four paging counters are ints that default to 0 when never set. The code does not
         * keep them consistent with each other or with the size of the DataList list.
         */
        private int PageTotal;
        private int PageSize;
        private int DataCount;
        private int PageIndex;

        /**
         * One record of the payload list. Numeric fields default to 0 or 0.0 and string and list
         * fields to null when never set, so readers must handle null text. Several fields that
         * look like counts or states are doubles (for example EC_State, EC_ReceiveCount), while
         * EC_Number and EC_IsForver are ints. Comparing a double field with an integer code works
         * exactly only for whole values.
         */
        public static class DataList implements Serializable {
            private double EC_Integral;
            private double EC_ApplyRange;
            private double EC_ReceiveCount;
            /**
             * Kept as a String, not a number, so any arithmetic on it needs a parse that can fail
             * on null or non-numeric text.
             */
            private String EC_AggregateAmount;
            private String EC_GiftCondition;
            private String IsUpdateNullAggregateAmount;
            private double CouponNum;
            private double EC_IsOverlay;
            private String PM_GID;
            private String SM_Name;
            private String GID;
            private String EC_Name;
            private String EC_Img;
            private double EC_DiscountType;
            private double EC_UseType;
            /**
             * et, num and isCheck are plain state fields with standard accessors and no link to
             * the other fields in this class.
             */
            private boolean et;
            private double EC_Discount;
            private double EC_Denomination;
            private int EC_Number;
            private double EC_SendNum;
            private double EC_UseNum;
            private int EC_IsForver;
            private String EC_StartTime;
            private String EC_EndTime;
            private String EC_ValidDay;
            private double EC_SpreadTyoe;
            private double EC_RestrictionType;
            private double EC_State;
            private String EC_FulfilTime;
            private double EC_RechargeTotalAmount;
            private double EC_ConsumeTotalAmount;
            private String EC_CreatorTime;
            private String EC_Creator;
            private String SM_GID;
            private String CY_GID;
            /**
             * Null unless setCouponsGoods is called. An empty list and a missing list are
             * different states that callers must tell apart.
             */
            private List<CCouponsGoods> CouponsGoods;
            /**
             * Defaults to 0 and is changed only through setNum.
             */
            private int num;

            public boolean isEt() {
                return et;
            }

            public void setEt(boolean et) {
                this.et = et;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            /**
             * A non-static inner class, so each instance holds a hidden reference to the DataList
             * that created it. It must be built as record.new CCouponsGoods(), and serializing it
             * also serializes that enclosing record.
             */
            public class CCouponsGoods implements Serializable {
                /**
                 * These five String fields are plain storage; nothing links EC_GID or PM_GID here
                 * to the matching fields of the enclosing record.
                 */
                private String GID;
                private String EC_GID;
                private String PM_GID;
                private String PM_Name;
                private String CY_GID;

                public String getGID() {
                    return GID;
                }

                public void setGID(String GID) {
                    this.GID = GID;
                }

                public String getEC_GID() {
                    return EC_GID;
                }

                public void setEC_GID(String EC_GID) {
                    this.EC_GID = EC_GID;
                }

                public String getPM_GID() {
                    return PM_GID;
                }

                public void setPM_GID(String PM_GID) {
                    this.PM_GID = PM_GID;
                }

                public String getPM_Name() {
                    return PM_Name;
                }

                public void setPM_Name(String PM_Name) {
                    this.PM_Name = PM_Name;
                }

                public String getCY_GID() {
                    return CY_GID;
                }

                public void setCY_GID(String CY_GID) {
                    this.CY_GID = CY_GID;
                }
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it are seen by
             * every holder of this record.
             */
            public List<CCouponsGoods> getCouponsGoods() {
                return CouponsGoods;
            }

            /**
             * The parameter name differs in case from the field, so the assignment needs no
             * "this." qualifier.
             */
            public void setCouponsGoods(List<CCouponsGoods> couponsGoods) {
                CouponsGoods = couponsGoods;
            }

            public double getEC_Integral() {
                return EC_Integral;
            }

            public void setEC_Integral(double EC_Integral) {
                this.EC_Integral = EC_Integral;
            }

            public double getEC_ApplyRange() {
                return EC_ApplyRange;
            }

            public void setEC_ApplyRange(double EC_ApplyRange) {
                this.EC_ApplyRange = EC_ApplyRange;
            }

            public double getEC_ReceiveCount() {
                return EC_ReceiveCount;
            }

            public void setEC_ReceiveCount(double EC_ReceiveCount) {
                this.EC_ReceiveCount = EC_ReceiveCount;
            }

            public String getEC_AggregateAmount() {
                return EC_AggregateAmount;
            }

            public void setEC_AggregateAmount(String EC_AggregateAmount) {
                this.EC_AggregateAmount = EC_AggregateAmount;
            }

            public String getEC_GiftCondition() {
                return EC_GiftCondition;
            }

            public void setEC_GiftCondition(String EC_GiftCondition) {
                this.EC_GiftCondition = EC_GiftCondition;
            }

            public double getEC_IsOverlay() {
                return EC_IsOverlay;
            }

            public void setEC_IsOverlay(double EC_IsOverlay) {
                this.EC_IsOverlay = EC_IsOverlay;
            }

            public String getPM_GID() {
                return PM_GID;
            }

            public void setPM_GID(String PM_GID) {
                this.PM_GID = PM_GID;
            }

            public String getSM_Name() {
                return SM_Name;
            }

            public void setSM_Name(String SM_Name) {
                this.SM_Name = SM_Name;
            }

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getEC_Name() {
                return EC_Name;
            }

            public void setEC_Name(String EC_Name) {
                this.EC_Name = EC_Name;
            }

            public String getEC_Img() {
                return EC_Img;
            }

            public void setEC_Img(String EC_Img) {
                this.EC_Img = EC_Img;
            }

            public double getEC_DiscountType() {
                return EC_DiscountType;
            }

            public void setEC_DiscountType(double EC_DiscountType) {
                this.EC_DiscountType = EC_DiscountType;
            }

            public double getEC_UseType() {
                return EC_UseType;
            }

            public void setEC_UseType(double EC_UseType) {
                this.EC_UseType = EC_UseType;
            }

            public double getEC_Discount() {
                return EC_Discount;
            }

            public void setEC_Discount(double EC_Discount) {
                this.EC_Discount = EC_Discount;
            }

            public double getEC_Denomination() {
                return EC_Denomination;
            }

            public void setEC_Denomination(double EC_Denomination) {
                this.EC_Denomination = EC_Denomination;
            }

            public int getEC_Number() {
                return EC_Number;
            }

            public void setEC_Number(int EC_Number) {
                this.EC_Number = EC_Number;
            }

            public double getEC_SendNum() {
                return EC_SendNum;
            }

            public void setEC_SendNum(double EC_SendNum) {
                this.EC_SendNum = EC_SendNum;
            }

            public double getEC_UseNum() {
                return EC_UseNum;
            }

            public void setEC_UseNum(double EC_UseNum) {
                this.EC_UseNum = EC_UseNum;
            }

            public int getEC_IsForver() {
                return EC_IsForver;
            }

            public void setEC_IsForver(int EC_IsForver) {
                this.EC_IsForver = EC_IsForver;
            }

            public String getEC_StartTime() {
                return EC_StartTime;
            }

            public void setEC_StartTime(String EC_StartTime) {
                this.EC_StartTime = EC_StartTime;
            }

            public String getEC_EndTime() {
                return EC_EndTime;
            }

            public void setEC_EndTime(String EC_EndTime) {
                this.EC_EndTime = EC_EndTime;
            }

            public String getEC_ValidDay() {
                return EC_ValidDay;
            }

            public void setEC_ValidDay(String EC_ValidDay) {
                this.EC_ValidDay = EC_ValidDay;
            }

            public double getEC_SpreadTyoe() {
                return EC_SpreadTyoe;
            }

            public void setEC_SpreadTyoe(double EC_SpreadTyoe) {
                this.EC_SpreadTyoe = EC_SpreadTyoe;
            }

            public double getEC_RestrictionType() {
                return EC_RestrictionType;
            }

            public void setEC_RestrictionType(double EC_RestrictionType) {
                this.EC_RestrictionType = EC_RestrictionType;
            }

            public double getEC_State() {
                return EC_State;
            }

            public void setEC_State(double EC_State) {
                this.EC_State = EC_State;
            }

            public String getEC_FulfilTime() {
                return EC_FulfilTime;
            }

            public void setEC_FulfilTime(String EC_FulfilTime) {
                this.EC_FulfilTime = EC_FulfilTime;
            }

            public double getEC_RechargeTotalAmount() {
                return EC_RechargeTotalAmount;
            }

            public void setEC_RechargeTotalAmount(double EC_RechargeTotalAmount) {
                this.EC_RechargeTotalAmount = EC_RechargeTotalAmount;
            }

            public double getEC_ConsumeTotalAmount() {
                return EC_ConsumeTotalAmount;
            }

            public void setEC_ConsumeTotalAmount(double EC_ConsumeTotalAmount) {
                this.EC_ConsumeTotalAmount = EC_ConsumeTotalAmount;
            }

            public String getEC_CreatorTime() {
                return EC_CreatorTime;
            }

            public void setEC_CreatorTime(String EC_CreatorTime) {
                this.EC_CreatorTime = EC_CreatorTime;
            }

            public String getEC_Creator() {
                return EC_Creator;
            }

            public void setEC_Creator(String EC_Creator) {
                this.EC_Creator = EC_Creator;
            }

            public String getSM_GID() {
                return SM_GID;
            }

            public void setSM_GID(String SM_GID) {
                this.SM_GID = SM_GID;
            }

            public String getCY_GID() {
                return CY_GID;
            }

            public void setCY_GID(String CY_GID) {
                this.CY_GID = CY_GID;
            }

            public String getIsUpdateNullAggregateAmount() {
                return IsUpdateNullAggregateAmount;
            }

            public void setIsUpdateNullAggregateAmount(String isUpdateNullAggregateAmount) {
                IsUpdateNullAggregateAmount = isUpdateNullAggregateAmount;
            }

            /**
             * Stored as a double, so a whole-number count comes back as, for example, 3.0 rather
             * than 3.
             */
            public double getCouponNum() {
                return CouponNum;
            }

            public void setCouponNum(double couponNum) {
                CouponNum = couponNum;
            }

            /**
             * Declared apart from the other fields, but it is still an instance field and takes
             * part in serialization like the rest. Its accessors follow the boolean naming
             * convention, setCheck and isCheck.
             */
            private boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * The parameter is named check, so the bare field name refers to the field.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }
        }

        public void setPageTotal(int PageTotal) {
            this.PageTotal = PageTotal;
        }

        public int getPageTotal() {
            return PageTotal;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setDataCount(int DataCount) {
            this.DataCount = DataCount;
        }

        public int getDataCount() {
            return DataCount;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        /**
         * Null until setDataList is called; an empty reply page and a missing list look different
         * to callers.
         */
        private List<DataList> DataList;

        public void setDataList(List<DataList> DataList) {
            this.DataList = DataList;
        }

        /**
         * Returns the stored list reference, not a copy.
         */
        public List<DataList> getDataList() {
            return DataList;
        }

        /**
         * StatisticsInfo, TrendData and SmsCode are plain string slots with no format checks; they
         * stay null unless set.
         */
        public void setStatisticsInfo(String StatisticsInfo) {
            this.StatisticsInfo = StatisticsInfo;
        }

        public String getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setTrendData(String TrendData) {
            this.TrendData = TrendData;
        }

        public String getTrendData() {
            return TrendData;
        }

        public void setSmsCode(String SmsCode) {
            this.SmsCode = SmsCode;
        }

        public String getSmsCode() {
            return SmsCode;
        }

        /**
         * Java allows fields to be declared after the methods that use them, so these are ordinary
         * instance fields and are serialized like the others.
         */
        private String StatisticsInfo;
        private String TrendData;
        private String SmsCode;
    }

}
