/*
 * Models a response envelope that carries a success flag, a code, a message and one role record in
 * Data. Every member is a plain getter or setter with no checks, so a missing value is simply
 * null, or false or 0 for primitives. Data is a non-static inner class, so code that builds one
 * itself needs an enclosing instance, as in bean.new Data().
 */
package com.calvalio.android.yunpu.entity;

import java.util.List;

public class GetRoleBean {

    /**
     * An unset boolean reads false, so a response lacking this flag looks like a failure.
     */
    private boolean success;
    private String code;
    private String msg;
    /**
     * Holds a single role record. When the response has no data, this stays null, and callers must
     * check it before calling getData() members.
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
     * The role record. All identifiers and texts are Strings, and the three GID lists hold String
     * ids.
     */
    public class Data {

        private String GID;
        private String RM_Name;
        private String RM_Remark;
        private String RM_Creator;
        private String RM_UpdateTime;
        private String CY_GID;
        /**
         * An int, so a record that never sets it reads 0.
         */
        private int RM_IsAdmin;
        /**
         * The lists are stored and returned as given, not copied. Changes made through a getter's
         * result change this record, and an unset list is null, not empty.
         */
        private List<String> MM_GIDList;
        private List<String> AM_GIDList;
        private List<String> RR_GIDList;

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getGID() {
            return GID;
        }

        public void setRM_Name(String RM_Name) {
            this.RM_Name = RM_Name;
        }

        public String getRM_Name() {
            return RM_Name;
        }

        public void setRM_Remark(String RM_Remark) {
            this.RM_Remark = RM_Remark;
        }

        public String getRM_Remark() {
            return RM_Remark;
        }

        public void setRM_Creator(String RM_Creator) {
            this.RM_Creator = RM_Creator;
        }

        public String getRM_Creator() {
            return RM_Creator;
        }

        public void setRM_UpdateTime(String RM_UpdateTime) {
            this.RM_UpdateTime = RM_UpdateTime;
        }

        public String getRM_UpdateTime() {
            return RM_UpdateTime;
        }

        public void setCY_GID(String CY_GID) {
            this.CY_GID = CY_GID;
        }

        public String getCY_GID() {
            return CY_GID;
        }

        public void setRM_IsAdmin(int RM_IsAdmin) {
            this.RM_IsAdmin = RM_IsAdmin;
        }

        public int getRM_IsAdmin() {
            return RM_IsAdmin;
        }

        public void setMM_GIDList(List<String> MM_GIDList) {
            this.MM_GIDList = MM_GIDList;
        }

        public List<String> getMM_GIDList() {
            return MM_GIDList;
        }

        public void setAM_GIDList(List<String> AM_GIDList) {
            this.AM_GIDList = AM_GIDList;
        }

        public List<String> getAM_GIDList() {
            return AM_GIDList;
        }

        public void setRR_GIDList(List<String> RR_GIDList) {
            this.RR_GIDList = RR_GIDList;
        }

        public List<String> getRR_GIDList() {
            return RR_GIDList;
        }
    }
}
