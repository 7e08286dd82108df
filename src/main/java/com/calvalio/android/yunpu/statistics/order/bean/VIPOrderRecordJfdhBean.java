/*
 * Types a member's points-exchange records as a list reply; each row is IntegralNewBean's list row
 * plus one extra field, EGD_DateTime.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.rebate.bean.IntegralNewBean;

import java.util.List;

/** 一位会员的积分兑换记录，每条是积分兑换报表的一行，另有兑换时间。 */
public class VIPOrderRecordJfdhBean extends DataReply<List<VIPOrderRecordJfdhBean.Data>> {
    public static class Data extends IntegralNewBean.DataBean.DataListBean {
        /**
         * Held as a raw string; nothing here parses or checks its format.
         */
        private String EGD_DateTime;

        public String getEGD_DateTime() {
            return EGD_DateTime;
        }

        public void setEGD_DateTime(String EGD_DateTime) {
            this.EGD_DateTime = EGD_DateTime;
        }
    }
}
