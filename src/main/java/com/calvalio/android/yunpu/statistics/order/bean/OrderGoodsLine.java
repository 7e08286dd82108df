/*
 * Base for goods lines in order replies, such as GoodsOrderReportBean's ViewGoodsDetailBean.
 * Subclasses inherit Serializable and these four fields with plain accessors.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import java.io.Serializable;

/** 单据里的一行商品或服务：名称、数量、单价和折后金额。 */
public class OrderGoodsLine implements Serializable {
    private String PM_Name;
    /**
     * A double, so fractional quantities fit as well as whole ones.
     */
    private double PM_Number;
    private double PM_UnitPrice;
    /**
     * Kept apart from PM_UnitPrice, and nothing here derives one from the other.
     */
    private double DiscountPrice;

    public String getPM_Name() {
        return PM_Name;
    }

    public void setPM_Name(String PM_Name) {
        this.PM_Name = PM_Name;
    }

    public double getPM_Number() {
        return PM_Number;
    }

    public void setPM_Number(double PM_Number) {
        this.PM_Number = PM_Number;
    }

    public double getPM_UnitPrice() {
        return PM_UnitPrice;
    }

    public void setPM_UnitPrice(double PM_UnitPrice) {
        this.PM_UnitPrice = PM_UnitPrice;
    }

    public double getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(double DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }
}
