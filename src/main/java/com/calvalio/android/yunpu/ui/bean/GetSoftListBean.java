/*
 * Models a paged result: an outer envelope with success, code and message; a page block with
 * counts, summary strings and a list of item records; and, under each item, a list of parameter
 * entries plus a list of strings. Data moves only through plain setters and getters, which store
 * and return values as given, including list references, with no validation. Every type here
 * implements Serializable, so a filled bean can be written out as one object graph. The two static
 * nested classes need no outer instance, while the parameter class is an inner class tied to its
 * item.
 */
package com.calvalio.android.yunpu.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer envelope. Its fields default to false and null until the setters run, so a fresh
 * instance reads as unsuccessful with no data.
 */
public class GetSoftListBean implements Serializable {

    private boolean success;
    private String code;
    private String msg;
    /**
     * A single page block rather than a list. getData returns null until setData is called, so
     * callers reading paging values must check it first.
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
     * Static nested, so it can be built on its own with new GetSoftListBean.Data() and serialized
     * without pulling in an outer bean.
     */
    public static class Data implements Serializable {
        /**
         * The paging values are doubles, so whole counts read back as values like 3.0. Code
         * needing an int index must convert: (int) 3.0 gives 3, and a fractional value such as 2.5
         * would truncate to 2.
         */
        private double PageTotal;
        private double PageSize;
        private double DataCount;
        private double PageIndex;
        /**
         * These three are carried as opaque strings; the bean neither parses nor checks their
         * content.
         */
        private String StatisticsInfo;
        private String TrendData;
        private String SmsCode;
        /**
         * The field shares its name with its element type. In a type position such as
         * List<DataList> the name refers to the nested class, while in an expression it refers to
         * this field. It is null until set, and the stored reference is returned as is.
         */
        private List<DataList> DataList;

        /**
         * Getters return the raw double, so a real count of 0.0 and a never-set field look the
         * same.
         */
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

        public List<DataList> getDataList() {
            return DataList;
        }

        /**
         * Replaces the whole list. Passing null clears it, and later calls to getDataList then
         * return null.
         */
        public void setDataList(List<DataList> DataList) {
            this.DataList = DataList;
        }

        public String getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setStatisticsInfo(String StatisticsInfo) {
            this.StatisticsInfo = StatisticsInfo;
        }

        public String getTrendData() {
            return TrendData;
        }

        public void setTrendData(String TrendData) {
            this.TrendData = TrendData;
        }

        public String getSmsCode() {
            return SmsCode;
        }

        public void setSmsCode(String SmsCode) {
            this.SmsCode = SmsCode;
        }

        /**
         * One item record. It is static nested, so it needs no enclosing Data instance. It must
         * stay Serializable because each OperParamsBean holds a hidden reference to its DataList
         * and serializes it along with itself.
         */
        public static class DataList implements Serializable {

            private String GID;
            private String CP_Type;
            private String CP_Group;
            private String CP_Name;
            private String CP_ImgUrl;
            private String CP_Brief;
            private String CP_Desc;
            private String CP_Tag;
            /**
             * Prices and the sales number are strings, so any arithmetic or comparison requires
             * the caller to parse them. Nothing here checks their format.
             */
            private String CP_BuyPrice;
            private String CP_MarketPrice;
            private String CP_ProxyPrice;
            private String CP_ActualPrice;
            private String CP_SalesNum;
            /**
             * This field, the two timestamps and the state are doubles, while the matching *Local
             * fields hold separate text. The bean keeps both forms and never derives one from the
             * other.
             */
            private double CP_Integral;
            private String CP_Remark;
            private double CP_AddTime;
            private String CP_AddTimeLocal;
            private String CP_AddUser;
            private double CP_EditTime;
            private String CP_EditTimeLocal;
            private String CP_EditUser;
            /**
             * State is a double with no range check; a fresh record reads 0.0 until setCP_State is
             * called.
             */
            private double CP_State;
            private String AG_GID;
            private String CP_VersionName;
            private String CP_VersionCode;
            private String CP_TypeTwo;
            private String AL_GID;
            private String CP_SmallPicture;
            private String CP_BigPicture;
            private String VM_FunctionList;
            /**
             * Both lists are stored and returned by reference, so adding to the list returned by
             * getOperParams changes this record. Both are null until set.
             */
            private List<OperParamsBean> OperParams;
            private List<String> SignParams;

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getCP_Type() {
                return CP_Type;
            }

