/*
 * One payment line with a code, a display name, an amount of money and a number of points. It is
 * Serializable, so it can go into Intent extras.
 */
package com.calvalio.android.yunpu.entity;

import java.io.Serializable;

/** 一种支付方式及其金额：PayCode 如 XJZF 现金、YEZF 余额、JFZF 积分、SMZF 扫码。 */
public class PayType implements Serializable {
    private String PayCode;
    private String PayName;
    /**
     * PayMoney and PayPoint are separate doubles that default to 0 when they are not set.
     */
    private double PayMoney;
    private double PayPoint;

    public String getPayCode() {
        return PayCode;
    }

    public void setPayCode(String PayCode) {
        this.PayCode = PayCode;
    }

    public String getPayName() {
        return PayName;
    }

    public void setPayName(String PayName) {
        this.PayName = PayName;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double PayMoney) {
        this.PayMoney = PayMoney;
    }

    public double getPayPoint() {
        return PayPoint;
    }

    public void setPayPoint(double PayPoint) {
        this.PayPoint = PayPoint;
    }
}
