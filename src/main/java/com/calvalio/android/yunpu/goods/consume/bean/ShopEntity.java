/*
 * A plain bean for one goods item: it adds an id, a code and a stock count to the name, spec,
 * image and unit price inherited from StockGoodsLine.
 */
package com.calvalio.android.yunpu.goods.consume.bean;

/** 多规格商品组里的一个商品（Goods/GetGroupGoodsList 的一项）：PM_Modle 是它的规格值，以“|”分隔。 */
public class ShopEntity extends StockGoodsLine {
    private String GID;
    private String PM_Code;
    /**
     * Stored as a double, so a stock count can hold a fractional quantity.
     */
    private double Stock_Number;

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getPM_Code() {
        return PM_Code;
    }

    public void setPM_Code(String PM_Code) {
        this.PM_Code = PM_Code;
    }

    public double getStock_Number() {
        return Stock_Number;
    }

    public void setStock_Number(double Stock_Number) {
        this.Stock_Number = Stock_Number;
    }
}
