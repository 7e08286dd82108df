/*
 * Holds a status response as a tree of plain value holders with no logic of their own. The outer
 * class carries a success flag, a code, a message and one DataBean. DataBean holds a
 * WelcomDataBean, a NoticeListBean whose DataList holds DataListBean entries, a GridDataBean, a
 * List of GetPast12SalesBean and one untyped value. Every getter returns its field as stored and
 * every setter assigns its argument directly, so nothing is validated, copied or computed, and the
 * tree can be read in any order once filled. Fields never set keep Java defaults: null for
 * references, 0 for int, false for boolean.
 */
package com.calvalio.android.yunpu.fragments;

import java.util.List;

/**
 * Nothing here links the success flag to the data: true with a null data, or false with a filled
 * one, are both possible, so a reader must null-check getData itself rather than infer it from
 * isSuccess.
 */
public class SBean {

    /**
     * Defaults to false, so an instance that was never filled reads as unsuccessful.
     */
    private boolean success;
    /**
     * Typed Object, so it may hold a number, a string or null alike; a reader must test its
     * runtime type with instanceof before casting, or a ClassCastException follows.
     */
    private Object code;
    private String msg;
    /**
     * Stays null until setData is called, so every chain such as getData().getGridData() must
     * guard against that null first.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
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

    /**
     * Groups five independent sections, any of which may be null if never set. The field names
     * begin with capitals and the accessor names are built from them, which gives the doubled
     * prefixes of getGetPast12VIP and getGetPast12Sales; renaming a field without its accessors
     * breaks that pairing.
     */
    public static class DataBean {

        private WelcomDataBean WelcomData;
        /**
         * Held as Object with no typed holder, unlike the parallel GetPast12Sales list, so its
         * content can only be read by checking its runtime type.
         */
        private Object GetPast12VIP;
        private NoticeListBean NoticeList;
        private GridDataBean GridData;
        /**
         * Kept by reference: the setter stores the caller's list itself, so later changes through
         * either reference are seen by both, and a null list stays null rather than becoming
         * empty.
         */
        private List<GetPast12SalesBean> GetPast12Sales;

        public WelcomDataBean getWelcomData() {
            return WelcomData;
        }

        public void setWelcomData(WelcomDataBean WelcomData) {
            this.WelcomData = WelcomData;
        }

        public Object getGetPast12VIP() {
            return GetPast12VIP;
        }

        public void setGetPast12VIP(Object GetPast12VIP) {
            this.GetPast12VIP = GetPast12VIP;
        }

        public NoticeListBean getNoticeList() {
            return NoticeList;
        }

        public void setNoticeList(NoticeListBean NoticeList) {
            this.NoticeList = NoticeList;
        }

        public GridDataBean getGridData() {
            return GridData;
        }

        public void setGridData(GridDataBean GridData) {
            this.GridData = GridData;
        }

        public List<GetPast12SalesBean> getGetPast12Sales() {
            return GetPast12Sales;
        }

        public void setGetPast12Sales(List<GetPast12SalesBean> GetPast12Sales) {
            this.GetPast12Sales = GetPast12Sales;
        }

        /**
         * Shares all nine field names with GetPast12SalesBean but not all their types: here
         * totalRecharge, totalCC, totalprice and month are Object while SA_ToDaySales and
         * SA_ThisMonthSales are String, the reverse of that class. Values therefore cannot be
         * copied between the two without a type check or conversion; only orderdate is Object in
         * both.
         */
        public static class WelcomDataBean {

            /**
             * Like SA_AllMembersCount, an int, so an unset count reads as 0 and cannot be told
             * apart from a real zero.
             */
            private int totalVIP;
            /**
             * Object-typed like totalCC, totalprice, orderdate and month below; readers must check
             * the runtime type of each before use.
             */
            private Object totalRecharge;
            private Object totalCC;
            private Object totalprice;
            private Object orderdate;
            private Object month;
            private int SA_AllMembersCount;
            /**
             * Sales are kept as String, not numbers, so any sum or comparison needs parsing first,
             * which fails on non-numeric text; a null must be checked before parsing.
             */
            private String SA_ToDaySales;
            private String SA_ThisMonthSales;

