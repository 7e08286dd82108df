/*
 * Holds one response made of a success flag, a code, a message and a single Data record of vehicle
 * and member fields. Each field has a matching getter and setter that store and return the value
 * as given, with no check, conversion or copy. Data is a non-static inner class, so each instance
 * is bound to an enclosing CarDocBean and is created through one, as in bean.new Data(). Both
 * classes implement Serializable, so the wrapper and its record can be written to an object stream
 * together.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import java.io.Serializable;

public class CarDocBean implements Serializable {

    /**
     * Defaults to false when never set, so isSuccess() returns false on a freshly built bean.
     */
    private boolean success;
    private String code;
    private String msg;
    /**
     * Stays null until setData is called, so callers of getData() must handle null before reading
     * any record field.
     */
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
     * Because Data is non-static it keeps a hidden reference to the enclosing CarDocBean.
     * Serializing a Data instance on its own therefore also writes that outer bean, including its
     * success, code, msg and this same data.
     */
    public class Data implements Serializable {

        /**
         * These fields have no access modifier, so any class in this package can read or write
         * them directly without the accessors below. Direct changes and setter calls act on the
         * same field.
         */
        String CD_CreateTime;
        String CD_Creator;
        String Card;
        /**
         * Price and both mileage values are kept as text here, while the list rows in
         * VehicleFileBean hold them as doubles. Moving values between the two needs parsing or
         * formatting, and an unset String stays null where an unset double reads 0.0.
         */
        String CD_CarPrice;
        String CD_Color;
        String CD_Mileage;
        String CD_LastMileage;
        String CD_Insurer;
        String CD_YearExpir;
        String CD_Brand;
        String CD_FrameNumber;
        String CD_Displacement;
        String CD_EngineModel;
        /**
         * An unset int reads 0, so a stored 0 cannot be told apart from a value that was never
         * set. RemindList_State below behaves the same way.
         */
        int CD_State;
        String CD_NumberPlate;
        String GID;
        String VIP_CellPhone;
        String VIP_GID;
        String VIP_Card;
        String VIP_FaceNumber;
        String VIP_Name;
        String CD_InsureDate;//(车籍资料) 保险日期
        String SM_GID;
        int RemindList_State;
        String CY_GID;
        String SM_Name;

        public String getCD_InsureDate() {
            return CD_InsureDate;
        }

        public void setCD_InsureDate(String CD_InsureDate) {
            this.CD_InsureDate = CD_InsureDate;
        }

        public String getCD_CreateTime() {
            return CD_CreateTime;
        }

        public void setCD_CreateTime(String CD_CreateTime) {
            this.CD_CreateTime = CD_CreateTime;
        }

        public String getCD_Creator() {
            return CD_Creator;
        }

        public void setCD_Creator(String CD_Creator) {
            this.CD_Creator = CD_Creator;
        }

        /**
         * Card and VIP_Card are separate fields with separate accessors, so setting one leaves the
         * other unchanged.
         */
        public String getCard() {
            return Card;
        }

        public void setCard(String Card) {
            this.Card = Card;
        }


        public String getCD_CarPrice() {
            return CD_CarPrice;
        }

        public void setCD_CarPrice(String CD_CarPrice) {
            this.CD_CarPrice = CD_CarPrice;
        }

        public String getCD_Color() {
            return CD_Color;
        }

        public void setCD_Color(String CD_Color) {
            this.CD_Color = CD_Color;
        }

        public String getCD_Mileage() {
            return CD_Mileage;
        }

        public void setCD_Mileage(String CD_Mileage) {
            this.CD_Mileage = CD_Mileage;
        }

        public String getCD_LastMileage() {
            return CD_LastMileage;
        }

        public void setCD_LastMileage(String CD_LastMileage) {
            this.CD_LastMileage = CD_LastMileage;
        }

        public String getCD_Insurer() {
            return CD_Insurer;
        }

        public void setCD_Insurer(String CD_Insurer) {
            this.CD_Insurer = CD_Insurer;
        }

        public String getCD_YearExpir() {
            return CD_YearExpir;
        }

        public void setCD_YearExpir(String CD_YearExpir) {
            this.CD_YearExpir = CD_YearExpir;
        }

        public String getCD_Brand() {
            return CD_Brand;
        }

        public void setCD_Brand(String CD_Brand) {
            this.CD_Brand = CD_Brand;
        }

        public String getCD_FrameNumber() {
            return CD_FrameNumber;
        }

        public void setCD_FrameNumber(String CD_FrameNumber) {
            this.CD_FrameNumber = CD_FrameNumber;
        }

        public String getCD_Displacement() {
            return CD_Displacement;
        }

        public void setCD_Displacement(String CD_Displacement) {
            this.CD_Displacement = CD_Displacement;
        }

        public String getCD_EngineModel() {
            return CD_EngineModel;
        }

        public void setCD_EngineModel(String CD_EngineModel) {
            this.CD_EngineModel = CD_EngineModel;
        }

        /**
         * Returns the raw int as stored; nothing here limits its range or checks what the number
         * stands for.
         */
        public int getCD_State() {
            return CD_State;
        }

        public void setCD_State(int CD_State) {
            this.CD_State = CD_State;
        }

        public String getCD_NumberPlate() {
            return CD_NumberPlate;
        }

        public void setCD_NumberPlate(String CD_NumberPlate) {
            this.CD_NumberPlate = CD_NumberPlate;
        }

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getVIP_CellPhone() {
            return VIP_CellPhone;
        }

        public void setVIP_CellPhone(String VIP_CellPhone) {
            this.VIP_CellPhone = VIP_CellPhone;
        }

        public String getVIP_GID() {
            return VIP_GID;
        }

        public void setVIP_GID(String VIP_GID) {
            this.VIP_GID = VIP_GID;
        }

        public String getVIP_Card() {
            return VIP_Card;
        }

        public void setVIP_Card(String VIP_Card) {
            this.VIP_Card = VIP_Card;
        }

        public String getVIP_FaceNumber() {
            return VIP_FaceNumber;
        }

        public void setVIP_FaceNumber(String VIP_FaceNumber) {
            this.VIP_FaceNumber = VIP_FaceNumber;
        }

        public String getVIP_Name() {
            return VIP_Name;
        }

        public void setVIP_Name(String VIP_Name) {
            this.VIP_Name = VIP_Name;
        }

        public String getSM_GID() {
            return SM_GID;
        }

        public void setSM_GID(String SM_GID) {
            this.SM_GID = SM_GID;
        }

        public int getRemindList_State() {
            return RemindList_State;
        }

        /**
         * Accepts any int, negatives included. The list-row class keeps this field as a double, so
         * an int copied there widens exactly, for example 3 becomes 3.0.
         */
        public void setRemindList_State(int RemindList_State) {
            this.RemindList_State = RemindList_State;
        }

        public String getCY_GID() {
            return CY_GID;
        }

        public void setCY_GID(String CY_GID) {
            this.CY_GID = CY_GID;
        }

        /**
         * SM_Name and SM_GID are stored independently, and nothing here keeps them consistent with
         * each other.
         */
        public String getSM_Name() {
            return SM_Name;
        }

        public void setSM_Name(String SM_Name) {
            this.SM_Name = SM_Name;
        }
    }
}
