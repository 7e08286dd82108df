/*
 * Holds one row of a hand-duty summary. Each row has a name and the amount taken per payment
 * method, plus the sales total, rounding-off and return amounts. Every amount is stored as a
 * double behind a plain getter and setter.
 */
package com.calvalio.android.yunpu.ui.activity.handduty;

public class HandDutyListBean {
    /**
     * Stays null until setName is called. The numeric fields start at 0.0 instead, so an amount
     * that was never set reads as zero.
     */
    private String Name;
    private double Cash;//现金
    private double Yue;//余额
    private double Union;//银联
    private double Wx;//微信
    private double Zfb;//支付宝
    private double Jf;//积分
    private double Yhj;//优惠券
    private double Sm;//扫码
    private double Qt;//其他
    /**
     * Stored on its own. Nothing here adds up the per-method amounts, so Total is whatever the
     * caller sets.
     */
    private double Total;//销售
    private double moling;//抹零
    private double reture;//退货


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        // The parameter is lowercase and the field is capitalised, so the bare assignment reaches
        // the field without needing this.
        Name = name;
    }


    public double getCash() {
        return Cash;
    }

    public void setCash(double cash) {
        Cash = cash;
    }

    public double getYue() {
        return Yue;
    }

    public void setYue(double yue) {
        Yue = yue;
    }

    public double getUnion() {
        return Union;
    }

    public void setUnion(double union) {
        Union = union;
    }

    public double getWx() {
        return Wx;
    }

    public void setWx(double wx) {
        Wx = wx;
    }

    public double getZfb() {
        return Zfb;
    }

    public void setZfb(double zfb) {
        Zfb = zfb;
    }

    public double getJf() {
        return Jf;
    }

    public void setJf(double jf) {
        Jf = jf;
    }

    public double getYhj() {
        return Yhj;
    }

    public void setYhj(double yhj) {
        Yhj = yhj;
    }

    public double getSm() {
        return Sm;
    }

    public void setSm(double sm) {
        Sm = sm;
    }

    public double getQt() {
        return Qt;
    }

    public void setQt(double qt) {
        Qt = qt;
    }

    public double getTotal() {
        return Total;
    }

    public void setTotal(double total) {
        Total = total;
    }

    public double getMoling() {
        return moling;
    }

    public void setMoling(double moling) {
        // Here the parameter has the same name as the field, so this is required. A bare moling =
        // moling would only reassign the parameter.
        this.moling = moling;
    }

    public double getReture() {
        return reture;
    }

    public void setReture(double reture) {
        this.reture = reture;
    }
}
