package com.calvalio.android.yunpu.goods.consume.bean;

import java.io.Serializable;

/** 一件商品的积分比例。汽车美容开单交给结账的 "scaling" 列表装的是它（每次算总价时先清空）；结账不读其内容。 */
public class IntegralScalingBean implements Serializable {
}
