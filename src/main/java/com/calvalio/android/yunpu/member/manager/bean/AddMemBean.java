/*
 * Holds the reply to adding a member: a success flag, a code, a message and a nested Data record
 * describing the new member and the opening order. Every field is stored and read through plain
 * accessors with no checks or conversion, so a value comes back exactly as it was set. Fields
 * never set keep Java defaults: false for success, 0 for the int fields and null for the rest.
 * Data is an inner class, so each of its instances is tied to one enclosing AddMemBean.
 */
package com.calvalio.android.yunpu.member.manager.bean;

public class AddMemBean {
    /**
     * Defaults to false, so a bean whose flag was never set reads as a failure.
     */
    private boolean success;
    private String code;
    private String msg;
    /**
     * Stays null until setData is called, so callers must check getData() before reading any Data
     * field.
     */
    private Data data;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Uses the get prefix rather than is, so anything that looks up a boolean accessor by the
     * isSuccess name will not find this one.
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
     * Being a non-static inner class, each Data keeps a hidden reference to its AddMemBean, and
     * creating one outside this class needs an existing instance, as in bean.new Data().
     */
    public class Data {
        /**
         * Kept as text and never parsed here, so any arithmetic on the ratio must convert it first
         * and handle a null or non-numeric value.
         */
        private String CO_Proportion;             //充值比例
        /**
         * An int, so it reads as 0 when never set; no meaning for its values is defined in this
         * class.
         */
        private int OA_OrderType;                 //订单类型
        private String GID;
        private String OA_OrderNo;               //订单号
        private String VIP_GID;                  //会员资料表的GID
        private String VIP_Card;
        private String VG_Name;
        private String VIP_Name;
        private String VIP_CellPhone;
        private String VIP_FaceNumber;
        /**
         * The three int amounts read as 0 when unset, which cannot be told apart from a real zero,
         * whereas the String amounts such as OA_OpenMoney read as null.
         */
        private int OA_InitMoney;                  //初始余额(int)
        private int OA_InitIntegral;               //初始积分(int)
        private int OA_MemberCharge;               //会员卡费(int)
        /**
         * Held as a String although the initial balance and card fee are int, so totals mixing
         * them need a parse step that can fail on bad text.
         */
        private String OA_OpenMoney;             //开卡金额
        private String EM_Name;                  //操作人
        private String EM_GID;                   //操作人GID
        private String SM_Name;
        private String OA_Creator;
        private String OA_CreateTime;
        private String SM_GID;
        private String CY_GID;
        private String VIP_Info;                  //备注
        /**
         * An int that defaults to 0, so an unset pay state and a state coded as 0 look the same.
         */
        private int OA_PayState;
        private String VIP_NumberPlate;
        private String OA_TotalFee;
        private String OA_OutTradeNo;
        /**
         * A String while the order type and pay state are int, so it must be compared with equals,
         * not ==.
         */
        private String OA_PayType;                //支付类型
        private String OA_TerminalTrace;

        /**
         * None of these accessors validate or copy: passing null stores null, and each getter
         * returns the very reference last set.
         */
        public String getCO_Proportion() {
            return CO_Proportion;
        }

        public void setCO_Proportion(String CO_Proportion) {
            this.CO_Proportion = CO_Proportion;
        }

        public int getOA_OrderType() {
            return OA_OrderType;
        }

        public void setOA_OrderType(int OA_OrderType) {
            this.OA_OrderType = OA_OrderType;
        }

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getOA_OrderNo() {
            return OA_OrderNo;
        }

