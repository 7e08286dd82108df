/*
 * Shared parts of the inbound, outbound and return beans: Row is the base of their detail rows,
 * and Totals is used directly by the inbound and return beans.
 */
package com.calvalio.android.yunpu.analysis.bean;

/** 商品入库、出库、退货统计共有的部分：明细行里的商品，和合计的数量、金额。 */
public class GoodsDetailStatistics {

    /** 明细的一行：商品名称、编码、品牌、规格。 */
    public static class Row {
        private String PM_Name;
        private String PM_Code;
        private String PM_Brand;
        private String PM_Modle;
        /** 这一行是否带日期头，由适配器记下 */
        private boolean visiable;

        public String getPM_Name() {
            return PM_Name;
        }

        public String getPM_Code() {
            return PM_Code;
        }

        public String getPM_Brand() {
            return PM_Brand;
        }

        public String getPM_Modle() {
            return PM_Modle;
        }

        /**
         * The only accessor for visiable is this setter; the value is written but not read through
         * this class.
         */
        public void setVisiable(boolean visiable) {
            this.visiable = visiable;
        }
    }

    /** 整个范围的合计：数量和金额。 */
    public static class Totals {
        private double AllNumber;
        private double Monetary;

        /**
         * AllNumber is the total quantity; Monetary is the total amount for the whole range.
         */
        public double getAllNumber() {
            return AllNumber;
        }

        public double getMonetary() {
            return Monetary;
        }
    }
}
