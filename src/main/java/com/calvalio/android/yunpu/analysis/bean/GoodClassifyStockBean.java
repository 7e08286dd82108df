/*
 * Holds a goods-category stock response: status fields over a paged Data block whose DataList rows
 * carry a category name, a stock number and a total cost. Paging counters sit beside
 * StatisticsInfo, TrendData and SmsCode strings in the same Data object. There are no
 * SerializedName annotations, so JSON keys must match field names such as PT_Name and DataList
 * exactly as declared. The bean and its inner classes are Serializable, so a parsed page can
 * travel in one piece.
 */
package com.calvalio.android.yunpu.analysis.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类剩余库存
 */

public class GoodClassifyStockBean implements Serializable {

    private String code;
    private String msg;
    private Data data;
    /**
     * Primitive boolean, so an absent flag reads as false, the same as an explicit failure.
     */
    private boolean success;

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
     * A non-static inner class: each Data keeps a hidden reference to its enclosing bean, which
     * must also be Serializable for Data to serialize.
     */
    public class Data implements Serializable {

        /**
         * Paging values are doubles, so a JSON value of 3 reads back as 3.0 and needs a cast
         * before use as an index or count.
         */
        private double PageTotal;
        private double PageSize;
        private double DataCount;
        private double PageIndex;
        private String StatisticsInfo;
        private String TrendData;
        private String SmsCode;
        /**
         * The field shares its name with the row type; within Data, List<DataList> names the inner
         * class, and the field is reached through its accessors.
         */
        private List<DataList> DataList;

        public double getPageTotal() {
            return PageTotal;
        }

        public void setPageTotal(double PageTotal) {
            this.PageTotal = PageTotal;
        }

        public double getPageSize() {
            return PageSize;
        }

        public void setPageSize(double PageSize) {
            this.PageSize = PageSize;
        }

        public double getDataCount() {
            return DataCount;
        }

        public void setDataCount(double DataCount) {
            this.DataCount = DataCount;
        }

        public double getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(double PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setDataList(List<DataList> DataList) {
            this.DataList = DataList;
        }

        public List<DataList> getDataList() {
            return DataList;
        }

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
         * Each DataList carries a hidden reference to an enclosing Data, so serializing a row also
         * writes that enclosing object when one is set.
         */
        public class DataList implements Serializable {

            /**
             * All three row values are Strings; stock and cost arrive unparsed and need conversion
             * before arithmetic.
             */
            private String PT_Name;
            private String StockNum;
            private String TotalCost;

            public void setPT_Name(String PT_Name) {
                this.PT_Name = PT_Name;
            }

            public String getPT_Name() {
                return PT_Name;
            }

            public void setStockNum(String StockNum) {
                this.StockNum = StockNum;
            }

            public String getStockNum() {
                return StockNum;
            }

            public void setTotalCost(String TotalCost) {
                this.TotalCost = TotalCost;
            }

            public String getTotalCost() {
                return TotalCost;
            }
        }
    }
}
