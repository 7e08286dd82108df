/*
 * Holds the member fields shared by several replies. AllMemberListBean's row, YSLMemberInfoBean's
 * row and MemberInfoBean all extend it, so a method that takes MemberRow accepts any of them.
 * Under Gson's default mapping the field names are the JSON keys, so renaming a field changes what
 * is parsed. Primitive fields stay 0 when their key is missing, which makes 0 and absent look the
 * same; String fields stay null.
 */
package com.calvalio.android.yunpu.member.manager.bean;

import java.io.Serializable;

/** 一个会员的资料：会员列表的一行、按卡号查到的会员等都读这些字段。 */
public class MemberRow implements Serializable {
    /**
     * Identifies the member; the subclasses inherit it rather than declaring their own.
     */
    private String GID;
    private String VCH_Card; // "00000" 表示散客
    /**
     * VCH_Card and VIP_Card are separate fields, and only VCH_Card carries the walk-in marker
     * noted above.
     */
    private String VIP_Card;
    private String VIP_Name;
    private String VIP_CellPhone;
    private String VIP_HeadImg;
    private String VIP_NumberPlate;
    private String VIP_Birthday;
    private String VIP_Overdue;
    /**
     * VIP_Sex, VIP_State and VG_IsDiscount are int codes whose values are not interpreted in this
     * class.
     */
    private int VIP_Sex;
    private int VIP_State;
    private String VG_GID;
    private String VG_Name;
    private int VG_IsDiscount;
    /**
     * Balances and counts are doubles, so values such as 0.1 are stored only approximately.
     */
    private double MA_AvailableBalance;
    private double MA_AvailableIntegral;
    private double MCA_HowMany;
    private String VIP_Label; // 标签名，逗号分隔
    private int VIP_IsForver; // 1 永久有效

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    /**
     * VIP_Label and VIP_IsForver have getters but no setters, so they get values only when the
     * object is parsed.
     */
    public String getVIP_Label() {
        return VIP_Label;
    }

    public int getVIP_IsForver() {
        return VIP_IsForver;
    }

    public String getVCH_Card() {
        return VCH_Card;
    }

    public void setVCH_Card(String VCH_Card) {
        this.VCH_Card = VCH_Card;
    }

    public String getVIP_Card() {
        return VIP_Card;
    }

    public void setVIP_Card(String VIP_Card) {
        this.VIP_Card = VIP_Card;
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

    public String getVIP_HeadImg() {
        return VIP_HeadImg;
    }

    public void setVIP_HeadImg(String VIP_HeadImg) {
        this.VIP_HeadImg = VIP_HeadImg;
    }

    public String getVIP_NumberPlate() {
        return VIP_NumberPlate;
    }

    public void setVIP_NumberPlate(String VIP_NumberPlate) {
        this.VIP_NumberPlate = VIP_NumberPlate;
    }

    public String getVIP_Birthday() {
        return VIP_Birthday;
    }

    public void setVIP_Birthday(String VIP_Birthday) {
        this.VIP_Birthday = VIP_Birthday;
    }

    public String getVIP_Overdue() {
        return VIP_Overdue;
    }

    public void setVIP_Overdue(String VIP_Overdue) {
        this.VIP_Overdue = VIP_Overdue;
    }

    public int getVIP_Sex() {
        return VIP_Sex;
    }

    public void setVIP_Sex(int VIP_Sex) {
        this.VIP_Sex = VIP_Sex;
    }

    public int getVIP_State() {
        return VIP_State;
    }

    public void setVIP_State(int VIP_State) {
        this.VIP_State = VIP_State;
    }

    public String getVG_GID() {
        return VG_GID;
    }

    public void setVG_GID(String VG_GID) {
        this.VG_GID = VG_GID;
    }

    public String getVG_Name() {
        return VG_Name;
    }

    public void setVG_Name(String VG_Name) {
        this.VG_Name = VG_Name;
    }

    public int getVG_IsDiscount() {
        return VG_IsDiscount;
    }

    public void setVG_IsDiscount(int VG_IsDiscount) {
        this.VG_IsDiscount = VG_IsDiscount;
    }

    public double getMA_AvailableBalance() {
        return MA_AvailableBalance;
    }

    public void setMA_AvailableBalance(double MA_AvailableBalance) {
        this.MA_AvailableBalance = MA_AvailableBalance;
    }

    public double getMA_AvailableIntegral() {
        return MA_AvailableIntegral;
    }

    public void setMA_AvailableIntegral(double MA_AvailableIntegral) {
        this.MA_AvailableIntegral = MA_AvailableIntegral;
    }

    public double getMCA_HowMany() {
        return MCA_HowMany;
    }

    public void setMCA_HowMany(double MCA_HowMany) {
        this.MCA_HowMany = MCA_HowMany;
    }
}
