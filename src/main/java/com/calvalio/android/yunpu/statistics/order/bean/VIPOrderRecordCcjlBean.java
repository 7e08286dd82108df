/*
 * Types one member's recharge-count records as a DataReply holding a list; each Data row inherits
 * RechargeTimesReportBean's list row unchanged and adds no fields.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.RechargeTimesReportBean;

import java.util.List;

/** 一位会员的充次记录，每条与充次记录报表的一行同形。 */
public class VIPOrderRecordCcjlBean extends DataReply<List<VIPOrderRecordCcjlBean.Data>> {
    public static class Data extends RechargeTimesReportBean.DataBean.DataListBean {
    }
}
