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

    /** 新商品，与商品列表的一项同形。 */
    public static class DataBean extends GoodsCheckResponseByType.DataBean.DataListBean {
    }
}
