package com.calvalio.android.yunpu.statistics.order.bean;

import com.calvalio.android.yunpu.statistics.account.bean.RechargeMoneyReportBean;

import java.io.Serializable;
import java.util.List;

/** 一位会员的充值记录，每条与充值记录报表的一行同形。 */
public class VIPOrderRecordCzjlBean implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data extends RechargeMoneyReportBean.DataBean.DataListBean {
    }
}
