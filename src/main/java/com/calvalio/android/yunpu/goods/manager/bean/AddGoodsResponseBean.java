package com.calvalio.android.yunpu.goods.manager.bean;

import com.calvalio.android.yunpu.entity.DataReply;


/** 新增商品的返回，data 是新商品。 */
public class AddGoodsResponseBean extends DataReply<AddGoodsResponseBean.DataBean> {
    /** 新商品，与商品列表的一项同形。 */
    public static class DataBean extends GoodsCheckResponseByType.DataBean.DataListBean {
    }
}
