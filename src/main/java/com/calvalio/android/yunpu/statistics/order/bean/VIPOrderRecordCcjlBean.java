package com.calvalio.android.yunpu.statistics.order.bean;

import com.calvalio.android.yunpu.statistics.account.bean.RechargeTimesReportBean;

import java.io.Serializable;
import java.util.List;

/** 一位会员的充次记录，每条与充次记录报表的一行同形。 */
public class VIPOrderRecordCcjlBean implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data extends RechargeTimesReportBean.DataBean.DataListBean {
    }
}
