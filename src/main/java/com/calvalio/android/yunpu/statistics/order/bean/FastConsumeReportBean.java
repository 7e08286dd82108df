package com.calvalio.android.yunpu.statistics.order.bean;

/** 快速消费记录（一页），与商品消费记录（GoodsOrderReportBean）同形。 */
public class FastConsumeReportBean extends GoodsOrderReportBean {
}
