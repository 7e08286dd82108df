package com.calvalio.android.yunpu.statistics.order.bean;

import java.io.Serializable;
import java.util.List;

/** 一位会员的收银开单记录，每条是商品消费报表的一行，另有收银方式。 */
public class VIPOrderRecordSykdBean implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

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
