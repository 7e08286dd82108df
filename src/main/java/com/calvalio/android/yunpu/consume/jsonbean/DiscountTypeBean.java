/*
 * A list reply of promotion rules. Each entry is a RechargeBean with an extra gift-type code.
 */
package com.calvalio.android.yunpu.consume.jsonbean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.entity.RechargeBean;

import java.util.List;

/** 促销活动列表：每条是一条促销规则（RechargeBean），另有赠送方式。 */
public class DiscountTypeBean extends DataReply<List<DiscountTypeBean.DataBean>> {
    public static class DataBean extends RechargeBean {
        /**
         * This code is carried alongside the inherited rule fields; this class does not read it.
         */
        private int RP_Type; // 1 送金额 2 送优惠券

        public int getRP_Type() {
            return RP_Type;
        }

        public void setRP_Type(int RP_Type) {
            this.RP_Type = RP_Type;
        }
    }
}
