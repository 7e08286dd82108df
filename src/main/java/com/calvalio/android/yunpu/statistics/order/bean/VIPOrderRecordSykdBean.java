/*
 * Types a member's cashier orders as a list reply; each row extends GoodsOrderReportBean's list
 * row with CO_CashierWay, and VIPOrderRecordSpxfBean reuses this whole shape unchanged.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.util.List;

/** 一位会员的收银开单记录，每条是商品消费报表的一行，另有收银方式。 */
public class VIPOrderRecordSykdBean extends DataReply<List<VIPOrderRecordSykdBean.Data>> {
    public static class Data extends GoodsOrderReportBean.DataBean.DataListBean {
        private String CO_CashierWay;

        public String getCO_CashierWay() {
            return CO_CashierWay;
        }

        public void setCO_CashierWay(String CO_CashierWay) {
            this.CO_CashierWay = CO_CashierWay;
        }
    }
}
