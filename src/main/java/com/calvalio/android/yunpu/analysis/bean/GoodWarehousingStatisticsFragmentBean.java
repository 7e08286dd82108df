/*
 * Holds one inbound statistics reply. DataReply wraps a ReportPage with DataList rows and the
 * shared Totals. Each row adds type name, unit price, quantity, total price, creation time, in
 * type and the supplier's name and remark to the inherited goods fields.
 */
package com.calvalio.android.yunpu.analysis.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.ReportPage;

/**
 * 商品入库统计：一页入库明细和整个范围的合计（数量、金额）。
 */
public class GoodWarehousingStatisticsFragmentBean extends DataReply<GoodWarehousingStatisticsFragmentBean.Data> {
    public static class Data extends ReportPage<Data.DataList, GoodsDetailStatistics.Totals> {

        public static class DataList extends GoodsDetailStatistics.Row {
            private String PT_Name;
            private double PM_UnitPrice;
            private double SID_Amount;
            private double SID_TotalPrice;
            private String SID_CreateTime;
            private String SI_InType;
            /**
             * SL_Name and SL_Remark are the row's supplier name and supplier remark.
             */
            private String SL_Name;
            private String SL_Remark;

            public String getPT_Name() {
                return PT_Name;
            }

            public double getPM_UnitPrice() {
                return PM_UnitPrice;
            }

            public double getSID_Amount() {
                return SID_Amount;
            }

            public double getSID_TotalPrice() {
                return SID_TotalPrice;
            }

            public String getSID_CreateTime() {
                return SID_CreateTime;
            }

            public String getSI_InType() {
                return SI_InType;
            }

            public String getSL_Name() {
                return SL_Name;
            }

            public String getSL_Remark() {
                return SL_Remark;
            }
        }
    }
}
