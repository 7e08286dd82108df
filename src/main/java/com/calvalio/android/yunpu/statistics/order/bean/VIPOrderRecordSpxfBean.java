package com.calvalio.android.yunpu.statistics.order.bean;

/** 一位会员的商品消费或快速消费记录，与收银开单记录（VIPOrderRecordSykdBean）同形。 */
public class VIPOrderRecordSpxfBean extends VIPOrderRecordSykdBean {
}
