/*
 * Types a member's count-consumption records as a list reply whose rows reuse
 * TimesConsumeOrderBean's list row with no added fields.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.util.List;

/** 一位会员的计次消费记录，每条与计次消费报表的一行同形。 */
public class VIPOrderRecordJcxfBean extends DataReply<List<VIPOrderRecordJcxfBean.Data>> {
    public static class Data extends TimesConsumeOrderBean.DataBean.DataListBean {
    }
}
