/*
 * Types one member's recharge records as a DataReply holding a list; each Data row inherits
 * RechargeMoneyReportBean's list row and adds nothing, so both shapes parse alike.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.RechargeMoneyReportBean;

import java.util.List;

/** 一位会员的充值记录，每条与充值记录报表的一行同形。 */
public class VIPOrderRecordCzjlBean extends DataReply<List<VIPOrderRecordCzjlBean.Data>> {
    public static class Data extends RechargeMoneyReportBean.DataBean.DataListBean {
    }
}
