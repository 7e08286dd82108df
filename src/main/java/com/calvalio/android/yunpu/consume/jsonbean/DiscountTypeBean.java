package com.calvalio.android.yunpu.consume.jsonbean;

import com.calvalio.android.yunpu.entity.RechargeBean;

import java.io.Serializable;
import java.util.List;

/** 促销活动列表：每条是一条促销规则（RechargeBean），另有赠送方式。 */
public class DiscountTypeBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends RechargeBean {
        private int RP_Type; // 1 送金额 2 送优惠券

        public int getRP_Type() {
            return RP_Type;
        }

        public void setRP_Type(int RP_Type) {
            this.RP_Type = RP_Type;
        }
    }
}
