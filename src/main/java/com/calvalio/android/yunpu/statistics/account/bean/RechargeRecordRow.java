/*
 * Adds only the member phone to MemberCardRow; the recharge-money and recharge-times rows both
 * extend it.
 */
package com.calvalio.android.yunpu.statistics.account.bean;

/** 一行充值记录共有的部分：会员记录的部分（GID、卡号、姓名、日期头）和会员手机。 */
public class RechargeRecordRow extends MemberCardRow {
    private String VIP_Phone;

    public String getVIP_Phone() {
        return VIP_Phone;
    }

    public void setVIP_Phone(String VIP_Phone) {
        this.VIP_Phone = VIP_Phone;
    }
}
