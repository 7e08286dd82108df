package com.calvalio.android.yunpu.goods.consume.bean;

import java.io.Serializable;
import java.util.List;

/** 商品规格列表（GoodsModel/GetModelList）。 */
public class ResultManyModelBean implements Serializable {
    private List<GoodsModelBean> data;

    public List<GoodsModelBean> getData() {
        return data;
    }

    public void setData(List<GoodsModelBean> data) {
        this.data = data;
    }
}
