package com.calvalio.android.yunpu.print.bean;

/** 快速消费成功的返回，与商品消费的（SPXF_Success_Bean）同形：支付成功框显示它，小票按它打印。 */
public class KSXF_Success_Bean extends SPXF_Success_Bean {
}
