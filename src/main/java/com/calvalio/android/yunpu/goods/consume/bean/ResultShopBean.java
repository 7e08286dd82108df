package com.calvalio.android.yunpu.goods.consume.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.util.List;

/** 多规格商品组的全部商品（Goods/GetGroupGoodsList）。 */
public class ResultShopBean extends DataReply<List<ShopEntity>> {
}
