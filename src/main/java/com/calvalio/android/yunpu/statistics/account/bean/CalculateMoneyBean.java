/*
 * Serializable holder that pairs a money amount with a time string; it has no logic or checks, and
 * money is 0 until set.
 */
package com.calvalio.android.yunpu.statistics.account.bean;

import java.io.Serializable;

/** 一天的合计金额。 */
public class CalculateMoneyBean implements Serializable {
    private double money;
    private String time;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
