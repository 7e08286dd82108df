/*
 * Holds a member-consumption analysis response: status fields around a Data object with a
 * McaStatic pair of cost figures and a list of McaList rows keyed by member name and id. No
 * SerializedName annotations are used, so a JSON mapper must match the field names VIP_Name,
 * Counts, VIP_GID, AverageCost and CountCost exactly as written. All numeric fields are primitive
 * doubles and the flag is a primitive boolean, so absent values read as 0 and false rather than
 * null.
 */
package com.calvalio.android.yunpu.analysis.bean;

import java.util.List;

/**
 * 会员消费情况
 */
public class GetMemberConsumeAnalysisBean{

    private boolean success;
    /**
     * A String here, unlike the Object code of the sibling Gson beans, so a numeric code must be
     * text-compatible.
     */
    private String code;
    private String msg;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data, McaList and McaStatic are non-static inner classes, so each instance belongs to an
     * enclosing object and cannot be built with new from outside without one.
     */
    public class Data {

        private McaStatic mcaStatic;

        private List<McaList> mcaList;

        public void setMcaList(List<McaList> mcaList) {
            this.mcaList = mcaList;
        }

        public List<McaList> getMcaList() {
            return mcaList;
        }

        public void setMcaStatic(McaStatic mcaStatic) {
            this.mcaStatic = mcaStatic;
        }

        public McaStatic getMcaStatic() {
            return mcaStatic;
        }


        public class McaList {
            private String VIP_Name;
            /**
             * Primitive double, so a missing count reads as 0.0.
             */
            private double Counts;
            private String VIP_GID;

            public void setVIP_Name(String VIP_Name) {
                this.VIP_Name = VIP_Name;
            }

            public String getVIP_Name() {
                return VIP_Name;
            }

            public void setCounts(double Counts) {
                this.Counts = Counts;
            }

            public double getCounts() {
                return Counts;
            }

            public void setVIP_GID(String VIP_GID) {
                this.VIP_GID = VIP_GID;
            }

            public String getVIP_GID() {
                return VIP_GID;
            }

        }


        public class McaStatic {

            /**
             * 平均消费 consumer/user
             */
            private double AverageCost;
            /**
             * 消费总数 consumer
             */
            private double CountCost;

            public double getAverageCost() {
                return AverageCost;
            }

            /**
             * The field, not the parameter, carries the JSON key spelling, so AverageCost is the
             * name that must stay as written.
             */
            public void setAverageCost(double averageCost) {
                AverageCost = averageCost;
            }

            public double getCountCost() {
                return CountCost;
            }

            public void setCountCost(double countCost) {
                CountCost = countCost;
            }
        }
    }
}
