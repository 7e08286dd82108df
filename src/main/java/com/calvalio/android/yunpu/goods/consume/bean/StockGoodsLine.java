/*
 * Holds the name, spec, image and unit price shared by several goods-line beans; ShopEntity and
 * WarehouseRecordBean's GoodsDetail extend it. It is Serializable so subclasses inherit that too.
 */
package com.calvalio.android.yunpu.goods.consume.bean;

import java.io.Serializable;

/** 一行商品共有的部分：名称、规格、图片和单价（入库单、出库单、退货单的商品行，多规格组里的一个商品）。 */
public class StockGoodsLine implements Serializable {
    private String PM_Name;
    private String PM_Modle;
    private String PM_BigImg;
    /**
     * A double here, while WarehouseReturnDetailBean keeps its own PM_UnitPrice as a BigDecimal,
     * so the two price fields are not interchangeable without conversion.
     */
    private double PM_UnitPrice;

    public String getPM_Name() {
        return PM_Name;
    }

    public void setPM_Name(String PM_Name) {
        this.PM_Name = PM_Name;
    }

    public String getPM_Modle() {
        return PM_Modle;
    }

    public void setPM_Modle(String PM_Modle) {
        this.PM_Modle = PM_Modle;
    }

    public String getPM_BigImg() {
        return PM_BigImg;
    }

    public void setPM_BigImg(String PM_BigImg) {
        this.PM_BigImg = PM_BigImg;
    }

    public double getPM_UnitPrice() {
        return PM_UnitPrice;
    }

    public void setPM_UnitPrice(double PM_UnitPrice) {
        this.PM_UnitPrice = PM_UnitPrice;
    }
}
