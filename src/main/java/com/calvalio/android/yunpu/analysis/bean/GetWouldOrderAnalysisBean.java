/*
 * Gson model of the response read by MemberWouldFxAdapter: status fields around a DataBean whose
 * woaList rows become the ranked list and whose WoaStaticBean holds CountCost and AverageCost. The
 * adapter indexes getData().getWoaList() on every bind, so it needs both data and woaList present.
 * Each class has a static objectFromData that parses JSON text with a fresh Gson, and all are
 * Serializable so the parsed tree can be handed between components in one piece.
 */
package com.calvalio.android.yunpu.analysis.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetWouldOrderAnalysisBean implements Serializable{

    /**
     * A null input string returns null; malformed text throws JsonSyntaxException.
     */
    public static GetWouldOrderAnalysisBean objectFromData(String str) {

        return new Gson().fromJson(str, GetWouldOrderAnalysisBean.class);
    }

    private Boolean success;
    /**
     * Object accepts whatever JSON type is sent here; a number is read as Double.
     */
    private Object code;
    private String msg;
    private DataBean data;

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

    public static class DataBean implements Serializable{

        private WoaStaticBean woaStatic;
        /**
         * The JSON order is the display rank: element 0 gets the first medal image in the adapter,
         * element 3 the plain number 4.
         */
        private List<WoaListBean> woaList;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public List<WoaListBean> getWoaList() {
            return woaList;
        }

        public void setWoaList(List<WoaListBean> woaList) {
            this.woaList = woaList;
        }

        public WoaStaticBean getWoaStatic() {
            return woaStatic;
        }

        public void setWoaStatic(WoaStaticBean woaStatic) {
            this.woaStatic = woaStatic;
        }

        public static class WoaStaticBean implements Serializable{
            /**
             * Boxed Doubles mapped from the capitalised JSON keys; either stays null when its key
             * is absent.
             */
            @SerializedName("CountCost")
            private Double countCost;
            @SerializedName("AverageCost")
            private Double averageCost;

            public Double getAverageCost() {
                return averageCost;
            }

            public void setAverageCost(Double averageCost) {
                this.averageCost = averageCost;
            }

            public static WoaStaticBean objectFromData(String str) {

                return new Gson().fromJson(str, WoaStaticBean.class);
            }

            public Double getCountCost() {
                return countCost;
            }

            public void setCountCost(Double countCost) {
                this.countCost = countCost;
            }
        }

        public static class WoaListBean implements Serializable{
            /**
             * Keys are mapped by SerializedName onto lower-first field names; Counts is boxed, so
             * a missing value is null rather than 0.
             */
            @SerializedName("VIP_Name")
            private String vIP_Name;
            @SerializedName("Counts")
            private Double counts;
            /**
             * Object so a numeric or string id both parse.
             */
            @SerializedName("VIP_GID")
            private Object vIP_GID;

            public static WoaListBean objectFromData(String str) {

                return new Gson().fromJson(str, WoaListBean.class);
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