            public int getTotalVIP() {
                return totalVIP;
            }

            public void setTotalVIP(int totalVIP) {
                this.totalVIP = totalVIP;
            }

            public Object getTotalRecharge() {
                return totalRecharge;
            }

            public void setTotalRecharge(Object totalRecharge) {
                this.totalRecharge = totalRecharge;
            }

            public Object getTotalCC() {
                return totalCC;
            }

            public void setTotalCC(Object totalCC) {
                this.totalCC = totalCC;
            }

            public Object getTotalprice() {
                return totalprice;
            }

            public void setTotalprice(Object totalprice) {
                this.totalprice = totalprice;
            }

            public Object getOrderdate() {
                return orderdate;
            }

            public void setOrderdate(Object orderdate) {
                this.orderdate = orderdate;
            }

            public Object getMonth() {
                return month;
            }

            public void setMonth(Object month) {
                this.month = month;
            }

            public int getSA_AllMembersCount() {
                return SA_AllMembersCount;
            }

            public void setSA_AllMembersCount(int SA_AllMembersCount) {
                this.SA_AllMembersCount = SA_AllMembersCount;
            }

            public String getSA_ToDaySales() {
                return SA_ToDaySales;
            }

            public void setSA_ToDaySales(String SA_ToDaySales) {
                this.SA_ToDaySales = SA_ToDaySales;
            }

            public String getSA_ThisMonthSales() {
                return SA_ThisMonthSales;
            }

            public void setSA_ThisMonthSales(String SA_ThisMonthSales) {
                this.SA_ThisMonthSales = SA_ThisMonthSales;
            }
        }

        /**
         * Stores its four paging ints exactly as given and derives none of them. For example,
         * DataCount 23 with PageSize 10 implies three pages by ceiling division, yet PageTotal
         * holds whatever value was set, and nothing checks that PageIndex falls within it or that
         * DataList's size matches PageSize, so a reader should index DataList by its own size.
         */
        public static class NoticeListBean {

            private int PageTotal;
            private int PageSize;
            private int DataCount;
            private int PageIndex;
            /**
             * Untyped Object, readable only after a runtime type check.
             */
            private Object StatisticsInfo;
            /**
             * Stored by reference and may be null; an empty page and an unset list look different
             * to a reader, one empty and one null.
             */
            private List<DataListBean> DataList;

            public int getPageTotal() {
                return PageTotal;
            }

