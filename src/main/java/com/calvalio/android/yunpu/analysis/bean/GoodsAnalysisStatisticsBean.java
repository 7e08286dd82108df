/*
 * Holds a goods-analysis statistics response: a success flag, a code and message, and one Data
 * object with int paging counters, a DataList row list, one StatisticsInfo, a TrendData list and a
 * SmsCode string. Each field is private and reached only through a getter and setter that pass the
 * value through unchanged. DataList, StatisticsInfo and TrendData are inner classes of the outer
 * bean rather than of Data, so creating one takes a bean instance, not a Data. Counts are int and
 * every amount is double, GrossMargin and CostMoney included.
 */
package com.calvalio.android.yunpu.analysis.bean;

import java.util.List;

public class GoodsAnalysisStatisticsBean {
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
     * Defaults are false for success and null for code, msg and data until the setters run.
     */
    private boolean success;
    private String code;
    private String msg;
    private Data data;

    /**
     * Data declares no classes of its own; its row, totals and trend fields use the outer bean's
     * inner classes, so those objects are created with bean.new DataList() and the like, not from
     * a Data.
     */
    public class Data{
        private List<DataList> DataList;

        private StatisticsInfo StatisticsInfo;
        private List<TrendData> TrendData;

        private String SmsCode;

        /**
         * The paging values are int, so they can serve as indexes and loop bounds without a cast;
         * each is 0 until set.
         */
        private int PageTotal;
        private int PageSize;
        private int DataCount;
        private int PageIndex;

        public void setPageTotal(int PageTotal) {
            this.PageTotal = PageTotal;
        }

        /**
         * Returns the stored total as is; nothing here computes it from DataCount and PageSize, so
         * the values can disagree if set separately.
         */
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

        public void setDataList(List<DataList> DataList) {
            this.DataList = DataList;
        }

        /**
         * Returns the stored list itself, or null if none was set, so a caller iterating it has to
         * check for null first; changes made through the returned list show in this Data.
         */
        public List<DataList> getDataList() {
            return DataList;
        }

        public void setStatisticsInfo(StatisticsInfo StatisticsInfo) {
            this.StatisticsInfo = StatisticsInfo;
        }

        public StatisticsInfo getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setTrendData(List<TrendData> TrendData) {
            this.TrendData = TrendData;
        }

        /**
         * Trend points come back in the order the list was set, since nothing here sorts them.
         */
        public List<TrendData> getTrendData() {
            return TrendData;
        }

        public void setSmsCode(String SmsCode) {
            this.SmsCode = SmsCode;
        }

        public String getSmsCode() {
            return SmsCode;
        }

    }

    /**
     * One goods row: identifiers and text in String fields, amounts in double, and Number and
     * PM_IsService as int.
     */
    public class DataList{
        private double DisAmount;
        /**
         * Holds whole values only; setNumber and setPM_IsService take an int, so a caller holding
         * a double must cast, which drops any fraction (2.7 becomes 2).
         */
        private int Number;
        private int PM_IsService;
        private double DisTotalMoney;
        private double PM_PurchasePrice;
        private double PM_UnitPrice;
        /**
         * TotalCost and TotalMoney are stored as given, not computed from Number and the unit or
         * purchase price.
         */
        private double TotalCost;
        private double TotalMoney;
        private double PM_OriginalPrice;
        private String PM_BigImg;
        private String PM_Code;
        private String PM_Modle;
        private String PM_Name;
        private String PM_GID;
        private String PM_Brand;
        private String PT_Name;

        public void setPM_GID(String PM_GID) {
            this.PM_GID = PM_GID;
        }

        public String getPM_GID() {
            return PM_GID;
        }

        public void setPM_Name(String PM_Name) {
            this.PM_Name = PM_Name;
        }

        public String getPM_Name() {
            return PM_Name;
        }

        public void setPM_Modle(String PM_Modle) {
            this.PM_Modle = PM_Modle;
        }

        public String getPM_Modle() {
            return PM_Modle;
        }

        public void setPM_Code(String PM_Code) {
            this.PM_Code = PM_Code;
        }

        public String getPM_Code() {
            return PM_Code;
        }

        public void setPM_UnitPrice(double PM_UnitPrice) {
            this.PM_UnitPrice = PM_UnitPrice;
        }

        public double getPM_UnitPrice() {
            return PM_UnitPrice;
        }

