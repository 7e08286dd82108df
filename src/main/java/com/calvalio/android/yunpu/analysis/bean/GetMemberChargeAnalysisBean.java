/*
 * Gson model of a member-charge analysis response: a success flag, code and message wrapping a
 * DataBean with one McaStaticBean of summary figures and a list of McaListBean rows. Each level
 * offers a static objectFromData that builds a fresh Gson and parses a JSON string straight into
 * that class, so the same approach works on the whole response or on a fragment. Every class
 * implements Serializable, which lets the whole tree, nested lists included, be written by Java
 * serialization.
 */
package com.calvalio.android.yunpu.analysis.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMemberChargeAnalysisBean implements Serializable {

    private Boolean success;
    /**
     * Declared as Object so Gson accepts any JSON type here; a JSON number arrives as a Double and
     * a string as a String.
     */
    private Object code;
    private String msg;
    /**
     * Stays null when the response has no data key, so callers must check it before reaching
     * getMcaStatic or getMcaList.
     */
    private DataBean data;

    /**
     * A null input string returns null, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static GetMemberChargeAnalysisBean objectFromData(String str) {

        return new Gson().fromJson(str, GetMemberChargeAnalysisBean.class);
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

        private McaStaticBean mcaStatic;
        /**
         * Null when the key is absent and empty for an empty array; code sizing a list from it has
         * to handle both.
         */
        private List<McaListBean> mcaList;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public List<McaListBean> getMcaList() {
            return mcaList;
        }

        public void setMcaList(List<McaListBean> mcaList) {
            this.mcaList = mcaList;
        }

        public McaStaticBean getMcaStatic() {
            return mcaStatic;
        }

        public void setMcaStatic(McaStaticBean mcaStatic) {
            this.mcaStatic = mcaStatic;
        }

        public static class McaStaticBean implements Serializable {
            /**
             * SerializedName maps the upper-case JSON keys onto these fields; the boxed Double
             * stays null when a key is missing instead of defaulting to 0.
             */
            @SerializedName("MC_Today")
            private Double mC_Today;
            @SerializedName("MC_Month")
            private Double mC_Month;
            @SerializedName("MC_Total")
            private Double mC_Total;
            @SerializedName("MC_Balance")
            private Double mC_Balance;

            public static McaStaticBean objectFromData(String str) {

                return new Gson().fromJson(str, McaStaticBean.class);
            }

            public Double getMC_Today() {
                return mC_Today;
            }

            public void setMC_Today(Double mC_Today) {
                this.mC_Today = mC_Today;
            }

            public Double getMC_Month() {
                return mC_Month;
            }

            public void setMC_Month(Double mC_Month) {
                this.mC_Month = mC_Month;
            }

            public Double getMC_Total() {
                return mC_Total;
            }

            public void setMC_Total(Double mC_Total) {
                this.mC_Total = mC_Total;
            }

            public Double getMC_Balance() {
                return mC_Balance;
            }

            public void setMC_Balance(Double mC_Balance) {
                this.mC_Balance = mC_Balance;
            }
        }

        public static class McaListBean implements Serializable {
            /**
             * Counts is a boxed Double here, so a missing count reads as null rather than 0.
             */
            @SerializedName("VIP_Name")
            private String vIP_Name;
            @SerializedName("Counts")
            private Double counts;
            /**
             * Kept as Object so the id may be a number or a string in the JSON without failing the
             * parse.
             */
            @SerializedName("VIP_GID")
            private Object vIP_GID;

            public static McaListBean objectFromData(String str) {

                return new Gson().fromJson(str, McaListBean.class);
            }

            public String getVIP_Name() {
                return vIP_Name;
            }

            public void setVIP_Name(String vIP_Name) {
                this.vIP_Name = vIP_Name;
            }

            public Double getCounts() {
                return counts;
            }

            public void setCounts(Double counts) {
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
