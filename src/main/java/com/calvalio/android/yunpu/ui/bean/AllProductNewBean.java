/*
 * Types the held-order detail reply. DataReply holds the reply wrapper, with its data as a list of
 * DataListBean rows. Each row is the inherited goods row plus plain get and set pairs for the
 * order figures.
 */
package com.calvalio.android.yunpu.ui.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;

import java.util.List;

/** 一张订单（挂单）的商品明细（Order/GetOrderDetail）：每行是商品列表的一行，另有数量、原价、折扣和提成员工。GOD_Type 11 的行不是商品（不计入合计，不能加减）。 */
public class AllProductNewBean extends DataReply<List<AllProductNewBean.DataListBean>> {
    /**
     * Every goods-row field comes from the parent class; only the six order fields are added here.
     */
    public static class DataListBean extends GoodsCheckResponseByType.DataBean.DataListBean {
        /**
         * The three doubles are 0 and the three strings null until set, so a row without these
         * values reads as zero quantity and no commission staff.
         */
        private double PM_Number; // 数量
        private double PM_OriginalPrice; // 原价
        private double PM_Discount; // 折扣
        private String GOD_EMName; // 提成员工名
        private String GOD_EMGID; // 提成员工 GID
        /**
         * The commission proportion is kept as text rather than a number and is not parsed here.
         */
        private String GOD_Proportion; // 提成比例

        public double getPM_Number() {
            return PM_Number;
        }

        public void setPM_Number(double PM_Number) {
            this.PM_Number = PM_Number;
        }

        public double getPM_OriginalPrice() {
            return PM_OriginalPrice;
        }

        public void setPM_OriginalPrice(double PM_OriginalPrice) {
            this.PM_OriginalPrice = PM_OriginalPrice;
        }

        public double getPM_Discount() {
            return PM_Discount;
        }

        public void setPM_Discount(double PM_Discount) {
            this.PM_Discount = PM_Discount;
        }

        public String getGOD_EMName() {
            return GOD_EMName;
        }

        public void setGOD_EMName(String GOD_EMName) {
            this.GOD_EMName = GOD_EMName;
        }

        public String getGOD_EMGID() {
            return GOD_EMGID;
        }

        public void setGOD_EMGID(String GOD_EMGID) {
            this.GOD_EMGID = GOD_EMGID;
        }

        public String getGOD_Proportion() {
            return GOD_Proportion;
        }

        public void setGOD_Proportion(String GOD_Proportion) {
            this.GOD_Proportion = GOD_Proportion;
        }
    }
}
