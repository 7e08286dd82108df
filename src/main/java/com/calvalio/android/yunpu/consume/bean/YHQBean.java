package com.calvalio.android.yunpu.consume.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/** 优惠券。DataBean 由会员的 CouponsListBean 经 Gson 转换得到。 */
public class YHQBean extends DataReply<List<YHQBean.DataBean>> {
    public static class DataBean implements Serializable {
        private int EC_ApplyRange; // 0 部分商品 1、2 全场
        private int EC_DiscountType; // 1 现金券 2 打折券
        private double EC_Discount; // 现金券为金额，打折券为百分数
        private List<String> PM_GIDList;
        private double OrderMoney; // 本地写入的订单金额

        public int getEC_ApplyRange() {
            return EC_ApplyRange;
        }

        public void setEC_ApplyRange(int EC_ApplyRange) {
            this.EC_ApplyRange = EC_ApplyRange;
        }

        public int getEC_DiscountType() {
            return EC_DiscountType;
        }

        public void setEC_DiscountType(int EC_DiscountType) {
            this.EC_DiscountType = EC_DiscountType;
        }

        public double getEC_Discount() {
            return EC_Discount;
        }

        public void setEC_Discount(double EC_Discount) {
            this.EC_Discount = EC_Discount;
        }

        public List<String> getPM_GIDList() {
            return PM_GIDList;
        }

        public void setPM_GIDList(List<String> PM_GIDList) {
            this.PM_GIDList = PM_GIDList;
        }

        public double getOrderMoney() {
            return OrderMoney;
        }

        public void setOrderMoney(double OrderMoney) {
            this.OrderMoney = OrderMoney;
        }
    }
}
