/*
 * A paged reply of the discount activities available to one-key fueling. Each row extends the
 * promotion-rule bean of DiscountTypeBean with JsDisMonery. OneKeyDiscountTypeAdapter prefers
 * JsDisMonery when labelling a row.
 */
package com.calvalio.android.yunpu.consume.jsonbean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.Page;

import java.io.Serializable;

/** 一键加油可用的优惠活动（LimitActivities/GetOneKeyDiscountActivity），分页。 */
public class OneKeyDiscountTypeBean extends DataReply<OneKeyDiscountTypeBean.DataBean> {
    public static class DataBean extends Page<DataBean.DataListBean> {
        /** 一个优惠活动（促销规则）；JsDisMonery 是按本单金额算出的优惠额，界面排序和显示用。 */
        public static class DataListBean extends DiscountTypeBean.DataBean {
            /**
             * When this is 0 or less, the adapter falls back to showing RP_GivePoint, or shows
             * nothing.
             */
            private double JsDisMonery;

            public double getJsDisMonery() {
                return JsDisMonery;
            }

            public void setJsDisMonery(double JsDisMonery) {
                this.JsDisMonery = JsDisMonery;
            }
        }
    }
}
