/*
 * Holds a payment result: one PayType object, four int money amounts, and two String id fields.
 * Amounts are ints, so they carry no fractional part, and any unit conversion is left to the
 * callers.
 */
package com.calvalio.android.yunpu.entity;

public class OrderPayResult {

    /**
     * Despite its name, this holds one PayType object, not a collection.
     */
    private PayType PayTypeList;
    /**
     * The four amounts are primitives, so an unset amount reads 0 rather than null.
     */
    private int DisMoney;
    private int PayTotalMoney;
    private int GiveChange;
    private int EraseOdd;
    private String CC_GID;
    /**
     * A single String. Any splitting into separate ids is up to the caller.
     */
    private String GIDList;

    public PayType getPayTypeList() {
        return PayTypeList;
    }

    public void setPayTypeList(PayType payTypeList) {
        PayTypeList = payTypeList;
    }

    public int getDisMoney() {
        return DisMoney;
    }

    public void setDisMoney(int disMoney) {
        DisMoney = disMoney;
    }

    public int getPayTotalMoney() {
        return PayTotalMoney;
    }

    public void setPayTotalMoney(int payTotalMoney) {
        PayTotalMoney = payTotalMoney;
    }

    public int getGiveChange() {
        return GiveChange;
    }

    public void setGiveChange(int giveChange) {
        GiveChange = giveChange;
    }

    public int getEraseOdd() {
        return EraseOdd;
    }

    public void setEraseOdd(int eraseOdd) {
        EraseOdd = eraseOdd;
    }

    public String getCC_GID() {
        return CC_GID;
    }

    public void setCC_GID(String CC_GID) {
        this.CC_GID = CC_GID;
    }

    public String getGIDList() {
        return GIDList;
    }

    public void setGIDList(String GIDList) {
        this.GIDList = GIDList;
    }

}
