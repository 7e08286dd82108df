/*
 * Holds a result envelope (a success flag, a code string, a message and a list of entries), where
 * each entry carries a set of string fields about an item and its related SM record. Every field
 * is private with a public get/set pair that stores or returns the value as given, with no checks
 * or conversions. Fields start as null, and success as false, until their setters run.
 */
package com.calvalio.android.yunpu.ui.bean;

import java.util.List;

public class GetPTRemoveParentListForAddGradeBean {

    private boolean success;
    private String code;
    private String msg;
    /**
     * Kept as the caller's own list reference. setData stores it and getData returns it, so edits
     * made through either side show up in the bean. It stays null until set.
     */
    private List<Data> data;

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

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Non-static inner class, so each Data instance is bound to an enclosing bean instance. Code
     * outside the bean must create one as outer.new Data().
     */
    public class Data {
        private String PT_SMList;
        private String GID;
        private String PT_Name;
        private String PT_Type;
        private String Unit;
        private String SM_GID;
        private String SM_Name;
        private String PT_SynType;
        /**
         * Stored as text, not as a boolean. The getter hands back whatever string was set, or
         * null.
         */
        private String PT_IsCheck;

        public void setPT_SMList(String PT_SMList) {
            this.PT_SMList = PT_SMList;
        }

        public String getPT_SMList() {
            return PT_SMList;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getGID() {
            return GID;
        }

        public void setPT_Name(String PT_Name) {
            this.PT_Name = PT_Name;
        }

        public String getPT_Name() {
            return PT_Name;
        }

        public void setPT_Type(String PT_Type) {
            this.PT_Type = PT_Type;
        }

        public String getPT_Type() {
            return PT_Type;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getUnit() {
            return Unit;
        }

        public void setSM_GID(String SM_GID) {
            this.SM_GID = SM_GID;
        }

        public String getSM_GID() {
            return SM_GID;
        }

        public void setSM_Name(String SM_Name) {
            this.SM_Name = SM_Name;
        }

        public String getSM_Name() {
            return SM_Name;
        }

        public void setPT_SynType(String PT_SynType) {
            this.PT_SynType = PT_SynType;
        }

        public String getPT_SynType() {
            return PT_SynType;
        }

        public String getPT_IsCheck() {
            return PT_IsCheck;
        }

        public void setPT_IsCheck(String PT_IsCheck) {
            this.PT_IsCheck = PT_IsCheck;
        }
    }
}
