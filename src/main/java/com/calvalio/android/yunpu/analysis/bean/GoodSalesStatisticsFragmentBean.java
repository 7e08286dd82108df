/*
 * Holds a goods-sales statistics response as plain fields: a success flag, a code and message
 * string, and one Data object. Data carries paging counters, a list of per-item DataList rows, one
 * StatisticsInfo of totals, a list of TrendData points and a SmsCode string. Every member is a
 * private field whose getter and setter store and return the value unchanged, with no checks or
 * conversions. The nested classes are inner classes, so each instance is tied to an enclosing one:
 * a DataList, StatisticsInfo or TrendData needs a Data, and a Data needs the outer bean.
 */
package com.calvalio.android.yunpu.analysis.bean;

import java.math.BigDecimal;
import java.util.List;

public class GoodSalesStatisticsFragmentBean {
    public void setSuccess(boolean success) {
        this.success = success;
    }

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
     * Until a setter runs, success is false and code, msg and data are null, so a caller reading
     * getData() must handle a null Data when nothing has been stored.
     */
    private boolean success;
    private String code;
    private String msg;
    private Data data;

    /**
     * Data is a non-static inner class, so creating one outside this bean's own code takes an
     * existing bean, as in bean.new Data().
     */
    public class Data{
        /**
         * Each of these fields shares its name with its type (DataList, StatisticsInfo,
         * TrendData); Java keeps type and variable names apart, so List<DataList> still names the
         * nested class.
         */
        private List<DataList> DataList;

        private StatisticsInfo StatisticsInfo;
        private List<TrendData> TrendData;

        private String SmsCode;

        /**
         * The four paging figures are doubles, so a page index of 3 comes back as 3.0 and must be
         * cast, as in (int) getPageIndex(), before use as an index; all four are 0.0 until set.
         */
        private double PageTotal;
        private double PageSize;
        private double DataCount;
        private double PageIndex;

        /**
         * Returns the stored value as is; nothing here derives it from DataCount and PageSize, so
         * the three can disagree if they are set separately.
         */
        public double getPageTotal() {
            return PageTotal;
        }

        public void setPageTotal(double pageTotal) {
            PageTotal = pageTotal;
        }

        public double getPageSize() {
            return PageSize;
        }

        public void setPageSize(double pageSize) {
            PageSize = pageSize;
        }

        public double getDataCount() {
            return DataCount;
        }

        public void setDataCount(double dataCount) {
            DataCount = dataCount;
        }

        public double getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(double pageIndex) {
            PageIndex = pageIndex;
        }

        /**
         * The fully qualified return type names the same nested DataList class as the field
         * declaration; the stored list itself is returned, so changes made through it show in this
         * bean, and an unset field returns null.
         */
        public List<com.calvalio.android.yunpu.analysis.bean.GoodSalesStatisticsFragmentBean.Data.DataList> getDataList() {
            return DataList;
        }

        public void setDataList(List<com.calvalio.android.yunpu.analysis.bean.GoodSalesStatisticsFragmentBean.Data.DataList> dataList) {
            DataList = dataList;
        }

        /**
         * Returns the single totals object, or null when none was set; unlike the rows and trend
         * points it is not a list.
         */
        public com.calvalio.android.yunpu.analysis.bean.GoodSalesStatisticsFragmentBean.Data.StatisticsInfo getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setStatisticsInfo(com.calvalio.android.yunpu.analysis.bean.GoodSalesStatisticsFragmentBean.Data.StatisticsInfo statisticsInfo) {
            StatisticsInfo = statisticsInfo;
        }

        /**
         * Returns the trend list in whatever order it was set, since nothing here sorts or filters
         * it.
         */
        public List<com.calvalio.android.yunpu.analysis.bean.GoodSalesStatisticsFragmentBean.Data.TrendData> getTrendData() {
            return TrendData;
        }

        public void setTrendData(List<com.calvalio.android.yunpu.analysis.bean.GoodSalesStatisticsFragmentBean.Data.TrendData> trendData) {
            TrendData = trendData;
        }

        public String getSmsCode() {
            return SmsCode;
        }

        /**
         * Stores SmsCode as given; nothing in this bean reads or checks it.
         */
        public void setSmsCode(String smsCode) {
            SmsCode = smsCode;
        }

        /**
         * DataList is nested inside Data, so a row is built with data.new DataList(); it mixes
         * String fields such as PM_GID, PM_Name, PM_Code and PT_Name with double amounts.
         */
        public class DataList{
                private double DisAmount;
            private double DisTotalMoney;
            /**
             * Number and PM_IsService are doubles like the money fields, so a test such as
             * getPM_IsService() == 1 compares doubles, and a whole count of 2 reads back as 2.0.
             */
            private double Number;
            private double PM_IsService;
            private String PM_BigImg;
            private double PM_PurchasePrice;
            private double PM_UnitPrice;
            private String PM_Code;
            private String PM_Modle;
            private String PM_Name;
            private String PM_GID;
            private String PT_Name;

            /**
             * TotalCost and TotalMoney are stored values; nothing here computes them from Number
             * and the unit or purchase price.
             */
            private double TotalCost;
            private double PM_OriginalPrice;

