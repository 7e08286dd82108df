/*
 * Holds a result made of a success flag, a code, a message and a Data object with paging numbers,
 * two strings, a StatisticsInfo holding two BigDecimal totals and a list of DataList rows. Every
 * setter stores its argument as given and every getter returns it, with no checks or conversions.
 * The totals are BigDecimal while per-row amounts are double, so combining them needs an explicit
 * conversion such as BigDecimal.valueOf(row.getStockMoney()). The nested classes are inner
 * (non-static) classes, so each is created from an instance of the class around it, for example
 * bean.new Data().
 */
package com.calvalio.android.yunpu.goods.consume.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 剩余库存bean
 */
public class SurplusStockBean implements Serializable {
    /**
     * success starts false; code, msg and data start null until their setters run.
     */
    private boolean success;
    private String code;
    private String msg;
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
     * Inner class of the bean; because both implement Serializable, serializing a Data also writes
     * the enclosing bean through the hidden outer reference.
     */
    public class Data implements Serializable {
        /**
         * Named like its type; in setStatisticsInfo the bare name on the left resolves to this
         * field, because Java prefers a variable over a type when both fit.
         */
        private StatisticsInfo StatisticsInfo;
        /**
         * Paging values are doubles; for example, a PageIndex of 1.0 must be cast with (int)
         * before use as an index, giving 1.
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
         * The given list is stored as is, not copied, and a null argument makes getDataList return
         * null.
         */
        public void setDataList(List<DataList> dataList) {
            DataList = dataList;
        }

        public StatisticsInfo getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setStatisticsInfo(StatisticsInfo statisticsInfo) {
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
         * Unlike the double fields elsewhere, these totals are BigDecimal, so they start null
         * instead of 0.0 and must be null-checked before arithmetic. BigDecimal built from strings
         * keeps decimal digits exactly, so "0.1" plus "0.2" gives 0.3.
         */
        public class StatisticsInfo implements Serializable {
            private BigDecimal SurplusTotalMoney;
            private BigDecimal SurplusTotalAmount;

            public void setSurplusTotalMoney(BigDecimal SurplusTotalMoney) {
                this.SurplusTotalMoney = SurplusTotalMoney;
            }

            public BigDecimal getSurplusTotalMoney() {
                return this.SurplusTotalMoney;
            }

            public void setSurplusTotalAmount(BigDecimal SurplusTotalAmount) {
                this.SurplusTotalAmount = SurplusTotalAmount;
            }

            public BigDecimal getSurplusTotalAmount() {
                return this.SurplusTotalAmount;
            }
        }

        /**
         * One row, created as data.new DataList(), holding text fields, three doubles and a
         * visiable flag; values are stored as given, and nothing relates a row to the totals in
         * StatisticsInfo.
         */
        public class DataList implements Serializable{
            private String PM_BigImg;
            private String PM_Name;
            private String PM_GID;
            private String PM_Brand;
            private String PT_Name;
            private String PT_GID;
            private String PM_Modle;
            private String PM_Code;
            /**
             * SPD_PurchasePrice, SPD_SurplusStock and StockMoney are separate doubles. StockMoney
             * is not computed here from the other two, so for a price of 2.5 and a stock of 4 it
             * holds whatever was set rather than 10.0.
             */
            private double SPD_PurchasePrice;
            private double SPD_SurplusStock;
            private double StockMoney;
            private String GID;
            /**
             * SPD_ShelfLife, SPD_ProduceDate and SPD_DueTime are plain strings; nothing here
             * parses or compares them.
             */
            private String SPD_ShelfLife;
            private String SPD_ProduceDate;
            private String SPD_DueTime;
            /**
             * Starts false and changes only through setVisiable; no other field or method here
             * reads it.
             */
            private boolean visiable;

            public boolean isVisiable() {
                return visiable;
            }

            public void setVisiable(boolean visiable) {
                this.visiable = visiable;
            }

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getPM_BigImg() {
                return PM_BigImg;
            }

            public void setPM_BigImg(String PM_BigImg) {
                this.PM_BigImg = PM_BigImg;
            }

            public String getPM_Name() {
                return PM_Name;
            }

            public void setPM_Name(String PM_Name) {
                this.PM_Name = PM_Name;
            }

            public String getPM_GID() {
                return PM_GID;
            }

            public void setPM_GID(String PM_GID) {
                this.PM_GID = PM_GID;
            }

            public String getPT_Name() {
                return PT_Name;
            }

            public void setPT_Name(String PT_Name) {
                this.PT_Name = PT_Name;
            }

            public String getPT_GID() {
                return PT_GID;
            }

            public void setPT_GID(String PT_GID) {
                this.PT_GID = PT_GID;
            }

            public String getPM_Modle() {
                return PM_Modle;
            }

            public void setPM_Modle(String PM_Modle) {
                this.PM_Modle = PM_Modle;
            }

            public String getPM_Code() {
                return PM_Code;
            }

            public void setPM_Code(String PM_Code) {
                this.PM_Code = PM_Code;
            }

            public double getSPD_PurchasePrice() {
                return SPD_PurchasePrice;
            }

            public void setSPD_PurchasePrice(double SPD_PurchasePrice) {
                this.SPD_PurchasePrice = SPD_PurchasePrice;
            }

            public double getSPD_SurplusStock() {
                return SPD_SurplusStock;
            }

            public void setSPD_SurplusStock(double SPD_SurplusStock) {
                this.SPD_SurplusStock = SPD_SurplusStock;
            }

            public double getStockMoney() {
                return StockMoney;
            }

            public void setStockMoney(double stockMoney) {
                StockMoney = stockMoney;
            }

            public String getSPD_ShelfLife() {
                return SPD_ShelfLife;
            }

            public void setSPD_ShelfLife(String SPD_ShelfLife) {
                this.SPD_ShelfLife = SPD_ShelfLife;
            }

            public String getSPD_ProduceDate() {
                return SPD_ProduceDate;
            }

            public void setSPD_ProduceDate(String SPD_ProduceDate) {
                this.SPD_ProduceDate = SPD_ProduceDate;
            }

            public String getSPD_DueTime() {
                return SPD_DueTime;
            }

            public void setSPD_DueTime(String SPD_DueTime) {
                this.SPD_DueTime = SPD_DueTime;
            }

            public String getPM_Brand() {
                return PM_Brand;
            }

            public void setPM_Brand(String PM_Brand) {
                this.PM_Brand = PM_Brand;
            }
        }
    }
}
