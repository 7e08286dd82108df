/*
 * Holds a status result (success flag, code and message) plus one Data record with the parts of an
 * address: province, city, area, detail line, receiver and phone, along with several identifiers.
 * The outer class and the inner Data both implement Serializable, and their accessors only store
 * and return values.
 */
package com.calvalio.android.yunpu.ui.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it, and earlier serialized copies then fail to load.
 */
public class GetAddressBean implements Serializable {

    private boolean success;
    private String code;
    private String msg;
    /**
     * A single record rather than a list; it is null until setData runs.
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
     * A non-static inner class, so serializing a Data also writes its enclosing GetAddressBean
     * through the hidden outer reference. That works only because the outer class is Serializable
     * too.
     */
    public class Data implements Serializable {

        private String GID;
        private String RA_Province;
        private String RA_City;
        private String RA_Area;
        /**
         * Kept separate from province, city and area; nothing here joins them into one address
         * string.
         */
        private String RA_AddreDetail;
        private String RA_Receiver;
        private String RA_Phone;
        private String SM_GID;
        private String CY_GID;

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getGID() {
            return GID;
        }

        public void setRA_Province(String RA_Province) {
            this.RA_Province = RA_Province;
        }

        public String getRA_Province() {
            return RA_Province;
        }

        public void setRA_City(String RA_City) {
            this.RA_City = RA_City;
        }

        public String getRA_City() {
            return RA_City;
        }

        public void setRA_Area(String RA_Area) {
            this.RA_Area = RA_Area;
        }

        public String getRA_Area() {
            return RA_Area;
        }

        public void setRA_AddreDetail(String RA_AddreDetail) {
            this.RA_AddreDetail = RA_AddreDetail;
        }

        public String getRA_AddreDetail() {
            return RA_AddreDetail;
        }

        public void setRA_Receiver(String RA_Receiver) {
            this.RA_Receiver = RA_Receiver;
        }

        public String getRA_Receiver() {
            return RA_Receiver;
        }

        public void setRA_Phone(String RA_Phone) {
            this.RA_Phone = RA_Phone;
        }

        public String getRA_Phone() {
            return RA_Phone;
        }

        public void setSM_GID(String SM_GID) {
            this.SM_GID = SM_GID;
        }

        public String getSM_GID() {
            return SM_GID;
        }

        public void setCY_GID(String CY_GID) {
            this.CY_GID = CY_GID;
        }

        public String getCY_GID() {
            return CY_GID;
        }
    }
}
