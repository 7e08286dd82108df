package com.calvalio.android.yunpu.ui.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/** 一张订单（挂单）的商品明细（Order/GetOrderDetail）。GOD_Type 11 的行不是商品（不计入合计，不能加减）。 */
public class AllProductNewBean extends DataReply<List<AllProductNewBean.DataListBean>> {
    public static class DataListBean implements Serializable {
        private String PM_GID;
        private String PM_Name;
        private String PM_SimpleCode;
        private String PM_BigImg;
        private String PM_Modle;
        private int PM_IsService; // 0 普通，1 服务，2 礼品，3、4 套餐
        private double PM_Number; // 数量
        private double PM_UnitPrice; // 成交单价
        private double PM_OriginalPrice; // 原价
        private double PM_Discount; // 折扣
        private String PM_MemPrice;
        private double PM_IsDiscount;
        private int PM_IsPoint;
        private String PM_ActiveType;
        private double PM_MinDisCountValue;
        private int GroupCount;
        private String PM_GroupGID;
        private String PT_ID;
        private String SM_ID;
        private String SP_GID;
        private double Stock_Number;
        private int GOD_Type;
        private double GOD_DiscountPrice; // 这一行折后的金额
        private double GOD_DisAmount; // 这一行优惠的金额
        private String GOD_EMName; // 提成员工名
        private String GOD_EMGID; // 提成员工 GID
        private String GOD_Proportion; // 提成比例

        public String getPM_GID() {
            return PM_GID;
        }

        public void setPM_GID(String PM_GID) {
            this.PM_GID = PM_GID;
        }

        public String getPM_Name() {
            return PM_Name;
        }

        public void setPM_Name(String PM_Name) {
            this.PM_Name = PM_Name;
        }

        public String getPM_SimpleCode() {
            return PM_SimpleCode;
        }

        public void setPM_SimpleCode(String PM_SimpleCode) {
            this.PM_SimpleCode = PM_SimpleCode;
        }

        public String getPM_BigImg() {
            return PM_BigImg;
        }

        public void setPM_BigImg(String PM_BigImg) {
            this.PM_BigImg = PM_BigImg;
        }

        public String getPM_Modle() {
            return PM_Modle;
        }

        public void setPM_Modle(String PM_Modle) {
            this.PM_Modle = PM_Modle;
        }

        public int getPM_IsService() {
            return PM_IsService;
        }

        public void setPM_IsService(int PM_IsService) {
            this.PM_IsService = PM_IsService;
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

        public double getPM_OriginalPrice() {
            return PM_OriginalPrice;
        }

        public void setPM_OriginalPrice(double PM_OriginalPrice) {
            this.PM_OriginalPrice = PM_OriginalPrice;
        }

        public double getPM_Discount() {
            return PM_Discount;
        }

        public void setPM_Discount(double PM_Discount) {
            this.PM_Discount = PM_Discount;
        }

        public String getPM_MemPrice() {
            return PM_MemPrice;
        }

        public void setPM_MemPrice(String PM_MemPrice) {
            this.PM_MemPrice = PM_MemPrice;
        }

        public double getPM_IsDiscount() {
            return PM_IsDiscount;
        }

        public void setPM_IsDiscount(double PM_IsDiscount) {
            this.PM_IsDiscount = PM_IsDiscount;
        }

        public int getPM_IsPoint() {
            return PM_IsPoint;
        }

        public void setPM_IsPoint(int PM_IsPoint) {
            this.PM_IsPoint = PM_IsPoint;
        }

        public String getPM_ActiveType() {
            return PM_ActiveType;
        }

        public void setPM_ActiveType(String PM_ActiveType) {
            this.PM_ActiveType = PM_ActiveType;
        }

        public double getPM_MinDisCountValue() {
            return PM_MinDisCountValue;
        }

        public void setPM_MinDisCountValue(double PM_MinDisCountValue) {
            this.PM_MinDisCountValue = PM_MinDisCountValue;
        }

        public int getGroupCount() {
            return GroupCount;
        }

        public void setGroupCount(int GroupCount) {
            this.GroupCount = GroupCount;
        }

        public String getPM_GroupGID() {
            return PM_GroupGID;
        }

        public void setPM_GroupGID(String PM_GroupGID) {
            this.PM_GroupGID = PM_GroupGID;
        }

        public String getPT_ID() {
            return PT_ID;
        }

        public void setPT_ID(String PT_ID) {
            this.PT_ID = PT_ID;
        }

        public String getSM_ID() {
            return SM_ID;
        }

        public void setSM_ID(String SM_ID) {
            this.SM_ID = SM_ID;
        }

        public String getSP_GID() {
            return SP_GID;
        }

        public void setSP_GID(String SP_GID) {
            this.SP_GID = SP_GID;
        }

        public double getStock_Number() {
            return Stock_Number;
        }

        public void setStock_Number(double Stock_Number) {
            this.Stock_Number = Stock_Number;
        }

        public int getGOD_Type() {
            return GOD_Type;
        }

        public void setGOD_Type(int GOD_Type) {
            this.GOD_Type = GOD_Type;
        }

        public double getGOD_DiscountPrice() {
            return GOD_DiscountPrice;
        }

        public void setGOD_DiscountPrice(double GOD_DiscountPrice) {
            this.GOD_DiscountPrice = GOD_DiscountPrice;
        }

        public double getGOD_DisAmount() {
            return GOD_DisAmount;
        }

        public void setGOD_DisAmount(double GOD_DisAmount) {
            this.GOD_DisAmount = GOD_DisAmount;
        }

        public String getGOD_EMName() {
            return GOD_EMName;
        }

        public void setGOD_EMName(String GOD_EMName) {
            this.GOD_EMName = GOD_EMName;
        }

        public String getGOD_EMGID() {
            return GOD_EMGID;
        }

        public void setGOD_EMGID(String GOD_EMGID) {
            this.GOD_EMGID = GOD_EMGID;
        }

        public String getGOD_Proportion() {
            return GOD_Proportion;
        }

        public void setGOD_Proportion(String GOD_Proportion) {
            this.GOD_Proportion = GOD_Proportion;
        }
    }
}
