/*
 * Holds one outbound statistics reply. DataReply wraps a ReportPage whose rows are DataList and
 * whose totals are StatisticsInfo. Rows inherit name, code, brand and model from
 * GoodsDetailStatistics.Row and add type name, unit price, quantity, total, creation time and out
 * type. Every field has only a getter, so values arrive by setting the private fields directly.
 */
package com.calvalio.android.yunpu.analysis.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.ReportPage;

/**
 * 商品出库统计：一页出库明细和整个范围的合计（数量、金额）。
 */
public class GoodOutWarehouseStatisticsFragmentBean extends DataReply<GoodOutWarehouseStatisticsFragmentBean.Data> {
    public static class Data extends ReportPage<Data.DataList, Data.StatisticsInfo> {

        /**
         * Outbound totals use their own class with AllMoney, while the inbound and return beans
         * share Totals, where the money field is Monetary.
         */
        public static class StatisticsInfo {
            private double AllNumber;
            private double AllMoney;

            public double getAllNumber() {
                return AllNumber;
            }

            public double getAllMoney() {
                return AllMoney;
            }
        }

        /**
         * The row's own fields are the SOD_ and SO_ ones, on top of the goods fields it inherits.
         */
        public static class DataList extends GoodsDetailStatistics.Row {
            private String PT_Name;
            private double PM_UnitPrice;
            private double SOD_Amount;
            private double SOD_TotalPrice;
            private String SOD_CreateTime;
            private String SO_OutType;

            public String getPT_Name() {
                return PT_Name;
            }

            public double getPM_UnitPrice() {
                return PM_UnitPrice;
            }

            public double getSOD_Amount() {
                return SOD_Amount;
            }

            public double getSOD_TotalPrice() {
                return SOD_TotalPrice;
            }

            public String getSOD_CreateTime() {
                return SOD_CreateTime;
            }

            public String getSO_OutType() {
                return SO_OutType;
            }
        }
    }
}
