/*
 * Gson model of the member-recharge analysis response, shaped like the charge bean: status fields
 * over a DataBean holding one MraStaticBean summary and a list of MraListBean per-member rows.
 * Each nested class has its own objectFromData that parses a JSON string with a new Gson instance,
 * and every class is Serializable so a parsed response can be passed on whole. The summary amounts
 * are kept as strings and the row count as a primitive double, which changes how missing values
 * appear to callers.
 */
package com.calvalio.android.yunpu.analysis.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 会员充值情况
 */
public class GetMemberRechargeAnalysisBean implements Serializable {

    private Boolean success;
    /**
     * Object type lets Gson take a number, string or null without failing; numbers come back as
     * Double.
     */
    private Object code;
    private String msg;
    private DataBean data;

    /**
     * Each call builds a new Gson; a null input string returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static GetMemberRechargeAnalysisBean objectFromData(String str) {

        return new Gson().fromJson(str, GetMemberRechargeAnalysisBean.class);
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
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

    public static class DataBean implements Serializable {

        private MraStaticBean mraStatic;
        /**
         * Null when the JSON has no mraList key and empty for an empty array; callers sizing a
         * list must treat both.
         */
        private List<MraListBean> mraList;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public List<MraListBean> getMraList() {
            return mraList;
        }

        public void setMraList(List<MraListBean> mraList) {
            this.mraList = mraList;
        }

        public MraStaticBean getMraStatic() {
            return mraStatic;
        }

        public void setMraStatic(MraStaticBean mraStatic) {
            this.mraStatic = mraStatic;
        }

        public static class MraStaticBean implements Serializable {
            /**
             * The four summary values are Strings, so they reach callers exactly as sent and need
             * parsing before any arithmetic; a missing key gives null.
             */
            @SerializedName("MR_Today")
            private String mR_Today;
            @SerializedName("MR_Month")
            private String mR_Month;
            @SerializedName("MR_Total")
            private String mR_Total;
            @SerializedName("MR_Balance")
            private String mR_Balance;

            public static MraStaticBean objectFromData(String str) {

                return new Gson().fromJson(str, MraStaticBean.class);
            }

            public String getMR_Today() {
                return mR_Today;
            }

            public void setMR_Today(String mR_Today) {
                this.mR_Today = mR_Today;
            }

            public String getMR_Month() {
                return mR_Month;
            }

            public void setMR_Month(String mR_Month) {
                this.mR_Month = mR_Month;
            }

            public String getMR_Total() {
                return mR_Total;
            }

            public void setMR_Total(String mR_Total) {
                this.mR_Total = mR_Total;
            }

            public String getMR_Balance() {
                return mR_Balance;
            }

            public void setMR_Balance(String mR_Balance) {
                this.mR_Balance = mR_Balance;
            }
        }

        public static class MraListBean implements Serializable {
            @SerializedName("VIP_Name")
            private String vIP_Name;
            /**
             * Primitive double, so a missing or null Counts leaves 0.0 rather than null, unlike
             * the Double used in the charge and would-order beans.
             */
            @SerializedName("Counts")
            private double counts;
            /**
             * Object so the id parses whether the JSON holds a number or a string.
             */
            @SerializedName("VIP_GID")
            private Object vIP_GID;

            public static MraListBean objectFromData(String str) {

                return new Gson().fromJson(str, MraListBean.class);
            }

            public String getVIP_Name() {
                return vIP_Name;
            }

            public void setVIP_Name(String vIP_Name) {
                this.vIP_Name = vIP_Name;
            }

            public double getCounts() {
                return counts;
            }

            public void setCounts(double counts) {
                this.counts = counts;
            }

            public Object getVIP_GID() {
                return vIP_GID;
            }

            public void setVIP_GID(Object vIP_GID) {
                this.vIP_GID = vIP_GID;
            }
        }
    }
}
