/*
 * Holds a reply with a success flag, a code, a message and one nested Data record of money, time,
 * member and payment values. It offers plain getters and setters and does no parsing of its own.
 * Flags and amounts are primitives, so a value never set reads as false or 0.0 and cannot be told
 * apart from a real false or zero. Data is an inner class, so each Data belongs to an enclosing
 * VipDelaySubmitBean instance.
 */
package com.calvalio.android.yunpu.member.consume.bean;

public class VipDelaySubmitBean {

    /**
     * Primitive boolean defaulting to false, so only an explicit true marks success.
     */
    private boolean success;
    private String code;
    private String msg;
    /**
     * Null until setData is called; getData hands back that same object, so edits made through it
     * change this bean.
     */
    private Data data;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns false both for a reply that reported failure and for one that was never filled in.
     */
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
     * Non-static inner class, so building one in code needs an outer instance, as in bean.new
     * Data(), and each Data keeps a hidden reference to that bean.
     */
    public class Data {

        /**
         * Field names keep the same capitals as their accessors and carry no name annotations, so
         * any mapping that reads field names sees MDR_Time and the rest exactly as written.
         */
        private String GID;
        private String MDR_Time;
        /**
         * Money values are doubles defaulting to 0.0. Being binary floating point, a sum such as
         * 0.1 + 0.2 yields 0.30000000000000004, so round before showing or comparing amounts.
         */
        private double MDR_Money;
        private String MDR_Creator;
        private String MDR_UpdateTime;
        private String MDR_Order;
        private String CY_GID;
        private String SM_GID;
        private String VIP_GID;
        private String SM_Name;
        private String VIP_Name;
        private String VIP_Phone;
        private String VIP_Card;
        private double DisMoney;
        private String PayTypeList;
        private double CO_SSMoney;
        private double CO_ZLMoney;
        private String MDR_Identify;
        /**
         * Declared double although the name ends in State, so read it as a number; an unset record
         * reports 0.0 here.
         */
        private double MDR_IdentifyState;
        private double MDR_DisAmount;
        private String MDR_DisAmountDetail;

        /**
         * DelayTime and PayPoint are doubles while CO_Integral just below is a String. Numeric and
         * text values sit side by side, and the caller must convert wherever they are combined.
         */
        private double DelayTime;
        private double PayPoint;
        private String CO_Integral;
        private String VIP_FaceNumber;
        private double MDR_TotalPrice;

        private String MDR_DelayRemark;
        private String MDR_PayType;

        private String MDR_PayWayCode;
        private double MDR_AvailableBalance;
        /**
         * MDR_Count is text, not a number, so counting or comparing it needs parsing, which throws
         * NumberFormatException when the text is not numeric.
         */
        private String MDR_Count;

        public void setMDR_Identify(String MDR_Identify) {
            this.MDR_Identify = MDR_Identify;
        }

        public String getMDR_Identify() {
            return MDR_Identify;
        }

        public void setMDR_IdentifyState(double MDR_IdentifyState) {
            this.MDR_IdentifyState = MDR_IdentifyState;
        }

        public double getMDR_IdentifyState() {
            return MDR_IdentifyState;
        }

        public void setMDR_DisAmount(double MDR_DisAmount) {
            this.MDR_DisAmount = MDR_DisAmount;
        }

        public double getMDR_DisAmount() {
            return MDR_DisAmount;
        }

        public void setMDR_DisAmountDetail(String MDR_DisAmountDetail) {
            this.MDR_DisAmountDetail = MDR_DisAmountDetail;
        }

        public String getMDR_DisAmountDetail() {
            return MDR_DisAmountDetail;
        }

        public void setMDR_TotalPrice(double MDR_TotalPrice) {
            this.MDR_TotalPrice = MDR_TotalPrice;
        }

        public double getMDR_TotalPrice() {
            return MDR_TotalPrice;
        }

        public void setVIP_Phone(String VIP_Phone) {
            this.VIP_Phone = VIP_Phone;
        }

        public String getVIP_Phone() {
            return VIP_Phone;
        }


        public void setVIP_FaceNumber(String VIP_FaceNumber) {
            this.VIP_FaceNumber = VIP_FaceNumber;
        }

