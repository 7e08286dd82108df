/*
 * Holds a paged list of orders returned by the server as a serializable object tree with no logic
 * of its own. The outer bean repeats the success, code and msg envelope used by OrderConfirmBean
 * and wraps one Data. Data carries the paging counters and some extra text values, plus a List of
 * DataList rows, one per order. Each DataList row holds a List of Detail items. All nested classes
 * are non-static inner classes, so each level is created from the instance above it and keeps a
 * reference to it.
 */
package com.calvalio.android.yunpu.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shares no base class with OrderConfirmBean even though the envelope fields match, so a change to
 * the envelope has to be made in both classes.
 */
public class OrderListBean implements Serializable {


    private boolean success;
    private String code;
    private String msg;
    /**
     * Stays null until setData is called, so a freshly built bean has no page data at all.
     */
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
     * A non-static inner class, created as bean.new Data(). Serializing it also writes the
     * enclosing OrderListBean.
     */
    public class Data implements Serializable {

        /**
         * This field sits before the paging counters, but that placement has no effect. It is an
         * ordinary String defaulting to null.
         */
        private String SmsCode;

        public String getSmsCode() {
            return SmsCode;
        }

        public void setSmsCode(String smsCode) {
            SmsCode = smsCode;
        }

        /**
         * The paging counters default to 0, and nothing here derives one from another or checks
         * that they agree. Setting DataCount to 45 and PageSize to 10 leaves PageTotal at whatever
         * value was last set, or at 0.
         */
        private int PageTotal;
        private int PageSize;
        private int DataCount;
        private int PageIndex;
        /**
         * The field shares its name with the nested DataList type. In the declaration
         * List<DataList> names the class, and in method bodies DataList names this field.
         */
        private List<DataList> DataList;

        /**
         * Both values are kept as opaque text, and any parsing of their content happens outside
         * this class.
         */
        private String StatisticsInfo;
        private String TrendData;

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
         * Stores the caller's list reference as is, so later changes to that list are visible
         * through getDataList.
         */
        public void setDataList(List<DataList> DataList) {
            this.DataList = DataList;
        }

        public List<DataList> getDataList() {
            return DataList;
        }

        /**
         * One order row. It is non-static inside Data, so it is built as data.new DataList() and
         * carries a hidden reference to that Data.
         */
        public class DataList implements Serializable {

            private String CO_GID;
            private String CO_Code;
            private String CU_Phone;
            private String CU_Account;
            private String CY_GID;
            private String C0_RegSource;
            private String CO_CancellationTime;
            private double CO_TotalPrice;
            private String CO_OrderTime;
            private String CO_PayTime;
            /**
             * Status and type are ints here but doubles in OrderConfirmBean.Data. Converting from
             * that bean needs an (int) cast, which truncates: 2.0 becomes 2, and 2.7 also becomes
             * 2.
             */
            private int CO_Status;
            private int CO_Type;
            private String CO_PayName;
            private String CO_Remark;
            private double CO_CostPrice;
            private String CO_VoucherID;
            /**
             * A double here, while OrderConfirmBean.Data keeps its voucher amount as a String.
             */
            private double CO_VoucherAmount;
            private int CO_OldSMType;
            private double CO_OldSersionLife;
            private String CO_Creator;
            private String CO_LogisticsName;
            private String CO_LogisticsNumber;
            private String CO_ExpressName;
            private String CO_ExpressAddr;
            private String CO_ExpressPhone;
            private String SD_Name;
            private String SU_Name;
            private String AG_Name;

            /**
             * Line items for this row. The field stays null until setDetail is called.
             */
            private List<Detail> Detail;

            public String getCO_Code() {
                return CO_Code;
            }

            public void setCO_Code(String CO_Code) {
                this.CO_Code = CO_Code;
            }

            public String getCO_GID() {
                return CO_GID;
            }

            public void setCO_GID(String CO_GID) {
                this.CO_GID = CO_GID;
            }

            public String getCU_Phone() {
                return CU_Phone;
            }

            public void setCU_Phone(String CU_Phone) {
                this.CU_Phone = CU_Phone;
            }

            public double getCO_TotalPrice() {
                return CO_TotalPrice;
            }

            public void setCO_TotalPrice(double CO_TotalPrice) {
                this.CO_TotalPrice = CO_TotalPrice;
            }

            public String getCO_OrderTime() {
                return CO_OrderTime;
            }

            public void setCO_OrderTime(String CO_OrderTime) {
                this.CO_OrderTime = CO_OrderTime;
            }

            public String getCO_PayTime() {
                return CO_PayTime;
            }

            public void setCO_PayTime(String CO_PayTime) {
                this.CO_PayTime = CO_PayTime;
            }

            public int getCO_Status() {
                return CO_Status;
            }

            public void setCO_Status(int CO_Status) {
                this.CO_Status = CO_Status;
            }

            public int getCO_Type() {
                return CO_Type;
            }

            public void setCO_Type(int CO_Type) {
                this.CO_Type = CO_Type;
            }

            public String getCO_PayName() {
                return CO_PayName;
            }

            public void setCO_PayName(String CO_PayName) {
                this.CO_PayName = CO_PayName;
            }

            public String getCO_Remark() {
                return CO_Remark;
            }

            public void setCO_Remark(String CO_Remark) {
                this.CO_Remark = CO_Remark;
            }

            public String getCU_Account() {
                return CU_Account;
            }

            public void setCU_Account(String CU_Account) {
                this.CU_Account = CU_Account;
            }

            public String getAG_Name() {
                return AG_Name;
            }