        public void setOA_OrderNo(String OA_OrderNo) {
            this.OA_OrderNo = OA_OrderNo;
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

        public String getVG_Name() {
            return VG_Name;
        }

        public void setVG_Name(String VG_Name) {
            this.VG_Name = VG_Name;
        }

        public String getVIP_Name() {
            return VIP_Name;
        }

        public void setVIP_Name(String VIP_Name) {
            this.VIP_Name = VIP_Name;
        }

        public String getVIP_CellPhone() {
            return VIP_CellPhone;
        }

        public void setVIP_CellPhone(String VIP_CellPhone) {
            this.VIP_CellPhone = VIP_CellPhone;
        }

        public String getVIP_FaceNumber() {
            return VIP_FaceNumber;
        }

        public void setVIP_FaceNumber(String VIP_FaceNumber) {
            this.VIP_FaceNumber = VIP_FaceNumber;
        }

        /**
         * Returns the stored int directly; for example, a Data that was never given an initial
         * balance returns 0.
         */
        public int getOA_InitMoney() {
            return OA_InitMoney;
        }

        public void setOA_InitMoney(int OA_InitMoney) {
            this.OA_InitMoney = OA_InitMoney;
        }

        public int getOA_InitIntegral() {
            return OA_InitIntegral;
        }

        public void setOA_InitIntegral(int OA_InitIntegral) {
            this.OA_InitIntegral = OA_InitIntegral;
        }

        public int getOA_MemberCharge() {
            return OA_MemberCharge;
        }

        public void setOA_MemberCharge(int OA_MemberCharge) {
            this.OA_MemberCharge = OA_MemberCharge;
        }

        public String getOA_OpenMoney() {
            return OA_OpenMoney;
        }

        public void setOA_OpenMoney(String OA_OpenMoney) {
            this.OA_OpenMoney = OA_OpenMoney;
        }

        public String getEM_Name() {
            return EM_Name;
        }

        public void setEM_Name(String EM_Name) {
            this.EM_Name = EM_Name;
        }

        public String getEM_GID() {
            return EM_GID;
        }

        public void setEM_GID(String EM_GID) {
            this.EM_GID = EM_GID;
        }

        public String getSM_Name() {
            return SM_Name;
        }

        public void setSM_Name(String SM_Name) {
            this.SM_Name = SM_Name;
        }

        public String getOA_Creator() {
            return OA_Creator;
        }

        public void setOA_Creator(String OA_Creator) {
            this.OA_Creator = OA_Creator;
        }

        public String getOA_CreateTime() {
            return OA_CreateTime;
        }

        public void setOA_CreateTime(String OA_CreateTime) {
            this.OA_CreateTime = OA_CreateTime;
        }

        public String getSM_GID() {
            return SM_GID;
        }

        public void setSM_GID(String SM_GID) {
            this.SM_GID = SM_GID;
        }

        public String getCY_GID() {
            return CY_GID;
        }

        public void setCY_GID(String CY_GID) {
            this.CY_GID = CY_GID;
        }

        public String getVIP_Info() {
            return VIP_Info;
        }

        public void setVIP_Info(String VIP_Info) {
            this.VIP_Info = VIP_Info;
        }

        /**
         * Returns 0 for a Data whose pay state was never set.
         */
        public int getOA_PayState() {
            return OA_PayState;
        }

        public void setOA_PayState(int OA_PayState) {
            this.OA_PayState = OA_PayState;
        }

        public String getVIP_NumberPlate() {
            return VIP_NumberPlate;
        }

        public void setVIP_NumberPlate(String VIP_NumberPlate) {
            this.VIP_NumberPlate = VIP_NumberPlate;
        }

        public String getOA_TotalFee() {
            return OA_TotalFee;
        }

        /**
         * Accepts any text, including null or an empty string; nothing checks that it holds a
         * number.
         */
        public void setOA_TotalFee(String OA_TotalFee) {
            this.OA_TotalFee = OA_TotalFee;
        }

        public String getOA_OutTradeNo() {
            return OA_OutTradeNo;
        }

        public void setOA_OutTradeNo(String OA_OutTradeNo) {
            this.OA_OutTradeNo = OA_OutTradeNo;
        }

        public String getOA_PayType() {
            return OA_PayType;
        }

        public void setOA_PayType(String OA_PayType) {
            this.OA_PayType = OA_PayType;
        }

        public String getOA_TerminalTrace() {
            return OA_TerminalTrace;
        }

        /**
         * Last setter; like the others it overwrites the earlier value with no history kept.
         */
        public void setOA_TerminalTrace(String OA_TerminalTrace) {
            this.OA_TerminalTrace = OA_TerminalTrace;
        }
    }
}
