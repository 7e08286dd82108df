/*
 * A plain serializable holder for a coupon's terms, with getters and setters only. It does no
 * checking of its own, so the meaning of the range and type codes is applied by the code that
 * reads them. YHQBean.DataBean extends it.
 */
package com.calvalio.android.yunpu.consume.bean;

import java.io.Serializable;
import java.util.List;

/** 一张优惠券的使用条件：适用范围和商品、券的种类和面值。 */
public class CouponTerms implements Serializable {
    private List<String> PM_GIDList; // 适用商品 GID，空表示全场
    private int EC_ApplyRange; // 0 部分商品 1、2 全场
    private int EC_DiscountType; // 1 现金券 2 打折券
    /**
     * Read this together with EC_DiscountType; the number alone does not tell a cash amount from a
     * percentage.
     */
    private double EC_Discount; // 现金券为金额，打折券为百分数

    public List<String> getPM_GIDList() {
        return PM_GIDList;
    }

    public void setPM_GIDList(List<String> PM_GIDList) {
        this.PM_GIDList = PM_GIDList;
    }

    public int getEC_ApplyRange() {
        return EC_ApplyRange;
    }

    public void setEC_ApplyRange(int EC_ApplyRange) {
        this.EC_ApplyRange = EC_ApplyRange;
    }

    public int getEC_DiscountType() {
        return EC_DiscountType;
    }

    public void setEC_DiscountType(int EC_DiscountType) {
        this.EC_DiscountType = EC_DiscountType;
    }

    public double getEC_Discount() {
        return EC_Discount;
    }

    public void setEC_Discount(double EC_Discount) {
        this.EC_Discount = EC_Discount;
    }
}
