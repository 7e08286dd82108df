/*
 * Models a server reply for staff commission statistics as plain get/set holders. The top level
 * carries a success flag, a code, a message and a Data payload. Data carries paging counters, two
 * raw text blocks, a code string and a list of DataList rows, each row holding identifier, name,
 * amount and rule fields. No method validates, converts or computes anything, so every value is
 * exactly what the last setter call, or whatever fills the fields, put there.
 */
package com.calvalio.android.yunpu.analysis.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 员工提成统计
 */

public class StaffConmissionStatisticsBean implements Serializable {

    /**
     * A primitive boolean, so it reads false until set; code and msg stay null until set.
     */
    private boolean success;
    private String code;
    private String msg;
    /**
     * Stays null when the reply has no payload, so callers must check getData() before going
     * deeper.
     */
    private Data data;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * A non-static inner class, so each Data needs an enclosing bean instance, as in outer.new
     * Data(), when built by hand.
     */
    public class Data implements Serializable {

        /**
         * The paging counters are doubles, so a page total of 3 reads back as 3.0 and must be cast
         * before use as an index or loop bound.
         */
        private double PageTotal;
        private double PageSize;
        private double DataCount;
        private double PageIndex;
        /**
         * StatisticsInfo and TrendData are kept as unparsed strings; nothing here reads their
         * contents.
         */
        private String StatisticsInfo;
        private String TrendData;
        private String SmsCode;


        /**
         * The field shares its name with the row type; Java resolves DataList as the type in
         * declarations and as the field in expressions, so both uses compile. It stays null, not
         * an empty list, until set.
         */
        private List<DataList> DataList;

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
         * Hands back the stored list itself, so changes the caller makes to it show in this Data
         * as well.
         */
        public List<DataList> getDataList() {
            return DataList;
        }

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
         * One row of the list; also a non-static inner class, so building one by hand needs a Data
         * instance.
         */
        public class DataList implements Serializable {

            /**
             * Field names are kept exactly as written because a name-based JSON mapper such as
             * Gson matches keys to them; renaming one silently leaves that value unset.
             */
            private String SM_GID;
            private String SM_Name;
            private String SC_ConsumptionAmount;
            /**
             * SC_BalanceTip and TotalMoney are doubles defaulting to 0.0, while
             * SC_ConsumptionAmount, SC_TipMoney and TotalNum are strings that callers must parse
             * themselves.
             */
            private double SC_BalanceTip;
            private double TotalMoney;
            private String SC_Remark;
            private String SC_Rule;
            private String SC_UpdateTime;
            private String TotalNum;
            private String SC_Type;
            private String DM_GID;
            private String SC_TipMoney;
            private String EM_Name;
            private String DM_Name;
            private String PM_GID;
            private String CO_GID;
            private String GID;
            private String CY_GID;
            private String EM_GID;



            public void setSM_Name(String SM_Name) {
                this.SM_Name = SM_Name;
            }

            public void setSC_BalanceTip(double SC_BalanceTip) {
                this.SC_BalanceTip = SC_BalanceTip;
            }



            public void setSC_Rule(String SC_Rule) {
                this.SC_Rule = SC_Rule;
            }



            /**
             * Writes GOD_GID, which is declared further down with its getter; Java allows fields
             * to be declared after the methods that use them.
             */
            public void setGOD_GID(String GOD_GID) {
                this.GOD_GID = GOD_GID;
            }



            public void setGID(String GID) {
                this.GID = GID;
            }


            public void setCY_GID(String CY_GID) {
                this.CY_GID = CY_GID;
            }



            public void setCO_GID(String CO_GID) {
                this.CO_GID = CO_GID;
            }



            public void setEM_GID(String EM_GID) {
                this.EM_GID = EM_GID;
            }

            public void setEM_Name(String EM_Name) {
                this.EM_Name = EM_Name;
            }




            public void setSC_Type(String SC_Type) {
                this.SC_Type = SC_Type;
            }



            public void setSC_TipMoney(String SC_TipMoney) {
                this.SC_TipMoney = SC_TipMoney;
            }



            public void setSC_Remark(String SC_Remark) {
                this.SC_Remark = SC_Remark;
            }



            public void setSC_UpdateTime(String SC_UpdateTime) {
                this.SC_UpdateTime = SC_UpdateTime;
            }



            public void setTotalMoney(double TotalMoney) {
                this.TotalMoney = TotalMoney;
            }



            public void setDM_Name(String DM_Name) {
                this.DM_Name = DM_Name;
            }

            public void setSC_ConsumptionAmount(String SC_ConsumptionAmount) {
                this.SC_ConsumptionAmount = SC_ConsumptionAmount;
            }


            public void setDM_GID(String DM_GID) {
                this.DM_GID = DM_GID;
            }


            public void setSM_GID(String SM_GID) {
                this.SM_GID = SM_GID;
            }



            public void setPM_GID(String PM_GID) {
                this.PM_GID = PM_GID;
            }



            public void setTotalNum(String TotalNum) {
                this.TotalNum = TotalNum;
            }



            public double getSC_BalanceTip() {
                return SC_BalanceTip;
            }



            public String getSC_Rule() {
                return SC_Rule;
            }


            public String getGOD_GID() {
                return GOD_GID;
            }
            /**
             * Declared among the getters instead of with the other fields, but it behaves the
             * same: null until set.
             */
            private String GOD_GID;



            public String getGID() {
                return GID;
            }



            public String getCY_GID() {
                return CY_GID;
            }



            public String getCO_GID() {
                return CO_GID;
            }


            public String getEM_GID() {
                return EM_GID;
            }





            public String getEM_Name() {
                return EM_Name;
            }



            public String getSC_Type() {
                return SC_Type;
            }

            public String getSC_TipMoney() {
                return SC_TipMoney;
            }


            public String getSC_Remark() {
                return SC_Remark;
            }


            public String getSC_UpdateTime() {
                return SC_UpdateTime;
            }


            public double getTotalMoney() {
                return TotalMoney;
            }


            public String getDM_Name() {
                return DM_Name;
            }



            public String getSC_ConsumptionAmount() {
                return SC_ConsumptionAmount;
            }

            public String getDM_GID() {
                return DM_GID;
            }

            public String getSM_GID() {
                return SM_GID;
            }


            public String getPM_GID() {
                return PM_GID;
            }


            public String getTotalNum() {
                return TotalNum;
            }

            public String getSM_Name() {
                return SM_Name;
            }

        }
    }
}
