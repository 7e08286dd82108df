/*
 * Wraps a status result (success flag, code and message) around a Data page object. That page
 * holds paging numbers (total, size, index and count), three free-form Strings and a list of
 * DataList item records. The nesting is three levels deep, and each level is a non-static inner
 * class that implements Serializable, so an item is tied to its page and the page to the outer
 * bean. The accessors only store and return values; nothing computes paging or checks that the
 * list length matches the page size.
 */
package com.calvalio.android.yunpu.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Neither this class nor its nested classes declares a serialVersionUID, so the runtime derives
 * one from each class's shape. Changing fields therefore stops earlier serialized copies from
 * loading.
 */
public class GetHardwarePageListBean implements Serializable {

    private boolean success;
    private String code;
    private String msg;
    private Data data;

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
     * To build one outside deserialization, an outer bean is needed first, as in bean.new Data();
     * each item then comes from data.new DataList().
     */
    public class Data implements Serializable {

        /**
         * The paging values are doubles, so using one as an index or loop bound needs a cast, and
         * (int) truncates: 2.9 becomes 2.
         */
        private double PageTotal;
        private double PageSize;
        private double PageIndex;
        /**
         * Independent of DataList.size(); nothing keeps the two in step, so a page can report 25
         * while its list holds 10.
         */
        private double DataCount;
        private String StatisticsInfo;
        private String TrendData;
        private String SmsCode;
        /**
         * This field shares its name with the nested class DataList. Java tells them apart by
         * context: in an expression DataList means this field, and in a type position it means the
         * class.
         */
        private List<DataList> DataList;

        public double getPageTotal() {
            return PageTotal;
        }

        public void setPageTotal(double pageTotal) {
            // Assigns without this. because the lowercase parameter name differs from the field.
            // Renaming the parameter to PageTotal would make this line assign the parameter to
            // itself and leave the field unchanged.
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

        public List<DataList> getDataList() {
            return DataList;
        }

        /**
         * Stores the given list reference as is, so later edits to that list are visible through
         * getDataList.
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
         * Each item is an inner class of Data, so serializing a single item also writes its Data
         * page, the page's whole item list and the outer bean.
         */
        public class DataList implements Serializable {

            private String GID;
            private String AG_GID;
            private String HT_GID;
            private String HM_Name;
            /**
             * Prices, stock and hots values are doubles that default to 0.0, so an item never
             * given a price reads as 0.0 rather than as missing.
             */
            private double HM_Price;
            private double HM_OriginalPrice;
            private double HM_PurchasePrice;
            private double HM_Stock;
            private double HM_Hots;
            private String HM_Remarks;
            private String HM_Abstract;
            private String HM_Details;
            private String HM_ImageURL;
            private double HM_State;
            private String HM_CreateTime;
            private String HM_Creator;
            /**
             * HM_Sort and HM_HotsSort are Strings, so comparing them as text puts "10" before "9";
             * numeric ordering needs parsing first.
             */
            private String HM_Sort;
            private String HM_HotsSort;
            private String HT_Name;

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getAG_GID() {
                return AG_GID;
            }

            public void setAG_GID(String AG_GID) {
                this.AG_GID = AG_GID;
            }

            public String getHT_GID() {
                return HT_GID;
            }

            public void setHT_GID(String HT_GID) {
                this.HT_GID = HT_GID;
            }

            public String getHM_Name() {
                return HM_Name;
            }

            public void setHM_Name(String HM_Name) {
                this.HM_Name = HM_Name;
            }

            public double getHM_Price() {
                return HM_Price;
            }

            public void setHM_Price(double HM_Price) {
                this.HM_Price = HM_Price;
            }

            public double getHM_OriginalPrice() {
                return HM_OriginalPrice;
            }

            public void setHM_OriginalPrice(double HM_OriginalPrice) {
                this.HM_OriginalPrice = HM_OriginalPrice;
            }

            public double getHM_PurchasePrice() {
                return HM_PurchasePrice;
            }

            public void setHM_PurchasePrice(double HM_PurchasePrice) {
                this.HM_PurchasePrice = HM_PurchasePrice;
            }

            public double getHM_Stock() {
                return HM_Stock;
            }

            public void setHM_Stock(double HM_Stock) {
                this.HM_Stock = HM_Stock;
            }

            public double getHM_Hots() {
                return HM_Hots;
            }

            public void setHM_Hots(double HM_Hots) {
                this.HM_Hots = HM_Hots;
            }

            public String getHM_Remarks() {
                return HM_Remarks;
            }

            public void setHM_Remarks(String HM_Remarks) {
                this.HM_Remarks = HM_Remarks;
            }

            public String getHM_Abstract() {
                return HM_Abstract;
            }

            public void setHM_Abstract(String HM_Abstract) {
                this.HM_Abstract = HM_Abstract;
            }

            public String getHM_Details() {
                return HM_Details;
            }

            public void setHM_Details(String HM_Details) {
                this.HM_Details = HM_Details;
            }

            public String getHM_ImageURL() {
                return HM_ImageURL;
            }

            public void setHM_ImageURL(String HM_ImageURL) {
                this.HM_ImageURL = HM_ImageURL;
            }

            public double getHM_State() {
                return HM_State;
            }

            public void setHM_State(double HM_State) {
                this.HM_State = HM_State;
            }

            public String getHM_CreateTime() {
                return HM_CreateTime;
            }

            public void setHM_CreateTime(String HM_CreateTime) {
                this.HM_CreateTime = HM_CreateTime;
            }

            public String getHM_Creator() {
                return HM_Creator;
            }

            public void setHM_Creator(String HM_Creator) {
                this.HM_Creator = HM_Creator;
            }

            public String getHM_Sort() {
                return HM_Sort;
            }

            public void setHM_Sort(String HM_Sort) {
                this.HM_Sort = HM_Sort;
            }

            public String getHM_HotsSort() {
                return HM_HotsSort;
            }

            public void setHM_HotsSort(String HM_HotsSort) {
                this.HM_HotsSort = HM_HotsSort;
            }

            public String getHT_Name() {
                return HT_Name;
            }

            public void setHT_Name(String HT_Name) {
                // Accepts null and stores it like any other value, so getHT_Name then returns
                // null; nothing here checks this name against HT_GID.
                this.HT_Name = HT_Name;
            }
        }
    }
}
