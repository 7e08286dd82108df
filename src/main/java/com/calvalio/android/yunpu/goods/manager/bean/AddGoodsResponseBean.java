package com.calvalio.android.yunpu.goods.manager.bean;

import java.io.Serializable;

/** 新增商品的返回，data 是新商品。 */
public class AddGoodsResponseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String GID;
        private String CY_GID;
        private String PT_ID;
        private String PT_Name;
        private String PM_Code;
        private String PM_Name;
        private String PM_Metering;
        private String PM_Modle;
        private String PM_Brand;
        private String PM_BigImg;
        private String PM_Description;
        private String PM_Creator;
        private String PM_UpdateTime;
        private String SPD_GID;
        private String PM_GroupGID;
        private int GroupCount; // 大于 1 表示套餐/多规格
        private double PM_UnitPrice;
        private double PM_PurchasePrice;
        private double PM_IsService;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getCY_GID() {
            return CY_GID;
        }

        public void setCY_GID(String CY_GID) {
            this.CY_GID = CY_GID;
        }

        public String getPT_ID() {
            return PT_ID;
        }

        public void setPT_ID(String PT_ID) {
            this.PT_ID = PT_ID;
        }

        public String getPT_Name() {
            return PT_Name;
        }

        public void setPT_Name(String PT_Name) {
            this.PT_Name = PT_Name;
        }

        public String getPM_Code() {
            return PM_Code;
        }

        public void setPM_Code(String PM_Code) {
            this.PM_Code = PM_Code;
        }

        public String getPM_Name() {
            return PM_Name;
        }

        public void setPM_Name(String PM_Name) {
            this.PM_Name = PM_Name;
        }

        public String getPM_Metering() {
            return PM_Metering;
        }

        public void setPM_Metering(String PM_Metering) {
            this.PM_Metering = PM_Metering;
        }

        public String getPM_Modle() {
            return PM_Modle;
        }

        public void setPM_Modle(String PM_Modle) {
            this.PM_Modle = PM_Modle;
        }

        public String getPM_Brand() {
            return PM_Brand;
        }

        public void setPM_Brand(String PM_Brand) {
            this.PM_Brand = PM_Brand;
        }

        public String getPM_BigImg() {
            return PM_BigImg;
        }

        public void setPM_BigImg(String PM_BigImg) {
            this.PM_BigImg = PM_BigImg;
        }

        public String getPM_Description() {
            return PM_Description;
        }

        public void setPM_Description(String PM_Description) {
            this.PM_Description = PM_Description;
        }

        public String getPM_Creator() {
            return PM_Creator;
        }

        public void setPM_Creator(String PM_Creator) {
            this.PM_Creator = PM_Creator;
        }

        public String getPM_UpdateTime() {
            return PM_UpdateTime;
        }

        public void setPM_UpdateTime(String PM_UpdateTime) {
            this.PM_UpdateTime = PM_UpdateTime;
        }

        public String getSPD_GID() {
            return SPD_GID;
        }

        public void setSPD_GID(String SPD_GID) {
            this.SPD_GID = SPD_GID;
        }

        public String getPM_GroupGID() {
            return PM_GroupGID;
        }

        public void setPM_GroupGID(String PM_GroupGID) {
            this.PM_GroupGID = PM_GroupGID;
        }

        public int getGroupCount() {
            return GroupCount;
        }

        public void setGroupCount(int GroupCount) {
            this.GroupCount = GroupCount;
        }

        public double getPM_UnitPrice() {
            return PM_UnitPrice;
        }

        public void setPM_UnitPrice(double PM_UnitPrice) {
            this.PM_UnitPrice = PM_UnitPrice;
        }

        public double getPM_PurchasePrice() {
            return PM_PurchasePrice;
        }

        public void setPM_PurchasePrice(double PM_PurchasePrice) {
            this.PM_PurchasePrice = PM_PurchasePrice;
        }

        public double getPM_IsService() {
            return PM_IsService;
        }

        public void setPM_IsService(double PM_IsService) {
            this.PM_IsService = PM_IsService;
        }
    }
}
