/*
 * Holds one row of a table managed by LitePal: extending DataSupport lets instances be saved and
 * queried through LitePal, and each private field below is read and written only through its plain
 * getter and setter.
 */
package com.calvalio.android.yunpu.goods.manager.bean;

import org.litepal.crud.DataSupport;

//商品数据库
public class ShopDataBaseBean extends DataSupport {
    private String HM_ImageURL;
    private String HM_Name;
    /**
     * Kept as a double, so a price is stored and returned with binary floating-point precision
     * rather than as an exact decimal.
     */
    private double HM_Price;
    private int num;
    /**
     * A String with no default, so a row whose gid was never set carries null here.
     */
    private String gid;

    public String getHM_ImageURL() {
        return HM_ImageURL;
    }

    public void setHM_ImageURL(String HM_ImageURL) {
        this.HM_ImageURL = HM_ImageURL;
    }

    public String getHM_Name() {
        return HM_Name;
    }

    public void setHM_Name(String HM_Name) {
        this.HM_Name = HM_Name;
    }

    public double getHM_Price() {
        return HM_Price;
    }

    public void setHM_Price(double HM_Price) {
        this.HM_Price = HM_Price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
