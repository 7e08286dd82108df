/*
 * Gson model of the paged expense-list response. DataReply wraps a Page whose list holds one
 * DataListBean per expense. PayDetailActivity sums ED_Money over these rows and passes a single
 * row to the edit screen as a Serializable extra.
 */
package com.calvalio.android.yunpu.paymanager.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.Page;

import java.io.Serializable;

/** 支出明细（分页）：每条一笔支出，按支出时间排列。 */
public class PayDetailBean extends DataReply<PayDetailBean.DataBean> {
    /**
     * getDataList, which PayDetailActivity reads, comes from Page and returns these rows.
     */
    public static class DataBean extends Page<DataBean.DataListBean> {
        /**
         * Serializable so a single row can be put into an Intent, as PayDetailActivity does for
         * the edit screen.
         */
        public static class DataListBean implements Serializable {
            private String GID;
            private String ET_GID; // 支出类型
            private String ET_Name;
            /**
             * PayDetailActivity adds this value directly into its displayed total.
             */
            private double ED_Money; // 支出金额
            private String ED_Expendiator; // 支出人
            private String EM_GID; // 支出人（员工）GID
            /**
             * Kept as the raw string from the server; nothing in this class parses it.
             */
            private String ED_Time; // yyyy-MM-dd HH:mm:ss
            private String ED_Remark;
            /** 列表里这一行是否显示日期头，由 PayDetailAdapter 设置。 */
            private transient boolean visiable;

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getET_GID() {
                return ET_GID;
            }

            public void setET_GID(String ET_GID) {
                this.ET_GID = ET_GID;
            }

            public String getET_Name() {
                return ET_Name;
            }

            public void setET_Name(String ET_Name) {
                this.ET_Name = ET_Name;
            }

            public double getED_Money() {
                return ED_Money;
            }

            public void setED_Money(double ED_Money) {
                this.ED_Money = ED_Money;
            }

            public String getED_Expendiator() {
                return ED_Expendiator;
            }

            public void setED_Expendiator(String ED_Expendiator) {
                this.ED_Expendiator = ED_Expendiator;
            }

            public String getEM_GID() {
                return EM_GID;
            }

            public void setEM_GID(String EM_GID) {
                this.EM_GID = EM_GID;
            }

            public String getED_Time() {
                return ED_Time;
            }

            public void setED_Time(String ED_Time) {
                this.ED_Time = ED_Time;
            }

            public String getED_Remark() {
                return ED_Remark;
            }

            public void setED_Remark(String ED_Remark) {
                this.ED_Remark = ED_Remark;
            }

            /**
             * Because the field is transient, neither Gson nor Java serialization carries it. A
             * row sent through an Intent therefore arrives with this flag false.
             */
            public boolean isVisiable() {
                return visiable;
            }

            public void setVisiable(boolean visiable) {
                this.visiable = visiable;
            }
        }
    }
}
