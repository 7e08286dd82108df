/*
 * A list reply of coupons. Each DataBean adds an order amount to the coupon terms it inherits from
 * CouponTerms.
 */
package com.calvalio.android.yunpu.consume.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.util.List;

/** 优惠券。DataBean 由会员的 CouponsListBean 经 Gson 转换得到。 */
public class YHQBean extends DataReply<List<YHQBean.DataBean>> {
    public static class DataBean extends CouponTerms {
        /**
         * Holds the order amount that the coupon is checked against.
         */
        private double OrderMoney; // 本地写入的订单金额

        public double getOrderMoney() {
            return OrderMoney;
        }

        public void setOrderMoney(double OrderMoney) {
            this.OrderMoney = OrderMoney;
        }
    }
}