            public void setCP_Type(String CP_Type) {
                this.CP_Type = CP_Type;
            }

            public String getCP_Group() {
                return CP_Group;
            }

            public void setCP_Group(String CP_Group) {
                this.CP_Group = CP_Group;
            }

            public String getCP_Name() {
                return CP_Name;
            }

            public void setCP_Name(String CP_Name) {
                this.CP_Name = CP_Name;
            }

            public String getCP_ImgUrl() {
                return CP_ImgUrl;
            }

            public void setCP_ImgUrl(String CP_ImgUrl) {
                this.CP_ImgUrl = CP_ImgUrl;
            }

            public String getCP_Brief() {
                return CP_Brief;
            }

            public void setCP_Brief(String CP_Brief) {
                this.CP_Brief = CP_Brief;
            }

            public String getCP_Desc() {
                return CP_Desc;
            }

            public void setCP_Desc(String CP_Desc) {
                this.CP_Desc = CP_Desc;
            }

            public String getCP_Tag() {
                return CP_Tag;
            }

            public void setCP_Tag(String CP_Tag) {
                this.CP_Tag = CP_Tag;
            }

            public String getCP_BuyPrice() {
                return CP_BuyPrice;
            }

            public void setCP_BuyPrice(String CP_BuyPrice) {
                this.CP_BuyPrice = CP_BuyPrice;
            }

            public String getCP_MarketPrice() {
                return CP_MarketPrice;
            }

            public void setCP_MarketPrice(String CP_MarketPrice) {
                this.CP_MarketPrice = CP_MarketPrice;
            }

            public String getCP_ProxyPrice() {
                return CP_ProxyPrice;
            }

            public void setCP_ProxyPrice(String CP_ProxyPrice) {
                this.CP_ProxyPrice = CP_ProxyPrice;
            }

            public String getCP_ActualPrice() {
                return CP_ActualPrice;
            }

            public void setCP_ActualPrice(String CP_ActualPrice) {
                this.CP_ActualPrice = CP_ActualPrice;
            }

            public String getCP_SalesNum() {
                return CP_SalesNum;
            }

            public void setCP_SalesNum(String CP_SalesNum) {
                this.CP_SalesNum = CP_SalesNum;
            }

            public double getCP_Integral() {
                return CP_Integral;
            }

            public void setCP_Integral(double CP_Integral) {
                this.CP_Integral = CP_Integral;
            }

            public String getCP_Remark() {
                return CP_Remark;
            }

            public void setCP_Remark(String CP_Remark) {
                this.CP_Remark = CP_Remark;
            }

            public double getCP_AddTime() {
                return CP_AddTime;
            }

            public void setCP_AddTime(double CP_AddTime) {
                this.CP_AddTime = CP_AddTime;
            }

            public String getCP_AddTimeLocal() {
                return CP_AddTimeLocal;
            }

            public void setCP_AddTimeLocal(String CP_AddTimeLocal) {
                this.CP_AddTimeLocal = CP_AddTimeLocal;
            }

            public String getCP_AddUser() {
                return CP_AddUser;
            }

            public void setCP_AddUser(String CP_AddUser) {
                this.CP_AddUser = CP_AddUser;
            }

            public double getCP_EditTime() {
                return CP_EditTime;
            }

            public void setCP_EditTime(double CP_EditTime) {
                this.CP_EditTime = CP_EditTime;
            }

            public String getCP_EditTimeLocal() {
                return CP_EditTimeLocal;
            }

            public void setCP_EditTimeLocal(String CP_EditTimeLocal) {
                this.CP_EditTimeLocal = CP_EditTimeLocal;
            }

            public String getCP_EditUser() {
                return CP_EditUser;
            }

            public void setCP_EditUser(String CP_EditUser) {
                this.CP_EditUser = CP_EditUser;
            }

            public double getCP_State() {
                return CP_State;
            }

            public void setCP_State(double CP_State) {
                this.CP_State = CP_State;
            }

            public List<OperParamsBean> getOperParams() {
                return OperParams;
            }

            public void setOperParams(List<OperParamsBean> OperParams) {
                this.OperParams = OperParams;
            }