            public void setAG_Name(String AG_Name) {
                this.AG_Name = AG_Name;
            }

            public String getSD_Name() {
                return SD_Name;
            }

            public void setSD_Name(String SD_Name) {
                this.SD_Name = SD_Name;
            }

            public String getSU_Name() {
                return SU_Name;
            }

            public void setSU_Name(String SU_Name) {
                this.SU_Name = SU_Name;
            }

            public String getCO_Creator() {
                return CO_Creator;
            }

            public void setCO_Creator(String CO_Creator) {
                this.CO_Creator = CO_Creator;
            }

            public String getCY_GID() {
                return CY_GID;
            }

            public void setCY_GID(String CY_GID) {
                this.CY_GID = CY_GID;
            }

            public double getCO_CostPrice() {
                return CO_CostPrice;
            }

            public void setCO_CostPrice(double CO_CostPrice) {
                this.CO_CostPrice = CO_CostPrice;
            }

            public double getCO_VoucherAmount() {
                return CO_VoucherAmount;
            }

            public void setCO_VoucherAmount(double CO_VoucherAmount) {
                this.CO_VoucherAmount = CO_VoucherAmount;
            }

            public String getCO_VoucherID() {
                return CO_VoucherID;
            }

            public void setCO_VoucherID(String CO_VoucherID) {
                this.CO_VoucherID = CO_VoucherID;
            }

            public int getCO_OldSMType() {
                return CO_OldSMType;
            }

            public void setCO_OldSMType(int CO_OldSMType) {
                this.CO_OldSMType = CO_OldSMType;
            }

            public double getCO_OldSersionLife() {
                return CO_OldSersionLife;
            }

            public void setCO_OldSersionLife(double CO_OldSersionLife) {
                this.CO_OldSersionLife = CO_OldSersionLife;
            }

            /**
             * Returns the stored list itself, not a copy, or null if it was never set.
             */
            public List<Detail> getDetail() {
                return Detail;
            }

            /**
             * Assigns without this. because the lowercase parameter already differs from the field
             * name.
             */
            public void setDetail(List<Detail> detail) {
                Detail = detail;
            }

            public String getCO_LogisticsName() {
                return CO_LogisticsName;
            }

            public void setCO_LogisticsName(String CO_LogisticsName) {
                this.CO_LogisticsName = CO_LogisticsName;
            }

            public String getCO_LogisticsNumber() {
                return CO_LogisticsNumber;
            }

            public void setCO_LogisticsNumber(String CO_LogisticsNumber) {
                this.CO_LogisticsNumber = CO_LogisticsNumber;
            }

            public String getCO_ExpressName() {
                return CO_ExpressName;
            }

            public void setCO_ExpressName(String CO_ExpressName) {
                this.CO_ExpressName = CO_ExpressName;
            }

            public String getCO_ExpressAddr() {
                return CO_ExpressAddr;
            }

            public void setCO_ExpressAddr(String CO_ExpressAddr) {
                this.CO_ExpressAddr = CO_ExpressAddr;
            }

            public String getCO_ExpressPhone() {
                return CO_ExpressPhone;
            }

            public void setCO_ExpressPhone(String CO_ExpressPhone) {
                this.CO_ExpressPhone = CO_ExpressPhone;
            }

            public String getC0_RegSource() {
                return C0_RegSource;
            }

            public void setC0_RegSource(String c0_RegSource) {
                C0_RegSource = c0_RegSource;
            }

            public String getCO_CancellationTime() {
                return CO_CancellationTime;
            }

            public void setCO_CancellationTime(String CO_CancellationTime) {
                this.CO_CancellationTime = CO_CancellationTime;
            }

            /**
             * Nested three levels deep, so it needs an existing DataList and is built as row.new
             * Detail(). It stores seven of the line-item fields that OrderConfirmBean's Detail
             * has. Serializing one writes its enclosing row, Data and bean along with it.
             */
            public class Detail implements Serializable {

                private String CP_Name;
                /**
                 * An int here, where the same field is a double in OrderConfirmBean's Detail.
                 */
                private int CP_Type;
                private double OD_Count;
                private String CP_ImgUrl;
                private String CP_Tags;
                /**
                 * Count, points and price are stored separately, and nothing here derives one from
                 * the others.
                 */
                private double OD_Integral;
                private double CP_Price;

                public String getCP_Name() {
                    return CP_Name;
                }

                public void setCP_Name(String CP_Name) {
                    this.CP_Name = CP_Name;
                }

                public int getCP_Type() {
                    return CP_Type;
                }

                public void setCP_Type(int CP_Type) {
                    this.CP_Type = CP_Type;
                }

                public double getOD_Count() {
                    return OD_Count;
                }

                public void setOD_Count(double OD_Count) {
                    this.OD_Count = OD_Count;
                }

                public String getCP_ImgUrl() {
                    return CP_ImgUrl;
                }

                public void setCP_ImgUrl(String CP_ImgUrl) {
                    this.CP_ImgUrl = CP_ImgUrl;
                }

                public String getCP_Tags() {
                    return CP_Tags;
                }

                public void setCP_Tags(String CP_Tags) {
                    this.CP_Tags = CP_Tags;
                }

                public double getOD_Integral() {
                    return OD_Integral;
                }

                public void setOD_Integral(double OD_Integral) {
                    this.OD_Integral = OD_Integral;
                }

                public double getCP_Price() {
                    return CP_Price;
                }

                public void setCP_Price(double CP_Price) {
                    this.CP_Price = CP_Price;
                }
            }
        }
    }
}