        public void setPM_PurchasePrice(double PM_PurchasePrice) {
            this.PM_PurchasePrice = PM_PurchasePrice;
        }

        public double getPM_PurchasePrice() {
            return PM_PurchasePrice;
        }

        public void setPM_BigImg(String PM_BigImg) {
            this.PM_BigImg = PM_BigImg;
        }

        public String getPM_BigImg() {
            return PM_BigImg;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public int getNumber() {
            return Number;
        }

        public void setPM_IsService(int PM_IsService) {
            this.PM_IsService = PM_IsService;
        }

        public int getPM_IsService() {
            return PM_IsService;
        }

        public void setDisTotalMoney(double DisTotalMoney) {
            this.DisTotalMoney = DisTotalMoney;
        }

        public double getDisTotalMoney() {
            return DisTotalMoney;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalCost(double TotalCost) {
            this.TotalCost = TotalCost;
        }

        public double getTotalCost() {
            return TotalCost;
        }

        public void setDisAmount(double DisAmount) {
            this.DisAmount = DisAmount;
        }

        public double getDisAmount() {
            return DisAmount;
        }

        public void setPM_OriginalPrice(double PM_OriginalPrice) {
            this.PM_OriginalPrice = PM_OriginalPrice;
        }

        public double getPM_OriginalPrice() {
            return PM_OriginalPrice;
        }

        public void setPM_Brand(String PM_Brand) {
            this.PM_Brand = PM_Brand;
        }

        public String getPM_Brand() {
            return PM_Brand;
        }

        public void setPT_Name(String PT_Name) {
            this.PT_Name = PT_Name;
        }

        public String getPT_Name() {
            return PT_Name;
        }

    }

    /**
     * Totals for the whole result: DataCount and AllNumber are int and the other seven fields
     * double.
     */
    public class StatisticsInfo{
        private int DataCount;
        private int AllNumber;
        private double Monetary;
        private double DiscountMoney;
        private double FavorableMoney;
        private double DisAmount;
        /**
         * GrossMargin and CostMoney are double here and read 0.0 when unset, so an unset value
         * cannot be told apart from a real zero.
         */
        private double GrossMargin;
        private double CostMoney;
        private double IntegralAmount;

        public void setDataCount(int DataCount) {
            this.DataCount = DataCount;
        }

        public int getDataCount() {
            return DataCount;
        }

        public void setMonetary(double Monetary) {
            this.Monetary = Monetary;
        }

        public double getMonetary() {
            return Monetary;
        }

        public void setDiscountMoney(double DiscountMoney) {
            this.DiscountMoney = DiscountMoney;
        }

        public double getDiscountMoney() {
            return DiscountMoney;
        }

        public void setAllNumber(int AllNumber) {
            this.AllNumber = AllNumber;
        }

        public int getAllNumber() {
            return AllNumber;
        }

        public void setFavorableMoney(double FavorableMoney) {
            this.FavorableMoney = FavorableMoney;
        }

        public double getFavorableMoney() {
            return FavorableMoney;
        }

        public void setDisAmount(double DisAmount) {
            this.DisAmount = DisAmount;
        }

        public double getDisAmount() {
            return DisAmount;
        }

        public void setGrossMargin(double GrossMargin) {
            this.GrossMargin = GrossMargin;
        }

        public double getGrossMargin() {
            return GrossMargin;
        }

        public void setCostMoney(double CostMoney) {
            this.CostMoney = CostMoney;
        }

        public double getCostMoney() {
            return CostMoney;
        }

        public void setIntegralAmount(double IntegralAmount) {
            this.IntegralAmount = IntegralAmount;
        }

        public double getIntegralAmount() {
            return IntegralAmount;
        }

    }

    /**
     * One trend point: Date is an unparsed String, while Monetary and GrossMargin are doubles that
     * read 0.0 when unset.
     */
    public class TrendData{
        private String Date;
        private double Monetary;
        private double GrossMargin;

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getDate() {
            return Date;
        }

        public void setMonetary(double Monetary) {
            this.Monetary = Monetary;
        }

        public double getMonetary() {
            return Monetary;
        }

        public void setGrossMargin(double GrossMargin) {
            this.GrossMargin = GrossMargin;
        }

        public double getGrossMargin() {
            return GrossMargin;
        }

    }
}
