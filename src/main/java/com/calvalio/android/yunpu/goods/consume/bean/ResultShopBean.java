package com.calvalio.android.yunpu.goods.consume.bean;

import java.io.Serializable;
import java.util.List;

/** 多规格商品组的全部商品（Goods/GetGroupGoodsList）。 */
public class ResultShopBean implements Serializable {
    private List<ShopEntity> data;

    public List<ShopEntity> getData() {
        return data;
    }

    public void setData(List<ShopEntity> data) {
        this.data = data;
    }
}
