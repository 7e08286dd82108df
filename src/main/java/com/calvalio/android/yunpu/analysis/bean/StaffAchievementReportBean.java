/*
 * Holds a staff achievement report response: a success flag, a code and message, and a list of
 * Data rows, each with EM_GID, three name strings and double totals. Fields are private and pass
 * through their getters and setters unchanged. Both the bean and its inner Data class implement
 * Serializable, so a whole report or a single row can be written with Java object serialization.
 */
package com.calvalio.android.yunpu.analysis.bean;

import java.io.Serializable;
import java.util.List;

public class StaffAchievementReportBean implements Serializable {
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
     * data is a list of rows rather than one object, and stays null until setData is called.
     */
    private boolean success;
    private String code;
    private String msg;
    private List<Data> data;

    /**
     * Data is an inner class, so each row keeps a hidden reference to its enclosing bean; since
     * that bean is Serializable as well, serializing one row also writes the enclosing bean and,
     * through it, the whole list.
     */
    public class Data implements Serializable {
        /**
         * The three name strings and EM_GID are the only text fields; every other field is a
         * double that reads 0.0 until set.
         */
        private String EM_Name;
        private String DM_Name;
        private String SM_Name;
        private String EM_GID;
        private double EM_CardNumber;
        private double EM_DelayConsume;
        private double EM_OilsConsume;
        private double EM_CardTotal;
        private double EM_RechargeTotal;
        private double EM_ChargeTotal;
        private double EM_FastConsumption;
        private double EM_ProductConsumption;
        private double EM_ComboConsumption;
        private double EM_TimingConsume;
        private double EM_HouseConsume;
        private double EM_WouldConsume;
        /**
         * TotolMoney is spelled this way in its field, getter and setter alike, so callers must
         * use getTotolMoney; it is stored, not summed from the EM_ totals, so it holds whatever
         * value was set.
         */
        private double TotolMoney;
        private double EM_BalanceTip;

        public String getEM_GID() {
            return EM_GID;
        }

        public void setEM_GID(String EM_GID) {
            this.EM_GID = EM_GID;
        }

        public double getEM_CardNumber() {
            return EM_CardNumber;
        }

        public void setEM_CardNumber(double EM_CardNumber) {
            this.EM_CardNumber = EM_CardNumber;
        }

        public double getEM_DelayConsume() {
            return EM_DelayConsume;
        }

        /**
         * The getters and setters for EM_OilsConsume and EM_DelayConsume are interleaved, but each
         * reads or writes only its own field.
         */
        public double getEM_OilsConsume() {
            return EM_OilsConsume;
        }

        public void setEM_OilsConsume(double EM_OilsConsume) {
            this.EM_OilsConsume = EM_OilsConsume;
        }

        public void setEM_DelayConsume(double EM_DelayConsume) {
            this.EM_DelayConsume = EM_DelayConsume;
        }

        public double getEM_CardTotal() {
            return EM_CardTotal;
        }

        public void setEM_CardTotal(double EM_CardTotal) {
            this.EM_CardTotal = EM_CardTotal;
        }

        public double getEM_RechargeTotal() {
            return EM_RechargeTotal;
        }

        public void setEM_RechargeTotal(double EM_RechargeTotal) {
            this.EM_RechargeTotal = EM_RechargeTotal;
        }

        public double getEM_ChargeTotal() {
            return EM_ChargeTotal;
        }

        public void setEM_ChargeTotal(double EM_ChargeTotal) {
            this.EM_ChargeTotal = EM_ChargeTotal;
        }

        public double getEM_FastConsumption() {
            return EM_FastConsumption;
        }

        public void setEM_FastConsumption(double EM_FastConsumption) {
            this.EM_FastConsumption = EM_FastConsumption;
        }

        public double getEM_ProductConsumption() {
            return EM_ProductConsumption;
        }

        public void setEM_ProductConsumption(double EM_ProductConsumption) {
            this.EM_ProductConsumption = EM_ProductConsumption;
        }

        public double getEM_ComboConsumption() {
            return EM_ComboConsumption;
        }

        public void setEM_ComboConsumption(double EM_ComboConsumption) {
            this.EM_ComboConsumption = EM_ComboConsumption;
        }

        public double getEM_TimingConsume() {
            return EM_TimingConsume;
        }

        public void setEM_TimingConsume(double EM_TimingConsume) {
            this.EM_TimingConsume = EM_TimingConsume;
        }

        public double getEM_HouseConsume() {
            return EM_HouseConsume;
        }

        public void setEM_HouseConsume(double EM_HouseConsume) {
            this.EM_HouseConsume = EM_HouseConsume;
        }

        public double getEM_WouldConsume() {
            return EM_WouldConsume;
        }

        public void setEM_WouldConsume(double EM_WouldConsume) {
            this.EM_WouldConsume = EM_WouldConsume;
        }

        public double getTotolMoney() {
            return TotolMoney;
        }

        /**
         * The parameter differs from the field only in case, so the assignment reaches the field
         * without needing this.
         */
        public void setTotolMoney(double totolMoney) {
            TotolMoney = totolMoney;
        }

        public double getEM_BalanceTip() {
            return EM_BalanceTip;
        }

        public void setEM_BalanceTip(double EM_BalanceTip) {
            this.EM_BalanceTip = EM_BalanceTip;
        }

        public String getEM_Name() {
            return EM_Name;
        }

        public void setEM_Name(String EM_Name) {
            this.EM_Name = EM_Name;
        }

        public String getDM_Name() {
            return DM_Name;
        }

        public void setDM_Name(String DM_Name) {
            this.DM_Name = DM_Name;
        }

        public String getSM_Name() {
            return SM_Name;
        }

        public void setSM_Name(String SM_Name) {
            this.SM_Name = SM_Name;
        }

    }
}