        public String getVIP_FaceNumber() {
            return VIP_FaceNumber;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getGID() {
            return GID;
        }

        public void setCY_GID(String CY_GID) {
            this.CY_GID = CY_GID;
        }

        public String getCY_GID() {
            return CY_GID;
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

        public void setVIP_Card(String VIP_Card) {
            this.VIP_Card = VIP_Card;
        }

        public String getVIP_Card() {
            return VIP_Card;
        }

        public void setVIP_Name(String VIP_Name) {
            this.VIP_Name = VIP_Name;
        }

        public String getVIP_Name() {
            return VIP_Name;
        }

        public void setMDR_Time(String MDR_Time) {
            this.MDR_Time = MDR_Time;
        }

        public String getMDR_Time() {
            return MDR_Time;
        }

        public void setMDR_Money(double MDR_Money) {
            this.MDR_Money = MDR_Money;
        }

        public double getMDR_Money() {
            return MDR_Money;
        }

        public void setMDR_Creator(String MDR_Creator) {
            this.MDR_Creator = MDR_Creator;
        }

        public String getMDR_Creator() {
            return MDR_Creator;
        }

        public void setMDR_UpdateTime(String MDR_UpdateTime) {
            this.MDR_UpdateTime = MDR_UpdateTime;
        }

        public String getMDR_UpdateTime() {
            return MDR_UpdateTime;
        }

        public void setMDR_Order(String MDR_Order) {
            this.MDR_Order = MDR_Order;
        }

        public String getMDR_Order() {
            return MDR_Order;
        }

        public void setVIP_GID(String VIP_GID) {
            this.VIP_GID = VIP_GID;
        }

        public String getVIP_GID() {
            return VIP_GID;
        }

        public void setDisMoney(double DisMoney) {
            this.DisMoney = DisMoney;
        }

        public double getDisMoney() {
            return DisMoney;
        }

        public void setPayTypeList(String PayTypeList) {
            this.PayTypeList = PayTypeList;
        }

        public String getPayTypeList() {
            return PayTypeList;
        }

        public void setCO_SSMoney(double CO_SSMoney) {
            this.CO_SSMoney = CO_SSMoney;
        }

        public double getCO_SSMoney() {
            return CO_SSMoney;
        }

        public void setCO_ZLMoney(double CO_ZLMoney) {
            this.CO_ZLMoney = CO_ZLMoney;
        }

        public double getCO_ZLMoney() {
            return CO_ZLMoney;
        }

        public void setDelayTime(double DelayTime) {
            this.DelayTime = DelayTime;
        }

        public double getDelayTime() {
            return DelayTime;
        }

        public void setPayPoint(double PayPoint) {
            this.PayPoint = PayPoint;
        }

        public double getPayPoint() {
            return PayPoint;
        }

        public void setCO_Integral(String CO_Integral) {
            this.CO_Integral = CO_Integral;
        }

        public String getCO_Integral() {
            return CO_Integral;
        }

        public void setMDR_DelayRemark(String MDR_DelayRemark) {
            this.MDR_DelayRemark = MDR_DelayRemark;
        }

        public String getMDR_DelayRemark() {
            return MDR_DelayRemark;
        }

        public void setMDR_PayType(String MDR_PayType) {
            this.MDR_PayType = MDR_PayType;
        }

        public String getMDR_PayType() {
            return MDR_PayType;
        }

        public void setMDR_PayWayCode(String MDR_PayWayCode) {
            this.MDR_PayWayCode = MDR_PayWayCode;
        }

        public String getMDR_PayWayCode() {
            return MDR_PayWayCode;
        }

        public void setMDR_Count(String MDR_Count) {
            this.MDR_Count = MDR_Count;
        }

        public String getMDR_Count() {
            return MDR_Count;
        }

        /**
         * Stores the balance as given, with no range check, so a negative value passes through
         * unchanged.
         */
        public void setMDR_AvailableBalance(double MDR_AvailableBalance) {
            this.MDR_AvailableBalance = MDR_AvailableBalance;
        }

        /**
         * Reads 0.0 both when the balance was never set and when it really is zero.
         */
        public double getMDR_AvailableBalance() {
            return MDR_AvailableBalance;
        }
    }
}
