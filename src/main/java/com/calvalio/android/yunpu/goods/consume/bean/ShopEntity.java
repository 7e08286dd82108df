package com.calvalio.android.yunpu.goods.consume.bean;

import java.io.Serializable;

/** 多规格商品组里的一个商品（Goods/GetGroupGoodsList 的一项）：PM_Modle 是它的规格值，以“|”分隔。 */
public class ShopEntity implements Serializable {
    private String GID;
    private String PM_Name;
    private String PM_Code;
    private String PM_Modle; // 规格值，如 "红|XL"
    private double PM_UnitPrice;
    private String PM_BigImg;
    private double Stock_Number;

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getPM_Name() {
        return PM_Name;
    }

    public void setPM_Name(String PM_Name) {
        this.PM_Name = PM_Name;
    }

    public String getPM_Code() {
        return PM_Code;
    }

    public void setPM_Code(String PM_Code) {
        this.PM_Code = PM_Code;
    }

    public String getPM_Modle() {
        return PM_Modle;
    }

    public void setPM_Modle(String PM_Modle) {
        this.PM_Modle = PM_Modle;
    }

    public double getPM_UnitPrice() {
        return PM_UnitPrice;
    }

    public void setPM_UnitPrice(double PM_UnitPrice) {
        this.PM_UnitPrice = PM_UnitPrice;
    }

    public String getPM_BigImg() {
        return PM_BigImg;
    }

    public void setPM_BigImg(String PM_BigImg) {
        this.PM_BigImg = PM_BigImg;
    }

    public double getStock_Number() {
        return Stock_Number;
    }

    public void setStock_Number(double Stock_Number) {
        this.Stock_Number = Stock_Number;
    }
}
