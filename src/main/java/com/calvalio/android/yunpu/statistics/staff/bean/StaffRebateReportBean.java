/*
 * Models the commission report response. DataReply wraps a DataBean, which is a ReportPage of
 * DataListBean rows plus a StatisticsInfoBean with the total. Only getters are declared, so the
 * values come from parsing the response, as StaffReportActivity does with CommonFun.JsonToObj.
 */
package com.calvalio.android.yunpu.statistics.staff.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.ReportPage;

import java.io.Serializable;

/** 员工提成记录（Report/GetStaffRebateReport）：一页提成记录和整个范围的提成合计。 */
public class StaffRebateReportBean extends DataReply<StaffRebateReportBean.DataBean> {

    public static class DataBean extends ReportPage<DataBean.DataListBean, DataBean.StatisticsInfoBean> {

        /**
         * Totals for the whole range. Monetary is shown as 提成合计 on the report screen.
         */
        public static class StatisticsInfoBean {
            /** 提成金额合计 */
            private double Monetary;

            public double getMonetary() {
                return Monetary;
            }
        }

        /** 一条提成记录 */
        public static class DataListBean implements Serializable {
            private String EM_Name;
            private String DM_Name;
            /**
             * Type code kept as a string, e.g. "50", which StaffRebateAdapter.typeName shows as
             * 收银.
             */
            private String SC_Type;
            /**
             * Both amounts are doubles, so they read 0 whenever the parser leaves them unset.
             */
            private double SC_ConsumptionAmount;
            private double SC_TipMoney;
            private String SC_UpdateTime;
            private String SC_Remark;

            public String getEM_Name() {
                return EM_Name;
            }

            public String getDM_Name() {
                return DM_Name;
            }

            public String getSC_Type() {
                return SC_Type;
            }

            public double getSC_ConsumptionAmount() {
                return SC_ConsumptionAmount;
            }

            public double getSC_TipMoney() {
                return SC_TipMoney;
            }

            public String getSC_UpdateTime() {
                return SC_UpdateTime;
            }

            public String getSC_Remark() {
                return SC_Remark;
            }
        }
    }
}
