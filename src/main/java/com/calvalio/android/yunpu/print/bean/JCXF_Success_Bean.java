/*
 * Data identifies the member by VIP_GID and lists the services used in this counted consumption.
 * Each list entry reuses the detail bean of the counted-consumption order records, so both replies
 * expose the same getters for a service line.
 */
package com.calvalio.android.yunpu.print.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.order.bean.TimesConsumeOrderBean;

import java.io.Serializable;
import java.util.List;

/**
 * 计次消费成功的返回：会员和这次用掉的服务明细。
 */
public class JCXF_Success_Bean extends DataReply<JCXF_Success_Bean.Data> {
    public static class Data implements Serializable {
        private String VIP_GID;
        private List<WouldOrderDetail> WouldOrderDetail;

        public String getVIP_GID() {
            return VIP_GID;
        }

        public List<WouldOrderDetail> getWouldOrderDetail() {
            return WouldOrderDetail;
        }
    }

    /** 用掉的一项服务：与计次消费记录的服务明细相同。 */
    public static class WouldOrderDetail extends TimesConsumeOrderBean.DataBean.DataListBean.WouldOrderDetailBean {
    }
}
