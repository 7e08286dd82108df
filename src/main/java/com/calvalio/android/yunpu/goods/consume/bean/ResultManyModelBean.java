package com.calvalio.android.yunpu.goods.consume.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.util.List;

/** 商品规格列表（GoodsModel/GetModelList）。 */
public class ResultManyModelBean extends DataReply<List<GoodsModelBean>> {
}