            private double TotalMoney;

            private String PM_Brand;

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

            public double getPM_UnitPrice() {
                return PM_UnitPrice;
            }

            public void setPM_UnitPrice(double PM_UnitPrice) {
                this.PM_UnitPrice = PM_UnitPrice;
            }

            public double getPM_PurchasePrice() {
                return PM_PurchasePrice;
            }

            public void setPM_PurchasePrice(double PM_PurchasePrice) {
                this.PM_PurchasePrice = PM_PurchasePrice;
            }

            public String getPM_BigImg() {
                return PM_BigImg;
            }

            public void setPM_BigImg(String PM_BigImg) {
                this.PM_BigImg = PM_BigImg;
            }

            public double getNumber() {
                return Number;
            }

            public void setNumber(double number) {
                Number = number;
            }

            public double getPM_IsService() {
                return PM_IsService;
            }

            public void setPM_IsService(double PM_IsService) {
                this.PM_IsService = PM_IsService;
            }

            public double getDisTotalMoney() {
                return DisTotalMoney;
            }

            public void setDisTotalMoney(double disTotalMoney) {
                DisTotalMoney = disTotalMoney;
            }

            public double getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(double totalMoney) {
                TotalMoney = totalMoney;
            }

            public double getTotalCost() {
                return TotalCost;
            }

            public void setTotalCost(double totalCost) {
                TotalCost = totalCost;
            }

            public double getDisAmount() {
                return DisAmount;
            }

            public void setDisAmount(double disAmount) {
                DisAmount = disAmount;
            }

            public double getPM_OriginalPrice() {
                return PM_OriginalPrice;
            }

            public void setPM_OriginalPrice(double PM_OriginalPrice) {
                this.PM_OriginalPrice = PM_OriginalPrice;
            }

            public String getPM_Brand() {
                return PM_Brand;
            }

            public void setPM_Brand(String PM_Brand) {
                this.PM_Brand = PM_Brand;
            }

            public String getPT_Name() {
                return PT_Name;
            }

            public void setPT_Name(String PT_Name) {
                this.PT_Name = PT_Name;
            }
        }
        /**
         * StatisticsInfo holds one set of totals for the whole result; its double fields read 0.0
         * and its BigDecimal fields null until set.
         */
        public class StatisticsInfo{
            private double DataCount;

            private double Monetary;
            private double DiscountMoney;
            private double AllNumber;
            private double FavorableMoney;
            private double DisAmount;
            /**
             * GrossMargin and CostMoney are BigDecimal while every other amount here is double, so
             * they need BigDecimal arithmetic or a doubleValue() call, and calling doubleValue()
             * on an unset one throws NullPointerException.
             */
            private BigDecimal GrossMargin;
        private BigDecimal CostMoney;
            private double IntegralAmount;
            private double RefundAmount;

            public double getDataCount() {
                return DataCount;
            }

            public void setDataCount(double dataCount) {
                DataCount = dataCount;
            }

            public double getMonetary() {
                return Monetary;
            }

            public void setMonetary(double monetary) {
                Monetary = monetary;
            }

            public double getDiscountMoney() {
                return DiscountMoney;
            }

            public void setDiscountMoney(double discountMoney) {
                DiscountMoney = discountMoney;
            }

            public double getAllNumber() {
                return AllNumber;
            }

            public void setAllNumber(double allNumber) {
                AllNumber = allNumber;
            }

            public double getFavorableMoney() {
                return FavorableMoney;
            }

            public void setFavorableMoney(double favorableMoney) {
                FavorableMoney = favorableMoney;
            }

            public double getDisAmount() {
                return DisAmount;
            }

            public void setDisAmount(double disAmount) {
                DisAmount = disAmount;
            }

            public BigDecimal getGrossMargin() {
                return GrossMargin;
            }

            public void setGrossMargin(BigDecimal grossMargin) {
                GrossMargin = grossMargin;
            }

            public BigDecimal getCostMoney() {
                return CostMoney;
            }

            public void setCostMoney(BigDecimal costMoney) {
                CostMoney = costMoney;
            }

            public double getIntegralAmount() {
                return IntegralAmount;
            }

            public void setIntegralAmount(double integralAmount) {
                IntegralAmount = integralAmount;
            }

            public double getRefundAmount() {
                return RefundAmount;
            }

            public void setRefundAmount(double refundAmount) {
                RefundAmount = refundAmount;
            }
        }
        /**
         * One point of a series: Date is kept as text and never parsed here, and GrossMargin is a
         * double, unlike the BigDecimal field of the same name in StatisticsInfo.
         */
        public class TrendData{
            private String Date;
            private double Monetary;
            private double GrossMargin;

            public String getDate() {
                return Date;
            }

            public void setDate(String date) {
                Date = date;
            }

            public double getMonetary() {
                return Monetary;
            }

            public void setMonetary(double monetary) {
                Monetary = monetary;
            }

            public double getGrossMargin() {
                return GrossMargin;
            }

            public void setGrossMargin(double grossMargin) {
                GrossMargin = grossMargin;
            }
        }
    }
}