            public void setPageTotal(int PageTotal) {
                this.PageTotal = PageTotal;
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

            public int getPageIndex() {
                return PageIndex;
            }

            public void setPageIndex(int PageIndex) {
                this.PageIndex = PageIndex;
            }

            public Object getStatisticsInfo() {
                return StatisticsInfo;
            }

            public void setStatisticsInfo(Object StatisticsInfo) {
                this.StatisticsInfo = StatisticsInfo;
            }

            public List<DataListBean> getDataList() {
                return DataList;
            }

            public void setDataList(List<DataListBean> DataList) {
                this.DataList = DataList;
            }

            /**
             * One notice entry; all fourteen fields are independent and none is checked against
             * another.
             */
            public static class DataListBean {

                /**
                 * The leading underscore carries into the accessor names get_id and set_id.
                 */
                private String _id;
                private String Title;
                private String Content;
                /**
                 * A boolean named with an Is prefix, which makes its getter isIsEject; it defaults
                 * to false when never set.
                 */
                private boolean IsEject;
                /**
                 * ReleaseTime, like CreateTime, is held as String rather than a parsed date, so
                 * sorting by it compares text unless it is parsed first.
                 */
                private String ReleaseTime;
                /**
                 * Creator, CreatorGID, Remark and NoticeRelation are all Object, so each needs a
                 * runtime type check before a cast.
                 */
                private Object Creator;
                private Object CreatorGID;
                private String CreateTime;
                private Object Remark;
                private Object NoticeRelation;
                /**
                 * PopState, ReadTimes and Type are ints defaulting to 0; the code defines no named
                 * values for them, so 0 may be either unset or a real value.
                 */
                private int PopState;
                private int ReadTimes;
                private int Type;
                /**
                 * AG_GID is a String and, unlike CreatorGID, is typed, so it can be read without a
                 * cast.
                 */
                private String AG_GID;

                public String get_id() {
                    return _id;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String Content) {
                    this.Content = Content;
                }

                public boolean isIsEject() {
                    return IsEject;
                }

                public void setIsEject(boolean IsEject) {
                    this.IsEject = IsEject;
                }

                public String getReleaseTime() {
                    return ReleaseTime;
                }

                public void setReleaseTime(String ReleaseTime) {
                    this.ReleaseTime = ReleaseTime;
                }

                public Object getCreator() {
                    return Creator;
                }

                public void setCreator(Object Creator) {
                    this.Creator = Creator;
                }

                public Object getCreatorGID() {
                    return CreatorGID;
                }

                public void setCreatorGID(Object CreatorGID) {
                    this.CreatorGID = CreatorGID;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public Object getRemark() {
                    return Remark;
                }

                public void setRemark(Object Remark) {
                    this.Remark = Remark;
                }

                public Object getNoticeRelation() {
                    return NoticeRelation;
                }

                public void setNoticeRelation(Object NoticeRelation) {
                    this.NoticeRelation = NoticeRelation;
                }

                public int getPopState() {
                    return PopState;
                }

                public void setPopState(int PopState) {
                    this.PopState = PopState;
                }

                public int getReadTimes() {
                    return ReadTimes;
                }

                public void setReadTimes(int ReadTimes) {
                    this.ReadTimes = ReadTimes;
                }

                public int getType() {
                    return Type;
                }

                public void setType(int Type) {
                    this.Type = Type;
                }

                public String getAG_GID() {
                    return AG_GID;
                }

                public void setAG_GID(String AG_GID) {
                    this.AG_GID = AG_GID;
                }
            }
        }

        /**
         * Holds fifteen String measures: Recharge, AddMber, Sale, Total and ReturnGoods for each
         * of the Yestoday, Today and Month periods, declared interleaved rather than grouped. Each
         * is stored as received; the Total values are not computed from the others, so they need
         * not match any sum of them.
         */
        public static class GridDataBean {

            /**
             * Every measure here is a String defaulting to null, so a reader must null-check
             * before display or parsing.
             */
            private String Yestoday_Recharge;
            private String Yestoday_AddMber;
            private String Yestoday_Sale;
            private String Yestoday_Total;
            private String Yestoday_ReturnGoods;
            private String Today_ReturnGoods;
            private String Today_AddMber;
            private String Month_AddMber;
            private String Today_Recharge;
            private String Month_Recharge;
            private String Today_Sale;
            private String Month_Sale;
            private String Today_Total;
            private String Month_ReturnGoods;
            private String Month_Total;

            public String getYestoday_Recharge() {
                return Yestoday_Recharge;
            }

            public void setYestoday_Recharge(String Yestoday_Recharge) {
                this.Yestoday_Recharge = Yestoday_Recharge;
            }

            public String getYestoday_AddMber() {
                return Yestoday_AddMber;
            }

            public void setYestoday_AddMber(String Yestoday_AddMber) {
                this.Yestoday_AddMber = Yestoday_AddMber;
            }

            public String getYestoday_Sale() {
                return Yestoday_Sale;
            }

            public void setYestoday_Sale(String Yestoday_Sale) {
                this.Yestoday_Sale = Yestoday_Sale;
            }

            public String getYestoday_Total() {
                return Yestoday_Total;
            }

            public void setYestoday_Total(String Yestoday_Total) {
                this.Yestoday_Total = Yestoday_Total;
            }

            public String getYestoday_ReturnGoods() {
                return Yestoday_ReturnGoods;
            }

            public void setYestoday_ReturnGoods(String Yestoday_ReturnGoods) {
                this.Yestoday_ReturnGoods = Yestoday_ReturnGoods;
            }

            public String getToday_ReturnGoods() {
                return Today_ReturnGoods;
            }

            public void setToday_ReturnGoods(String Today_ReturnGoods) {
                this.Today_ReturnGoods = Today_ReturnGoods;
            }

            public String getToday_AddMber() {
                return Today_AddMber;
            }

            public void setToday_AddMber(String Today_AddMber) {
                this.Today_AddMber = Today_AddMber;
            }

            public String getMonth_AddMber() {
                return Month_AddMber;
            }

            public void setMonth_AddMber(String Month_AddMber) {
                this.Month_AddMber = Month_AddMber;
            }

            public String getToday_Recharge() {
                return Today_Recharge;
            }

            public void setToday_Recharge(String Today_Recharge) {
                this.Today_Recharge = Today_Recharge;
            }

            public String getMonth_Recharge() {
                return Month_Recharge;
            }

            public void setMonth_Recharge(String Month_Recharge) {
                this.Month_Recharge = Month_Recharge;
            }

            public String getToday_Sale() {
                return Today_Sale;
            }

            public void setToday_Sale(String Today_Sale) {
                this.Today_Sale = Today_Sale;
            }

            public String getMonth_Sale() {
                return Month_Sale;
            }

            public void setMonth_Sale(String Month_Sale) {
                this.Month_Sale = Month_Sale;
            }

            public String getToday_Total() {
                return Today_Total;
            }

            public void setToday_Total(String Today_Total) {
                this.Today_Total = Today_Total;
            }

            public String getMonth_ReturnGoods() {
                return Month_ReturnGoods;
            }

            public void setMonth_ReturnGoods(String Month_ReturnGoods) {
                this.Month_ReturnGoods = Month_ReturnGoods;
            }

            public String getMonth_Total() {
                return Month_Total;
            }

            public void setMonth_Total(String Month_Total) {
                this.Month_Total = Month_Total;
            }
        }

        /**
         * Type of each GetPast12Sales list element. Nothing here sorts the list or limits its
         * length, so element order and count are whatever the setter was given, and a reader must
         * not assume a fixed number of entries.
         */
        public static class GetPast12SalesBean {

            /**
             * Shares its int typing with WelcomDataBean, so an unset count again reads as 0.
             */
            private int totalVIP;
            /**
             * totalRecharge, totalCC and totalprice are String here but Object in WelcomDataBean.
             */
            private String totalRecharge;
            private String totalCC;
            private String totalprice;
            /**
             * orderdate is the one field that is Object in both this class and WelcomDataBean.
             */
            private Object orderdate;
            /**
             * month is a String here, while WelcomDataBean holds month as Object.
             */
            private String month;
            private int SA_AllMembersCount;
            /**
             * SA_ToDaySales and SA_ThisMonthSales are Object here but String in WelcomDataBean, so
             * a reader moving values between the two must convert.
             */
            private Object SA_ToDaySales;
            private Object SA_ThisMonthSales;

            public int getTotalVIP() {
                return totalVIP;
            }

            public void setTotalVIP(int totalVIP) {
                this.totalVIP = totalVIP;
            }

            public String getTotalRecharge() {
                return totalRecharge;
            }

            public void setTotalRecharge(String totalRecharge) {
                this.totalRecharge = totalRecharge;
            }

            public String getTotalCC() {
                return totalCC;
            }

            public void setTotalCC(String totalCC) {
                this.totalCC = totalCC;
            }

            public String getTotalprice() {
                return totalprice;
            }

            public void setTotalprice(String totalprice) {
                this.totalprice = totalprice;
            }

            public Object getOrderdate() {
                return orderdate;
            }

            public void setOrderdate(Object orderdate) {
                this.orderdate = orderdate;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public int getSA_AllMembersCount() {
                return SA_AllMembersCount;
            }

            public void setSA_AllMembersCount(int SA_AllMembersCount) {
                this.SA_AllMembersCount = SA_AllMembersCount;
            }

            public Object getSA_ToDaySales() {
                return SA_ToDaySales;
            }

            public void setSA_ToDaySales(Object SA_ToDaySales) {
                this.SA_ToDaySales = SA_ToDaySales;
            }

            public Object getSA_ThisMonthSales() {
                return SA_ThisMonthSales;
            }

            public void setSA_ThisMonthSales(Object SA_ThisMonthSales) {
                this.SA_ThisMonthSales = SA_ThisMonthSales;
            }
        }
    }
}
