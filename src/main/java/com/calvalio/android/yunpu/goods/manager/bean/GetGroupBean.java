/*
 * Serializable holder for one list under data. getData returns the stored list, or null if none
 * was set, so callers check it before iterating.
 */
package com.calvalio.android.yunpu.goods.manager.bean;

import java.io.Serializable;
import java.util.List;

/** 多规格/套餐商品组下的商品列表，每项与新增商品的返回（AddGoodsResponseBean.DataBean）同形。 */
public class GetGroupBean implements Serializable {
    private List<AddGoodsResponseBean.DataBean> data;

    public List<AddGoodsResponseBean.DataBean> getData() {
        return data;
    }

    public void setData(List<AddGoodsResponseBean.DataBean> data) {
        this.data = data;
    }
}
