package com.calvalio.android.yunpu.goods.consume.activity;

/**
 * 汽车美容开单界面的字段 consumeSetNumDialog 的类型；那里没有创建它的代码。
 */
public class ConsumeSetNumDialog {
}