            public List<String> getSignParams() {
                return SignParams;
            }

            /**
             * Stored as the given list with no copy taken, so a later change to the caller's list
             * shows up here.
             */
            public void setSignParams(List<String> SignParams) {
                this.SignParams = SignParams;
            }

            public String getAG_GID() {
                return AG_GID;
            }

            public void setAG_GID(String AG_GID) {
                this.AG_GID = AG_GID;
            }

            public String getCP_VersionName() {
                return CP_VersionName;
            }

            public void setCP_VersionName(String CP_VersionName) {
                this.CP_VersionName = CP_VersionName;
            }

            public String getCP_VersionCode() {
                return CP_VersionCode;
            }

            public void setCP_VersionCode(String CP_VersionCode) {
                this.CP_VersionCode = CP_VersionCode;
            }

            public String getCP_TypeTwo() {
                return CP_TypeTwo;
            }

            public void setCP_TypeTwo(String CP_TypeTwo) {
                this.CP_TypeTwo = CP_TypeTwo;
            }

            public String getAL_GID() {
                return AL_GID;
            }

            public void setAL_GID(String AL_GID) {
                this.AL_GID = AL_GID;
            }

            public String getCP_SmallPicture() {
                return CP_SmallPicture;
            }

            public void setCP_SmallPicture(String CP_SmallPicture) {
                this.CP_SmallPicture = CP_SmallPicture;
            }

            public String getCP_BigPicture() {
                return CP_BigPicture;
            }

            public void setCP_BigPicture(String CP_BigPicture) {
                this.CP_BigPicture = CP_BigPicture;
            }

            public String getVM_FunctionList() {
                return VM_FunctionList;
            }

            public void setVM_FunctionList(String VM_FunctionList) {
                this.VM_FunctionList = VM_FunctionList;
            }

            /**
             * Inner (non-static) class: every instance carries an implicit link to the DataList
             * that created it, so it can only be made as item.new OperParamsBean(). Serializing it
             * also serializes that DataList and whatever that item references.
             */
            public class OperParamsBean implements Serializable{

                private String GID;
                private String CP_GID;
                private String AG_GID;
                private String OP_Name;
                private String OP_Value1;
                private String OP_Value2;
                private String OP_Value3;
                /**
                 * An int, not a boolean. It starts at 0 and holds whatever number is set; no
                 * mapping to true or false happens here.
                 */
                private int OP_IsShowPrice;
                /**
                 * A mutable flag that starts false. It is read through isChecked rather than a
                 * get-prefixed getter, and within this class it is written only by setChecked.
                 */
                private boolean checked;

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public String getAG_GID() {
                    return AG_GID;
                }

                public void setAG_GID(String AG_GID) {
                    this.AG_GID = AG_GID;
                }

                public String getCP_GID() {
                    return CP_GID;
                }

                public void setCP_GID(String CP_GID) {
                    this.CP_GID = CP_GID;
                }

                /**
                 * This GID belongs to the parameter entry itself. CP_GID and AG_GID are separate
                 * fields, and the bean does not check that they match the enclosing item's GID and
                 * AG_GID.
                 */
                public String getGID() {
                    return GID;
                }

                public void setGID(String GID) {
                    this.GID = GID;
                }

                public int getOP_IsShowPrice() {
                    return OP_IsShowPrice;
                }

                public void setOP_IsShowPrice(int OP_IsShowPrice) {
                    this.OP_IsShowPrice = OP_IsShowPrice;
                }

                public String getOP_Name() {
                    return OP_Name;
                }

                public void setOP_Name(String OP_Name) {
                    this.OP_Name = OP_Name;
                }

                /**
                 * The three value slots are independent strings. None is required, and each stays
                 * null until its setter runs.
                 */
                public String getOP_Value1() {
                    return OP_Value1;
                }

                public void setOP_Value1(String OP_Value1) {
                    this.OP_Value1 = OP_Value1;
                }

                public String getOP_Value2() {
                    return OP_Value2;
                }

                public void setOP_Value2(String OP_Value2) {
                    this.OP_Value2 = OP_Value2;
                }

                public String getOP_Value3() {
                    return OP_Value3;
                }

                public void setOP_Value3(String OP_Value3) {
                    this.OP_Value3 = OP_Value3;
                }
            }
        }
    }
}
