package com.calvalio.android.yunpu.statistics.order.bean;

import java.io.Serializable;
import java.util.List;

/** 一位会员的计次消费记录，每条与计次消费报表的一行同形。 */
public class VIPOrderRecordJcxfBean implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data extends TimesConsumeOrderBean.DataBean.DataListBean {
    }
}
