package com.calvalio.android.yunpu.goods.consume.bean;

import java.io.Serializable;

/** 一件商品的积分比例。收银界面交给结账的 "scaling" 列表里装的就是它，现在每次算总价时清空，不带内容。 */
public class IntegralScalingBean implements Serializable {
}
