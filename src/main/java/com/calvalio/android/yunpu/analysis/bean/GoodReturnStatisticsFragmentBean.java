/*
 * Holds one return statistics reply. DataReply wraps a ReportPage that pairs DataList rows with
 * the shared Totals (AllNumber and Monetary). Each row adds a service flag, quantity, original and
 * discounted price and update time to the goods fields.
 */
package com.calvalio.android.yunpu.analysis.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.ReportPage;

/**
 * 商品退货统计：一页退货明细和整个范围的合计（数量、退货金额）。
 */
public class GoodReturnStatisticsFragmentBean extends DataReply<GoodReturnStatisticsFragmentBean.Data> {
    public static class Data extends ReportPage<Data.DataList, GoodsDetailStatistics.Totals> {

        public static class DataList extends GoodsDetailStatistics.Row {
            /**
             * An int flag, not a boolean, so it keeps whatever number the reply gives.
             */
            private int PM_IsService;
            private double PM_Number;
            private double PM_OriginalPrice;
            private double ROD_DiscountPrice;
            private String ROD_UpdateTime;

            public int getPM_IsService() {
                return PM_IsService;
            }

            public double getPM_Number() {
                return PM_Number;
            }

            public double getPM_OriginalPrice() {
                return PM_OriginalPrice;
            }

            public double getROD_DiscountPrice() {
                return ROD_DiscountPrice;
            }

            public String getROD_UpdateTime() {
                return ROD_UpdateTime;
            }
        }
    }
}
