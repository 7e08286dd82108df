/*
 * Reply to a goods return, where DataReply wraps one Serializable DataBean whose only field is a
 * GID string.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;

/** 退货的结果：生成的退货单。 */
public class GoodsOrderRetureBean extends DataReply<GoodsOrderRetureBean.DataBean> {
    public static class DataBean implements Serializable {
        private String GID;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }
    }
}
