/*
 * Holds a result made of a success flag, a code, a message and a Data object with paging numbers,
 * strings and a list of DataList rows. Unlike BatchAountBean, statistics arrive here as a single
 * String, and each row is flat with no nested list. Every setter only stores its argument and
 * every getter only returns it, so unset fields read back as false, 0.0 or null. Data and DataList
 * are inner (non-static) classes, so a Data is created from an existing bean and a DataList from
 * an existing Data.
 */
package com.calvalio.android.yunpu.goods.consume.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 批量盘点详情bean
 */
public class BatchAountDetailBean {


    /**
     * Starts false, so a bean that was never given a value reports failure; code and msg start
     * null.
     */
    private boolean success;
    private String code;
    private String msg;
    /**
     * Null until setData is called; nothing here builds a Data, so readers must check it before
     * reaching getDataList.
     */
    private Data data;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return this.data;
    }

    /**
     * Built as bean.new Data(); as an inner class, it keeps a hidden reference to the bean that
     * created it.
     */
    public class Data implements Serializable {
        /**
         * A plain String here, whereas BatchAountBean and SurplusStockBean hold a StatisticsInfo
         * object under the same name, so any totals it carries must be parsed by the caller.
         */
        private String StatisticsInfo;
        /**
         * Paging values are doubles and must be cast before use as a list index: a PageSize of
         * 20.0 becomes (int) 20.0 = 20, and a fractional value is truncated toward zero.
         */
        private double PageTotal;
        private List<DataList> DataList;
        private double PageSize;

        public double getPageTotal() {
            return PageTotal;
        }

        public void setPageTotal(double pageTotal) {
            this.PageTotal = pageTotal;
        }

        public double getPageSize() {
            return PageSize;
        }

        public void setPageSize(double pageSize) {
            this.PageSize = pageSize;
        }

        /**
         * Like PageTotal and PageSize, these start at 0.0, so an unset PageIndex cannot be told
         * apart from an explicit zero.
         */
        private double DataCount;
        private double PageIndex;
        private String TrendData;
        private String SmsCode;

        public double getDataCount() {
            return DataCount;
        }

        public void setDataCount(double dataCount) {
            this.DataCount = dataCount;
        }

        public double getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(double pageIndex) {
            this.PageIndex = pageIndex;
        }

        public List<DataList> getDataList() {
            return DataList;
        }

        /**
         * Keeps the caller's list itself, not a copy; a null argument leaves getDataList returning
         * null rather than an empty list.
         */
        public void setDataList(List<DataList> dataList) {
            DataList = dataList;
        }

        public String getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setStatisticsInfo(String statisticsInfo) {
            StatisticsInfo = statisticsInfo;
        }

        public String getTrendData() {
            return TrendData;
        }

        public void setTrendData(String trendData) {
            TrendData = trendData;
        }

        public String getSmsCode() {
            return SmsCode;
        }

        public void setSmsCode(String smsCode) {
            SmsCode = smsCode;
        }

        /**
         * Flat row, created as data.new DataList(), whose twenty-two fields match
         * CheckingGoodsList in BatchAountBean by name and type; the two are unrelated types, so
         * values are copied between them only field by field.
         */
        public class DataList implements Serializable {
            private String GID;
            private String SC_GID;
            private String SM_GID;
            private String CY_GID;
            /**
             * This field and the five doubles below it are stored independently; nothing here
             * derives SCD_TotalMoney, SCD_GainMoney or SCD_LossMoney from the two number fields
             * and SCD_ReferencePrice.
             */
            private double SCD_RealityNumber;
            private double SCD_ActuallyNumber;
            private double SCD_LossMoney;
            private double SCD_GainMoney;
            private double SCD_TotalMoney;
            private double SCD_ReferencePrice;
            /**
             * SCD_CreateTime and the other String fields hold text with no format check, so any
             * value such as SCD_ProduceDate or SCD_ShelfLife must be parsed by whoever reads it.
             */
            private String SCD_CreateTime;
            private String SCD_Remark;
            private String PM_GID;
            private String PM_Code;
            private String PM_Name;
            private String PM_Modle;
            private String PM_Metering;
            private String SP_GID;
            private String SCD_Creator;
            private String SCD_Brokerage;
            private String SCD_ProduceDate;
            private String SCD_ShelfLife;

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getSC_GID() {
                return SC_GID;
            }

            public void setSC_GID(String SC_GID) {
                this.SC_GID = SC_GID;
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

            /**
             * Returns 0.0 when the value was never set, the same as an explicit zero. Doubles also
             * hold binary fractions, so 0.1 + 0.2 computed from two such values gives
             * 0.30000000000000004.
             */
            public double getSCD_RealityNumber() {
                return SCD_RealityNumber;
            }

            public void setSCD_RealityNumber(double SCD_RealityNumber) {
                this.SCD_RealityNumber = SCD_RealityNumber;
            }

            public double getSCD_ActuallyNumber() {
                return SCD_ActuallyNumber;
            }

            public void setSCD_ActuallyNumber(double SCD_ActuallyNumber) {
                this.SCD_ActuallyNumber = SCD_ActuallyNumber;
            }

            public double getSCD_LossMoney() {
                return SCD_LossMoney;
            }

            public void setSCD_LossMoney(double SCD_LossMoney) {
                this.SCD_LossMoney = SCD_LossMoney;
            }

            public double getSCD_GainMoney() {
                return SCD_GainMoney;
            }

            public void setSCD_GainMoney(double SCD_GainMoney) {
                this.SCD_GainMoney = SCD_GainMoney;
            }

            public double getSCD_TotalMoney() {
                return SCD_TotalMoney;
            }

            public void setSCD_TotalMoney(double SCD_TotalMoney) {
                this.SCD_TotalMoney = SCD_TotalMoney;
            }

            public double getSCD_ReferencePrice() {
                return SCD_ReferencePrice;
            }

            public void setSCD_ReferencePrice(double SCD_ReferencePrice) {
                this.SCD_ReferencePrice = SCD_ReferencePrice;
            }

            public String getSCD_CreateTime() {
                return SCD_CreateTime;
            }

            public void setSCD_CreateTime(String SCD_CreateTime) {
                this.SCD_CreateTime = SCD_CreateTime;
            }

            public String getSCD_Remark() {
                return SCD_Remark;
            }

            public void setSCD_Remark(String SCD_Remark) {
                this.SCD_Remark = SCD_Remark;
            }

            public String getPM_GID() {
                return PM_GID;
            }

            public void setPM_GID(String PM_GID) {
                this.PM_GID = PM_GID;
            }

            public String getPM_Code() {
                return PM_Code;
            }

            public void setPM_Code(String PM_Code) {
                this.PM_Code = PM_Code;
            }

            public String getPM_Name() {
                return PM_Name;
            }

            public void setPM_Name(String PM_Name) {
                this.PM_Name = PM_Name;
            }

            public String getPM_Modle() {
                return PM_Modle;
            }

            public void setPM_Modle(String PM_Modle) {
                this.PM_Modle = PM_Modle;
            }

            public String getPM_Metering() {
                return PM_Metering;
            }

            public void setPM_Metering(String PM_Metering) {
                this.PM_Metering = PM_Metering;
            }

            public String getSP_GID() {
                return SP_GID;
            }

            public void setSP_GID(String SP_GID) {
                this.SP_GID = SP_GID;
            }

            public String getSCD_Creator() {
                return SCD_Creator;
            }

            public void setSCD_Creator(String SCD_Creator) {
                this.SCD_Creator = SCD_Creator;
            }

            public String getSCD_Brokerage() {
                return SCD_Brokerage;
            }

            public void setSCD_Brokerage(String SCD_Brokerage) {
                this.SCD_Brokerage = SCD_Brokerage;
            }

            public String getSCD_ProduceDate() {
                return SCD_ProduceDate;
            }

            public void setSCD_ProduceDate(String SCD_ProduceDate) {
                this.SCD_ProduceDate = SCD_ProduceDate;
            }

            public String getSCD_ShelfLife() {
                return SCD_ShelfLife;
            }

            public void setSCD_ShelfLife(String SCD_ShelfLife) {
                this.SCD_ShelfLife = SCD_ShelfLife;
            }
        }
    }
}
