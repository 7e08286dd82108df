/*
 * Holds the sales rank reply: a data list in which each row has the product name, quantity sold,
 * sales amount and gross margin, each exposed only through a getter.
 */
package com.calvalio.android.yunpu.analysis.bean;

import java.util.List;

/**
 * 商品销售排行：data 是排好序的商品列表，每行是一种商品的销量、销售额和毛利。
 */
public class GoodRankFragmentBean {
    /**
     * Null when the reply carries no data, so callers must check before iterating.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String PM_Name;
        /** 销售数量 */
        private double Number;
        /** 销售金额 */
        private double Monetary;
        /** 毛利润 */
        private double GrossMargin;

        public String getPM_Name() {
            return PM_Name;
        }

        public double getNumber() {
            return Number;
        }

        public double getMonetary() {
            return Monetary;
        }

        public double getGrossMargin() {
            return GrossMargin;
        }
    }
}
