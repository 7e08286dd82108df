/*
 * A promotion or recharge rule as one flat Serializable record. It holds the threshold and the
 * rewards (gift money, points, reduction, two discounts, coupons), who the rule covers (grades,
 * shops), when it is valid, and whether gift money is returned by month. Nothing here checks or
 * combines the values. List-like fields arrive as comma-separated or JSON text and flags arrive as
 * int codes, so all rule logic lives in the code that reads this record.
 */
package com.calvalio.android.yunpu.entity;

import java.io.Serializable;

/** 一条促销/充值优惠规则。 */
public class RechargeBean implements Serializable {
    /**
     * Null until set, which is also the state of a rule built locally and not yet saved.
     */
    private String GID;
    private String RP_Name;
    private double RP_RechargeMoney; // 门槛金额
    /**
     * Money amounts are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 and needs
     * rounding before it is displayed or compared.
     */
    private double RP_GiveMoney;
    /**
     * Points are whole numbers here, unlike the money fields.
     */
    private int RP_GivePoint;
    private double RP_ReduceMoney;
    private double RP_Discount; // 0-10
    private double RP_BuyMoreDiscount; // 0-10
    /**
     * An int code rather than a boolean, so 0 is both the unset default and any value other than
     * 1.
     */
    private int RP_ISDouble; // 1 表示按倍数累计
    /**
     * Held as raw text rather than a list. Reading the coupons takes a separate JSON parse, and a
     * null or empty value has to be checked before that parse.
     */
    private String RP_CouponList; // JSON 数组文本
    /**
     * Splitting on "," needs an emptiness check first, because "".split(",") returns one empty
     * string, not an empty array.
     */
    private String RP_VipGrade; // 会员等级 GID，逗号分隔
    /**
     * Defaults to 0 when unset, which matches none of the listed codes.
     */
    private int RP_ValidType; // 1 期间 2 每周 3 每月 4 生日 5 生日月
    /**
     * The start and end times are plain strings, so they are neither parsed nor checked against
     * each other here.
     */
    private String RP_ValidStartTime;
    private String RP_ValidEndTime;
    private String RP_ValidWeekMonth; // 逗号分隔
    /**
     * Splitting on 至 gives the two ends, for example "09:00至18:00" gives "09:00" and "18:00".
     */
    private String RP_SalesProTime; // "HH:mm至HH:mm"
    private String SM_Name;
    /**
     * Because empty means all shops, test for null or empty before splitting, or "" becomes one
     * blank GID.
     */
    private String SM_GID; // 店铺 GID，逗号分隔，空为全部店铺
    /**
     * Defaults to 0 when unset, which does not equal the code 1.
     */
    private int RP_IsMonthReturn; // 1 赠送金额分月返还
    /**
     * An int that defaults to 0.
     */
    private int RP_ReturnMonths; // 返还月数

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getRP_Name() {
        return RP_Name;
    }

    public void setRP_Name(String RP_Name) {
        this.RP_Name = RP_Name;
    }

    public double getRP_RechargeMoney() {
        return RP_RechargeMoney;
    }

    public void setRP_RechargeMoney(double RP_RechargeMoney) {
        this.RP_RechargeMoney = RP_RechargeMoney;
    }

    public double getRP_GiveMoney() {
        return RP_GiveMoney;
    }

    public void setRP_GiveMoney(double RP_GiveMoney) {
        this.RP_GiveMoney = RP_GiveMoney;
    }

    public int getRP_GivePoint() {
        return RP_GivePoint;
    }

    public void setRP_GivePoint(int RP_GivePoint) {
        this.RP_GivePoint = RP_GivePoint;
    }

    public double getRP_ReduceMoney() {
        return RP_ReduceMoney;
    }

    public void setRP_ReduceMoney(double RP_ReduceMoney) {
        this.RP_ReduceMoney = RP_ReduceMoney;
    }

    public double getRP_Discount() {
        return RP_Discount;
    }

    public void setRP_Discount(double RP_Discount) {
        this.RP_Discount = RP_Discount;
    }

    public double getRP_BuyMoreDiscount() {
        return RP_BuyMoreDiscount;
    }

    public void setRP_BuyMoreDiscount(double RP_BuyMoreDiscount) {
        this.RP_BuyMoreDiscount = RP_BuyMoreDiscount;
    }

    public int getRP_ISDouble() {
        return RP_ISDouble;
    }

    public void setRP_ISDouble(int RP_ISDouble) {
        this.RP_ISDouble = RP_ISDouble;
    }

    public String getRP_CouponList() {
        return RP_CouponList;
    }

    public void setRP_CouponList(String RP_CouponList) {
        this.RP_CouponList = RP_CouponList;
    }

    public String getRP_VipGrade() {
        return RP_VipGrade;
    }

    public void setRP_VipGrade(String RP_VipGrade) {
        this.RP_VipGrade = RP_VipGrade;
    }

    public int getRP_ValidType() {
        return RP_ValidType;
    }

    public void setRP_ValidType(int RP_ValidType) {
        this.RP_ValidType = RP_ValidType;
    }

    public String getRP_ValidStartTime() {
        return RP_ValidStartTime;
    }

    public void setRP_ValidStartTime(String RP_ValidStartTime) {
        this.RP_ValidStartTime = RP_ValidStartTime;
    }

    public String getRP_ValidEndTime() {
        return RP_ValidEndTime;
    }

    public void setRP_ValidEndTime(String RP_ValidEndTime) {
        this.RP_ValidEndTime = RP_ValidEndTime;
    }

    public String getRP_ValidWeekMonth() {
        return RP_ValidWeekMonth;
    }

    public void setRP_ValidWeekMonth(String RP_ValidWeekMonth) {
        this.RP_ValidWeekMonth = RP_ValidWeekMonth;
    }

    public String getRP_SalesProTime() {
        return RP_SalesProTime;
    }

    public void setRP_SalesProTime(String RP_SalesProTime) {
        this.RP_SalesProTime = RP_SalesProTime;
    }

    public String getSM_Name() {
        return SM_Name;
    }

    public void setSM_Name(String SM_Name) {
        this.SM_Name = SM_Name;
    }

    public String getSM_GID() {
        return SM_GID;
    }

    public void setSM_GID(String SM_GID) {
        this.SM_GID = SM_GID;
    }

    public int getRP_IsMonthReturn() {
        return RP_IsMonthReturn;
    }

    public void setRP_IsMonthReturn(int RP_IsMonthReturn) {
        this.RP_IsMonthReturn = RP_IsMonthReturn;
    }

    public int getRP_ReturnMonths() {
        return RP_ReturnMonths;
    }

    public void setRP_ReturnMonths(int RP_ReturnMonths) {
        this.RP_ReturnMonths = RP_ReturnMonths;
    }
}
