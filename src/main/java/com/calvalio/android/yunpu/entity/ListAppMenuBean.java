/*
 * Models a response envelope whose data is a list of menu entries, each one a Data record with
 * names, a parent id, a sort number, a type, a resource list and a selection flag. All members are
 * plain accessors. Unlike GetRoleBean, the success flag is read through isSuccess().
 */
package com.calvalio.android.yunpu.entity;

import java.util.List;

public class ListAppMenuBean {

    private boolean success;
    private String code;
    private String msg;
    /**
     * Null when the response has no list. Otherwise it is returned as stored, so callers share the
     * same list object.
     */
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One menu entry. It is a non-static inner class, so building one in code needs an enclosing
     * ListAppMenuBean instance.
     */
    public class Data {

        private String GID;
        private String AM_Name;
        private String AM_Remark;
        private String AM_UpdateTime;
        private String AM_Code;
        /**
         * AM_Sort and AM_Type are ints, so an entry without them reads 0.
         */
        private int AM_Sort;
        /**
         * The parent is referenced by id as a String. Nothing here links entries into a tree, so
         * callers must group entries by this value themselves.
         */
        private String AM_ParentID;
        /**
         * Kept as a String and independent of Checked: setting either one leaves the other
         * unchanged.
         */
        private String AR_IsCheck;
        private List<String> ResourcesList;
        private int AM_Type;
        /**
         * A separate boolean that defaults to false, with its own isChecked and setChecked
         * accessors.
         */
        private boolean Checked;

        public boolean isChecked() {
            return Checked;
        }

        /**
         * The parameter is lowercase and the field is capitalised, so the bare assignment reaches
         * the field without this.
         */
        public void setChecked(boolean checked) {
            Checked = checked;
        }

        public void setAM_Type(int AM_Type) {
            this.AM_Type = AM_Type;
        }

        public int getAM_Type() {
            return AM_Type;
        }

        public void setAM_Code(String AM_Code) {
            this.AM_Code = AM_Code;
        }

        public String getAM_Code() {
            return AM_Code;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getGID() {
            return GID;
        }

        public void setAM_Name(String AM_Name) {
            this.AM_Name = AM_Name;
        }

        public String getAM_Name() {
            return AM_Name;
        }

        public void setAM_Remark(String AM_Remark) {
            this.AM_Remark = AM_Remark;
        }

        public String getAM_Remark() {
            return AM_Remark;
        }

        public void setAM_UpdateTime(String AM_UpdateTime) {
            this.AM_UpdateTime = AM_UpdateTime;
        }

        public String getAM_UpdateTime() {
            return AM_UpdateTime;
        }

        public void setAM_Sort(int AM_Sort) {
            this.AM_Sort = AM_Sort;
        }

        public int getAM_Sort() {
            return AM_Sort;
        }

        public void setAM_ParentID(String AM_ParentID) {
            this.AM_ParentID = AM_ParentID;
        }

        public String getAM_ParentID() {
            return AM_ParentID;
        }

        public void setAR_IsCheck(String AR_IsCheck) {
            this.AR_IsCheck = AR_IsCheck;
        }

        public String getAR_IsCheck() {
            return AR_IsCheck;
        }

        public void setResourcesList(List<String> ResourcesList) {
            this.ResourcesList = ResourcesList;
        }

        public List<String> getResourcesList() {
            return ResourcesList;
        }
    }
}
