/*
 * Models one page of a member's records for MemberRecordFragment, which reads getDataList and
 * getPageTotal from DataBean. Every record kind shares the Record class, and each list fragment
 * picks which fields to show. For example, FastConsumeRecordFragment shows CO_OrderCode,
 * CO_TotalPrice and CO_UpdateTime.
 */
package com.calvalio.android.yunpu.member.manager.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.Page;

import java.io.Serializable;

/**
 * 会员的一页记录（消费、充值、充次），分页字段同其它列表。一条记录里只有它那一类的字段有值：
 * 消费单 CO_，充值 MR_，充次 MC_。
 */
public class MemberRecordBean extends DataReply<MemberRecordBean.DataBean> {
    public static class DataBean extends Page<Record> {
    }

    /**
     * Getters only, so instances come from parsing. Numeric fields that belong to another kind
     * stay 0: a recharge record reports CO_TotalPrice 0.0, not a missing value.
     */
    public static class Record implements Serializable {
        private String GID;
        /**
         * Consumption records are told apart by CO_TypeCode, which the fragments send as a request
         * condition.
         */
        private String CO_OrderCode;
        private String CO_TypeCode; // KSXF 快速消费，SPXF 商品消费
        private double CO_TotalPrice;
        private String CO_UpdateTime;
        private String MR_Order;
        private double MR_Amount;
        private double MR_GivenAmount;
        private String MR_PrepaidTime;
        private String MC_OrderCode;
        private String SG_Name;
        private double MC_Number;
        private double MC_AmountDis;
        private String MC_ChargeTime;

        public String getGID() {
            return GID;
        }

        public String getCO_OrderCode() {
            return CO_OrderCode;
        }

        public String getCO_TypeCode() {
            return CO_TypeCode;
        }

        public double getCO_TotalPrice() {
            return CO_TotalPrice;
        }

        public String getCO_UpdateTime() {
            return CO_UpdateTime;
        }

        public String getMR_Order() {
            return MR_Order;
        }

        public double getMR_Amount() {
            return MR_Amount;
        }

        public double getMR_GivenAmount() {
            return MR_GivenAmount;
        }

        public String getMR_PrepaidTime() {
            return MR_PrepaidTime;
        }

        public String getMC_OrderCode() {
            return MC_OrderCode;
        }

        public String getSG_Name() {
            return SG_Name;
        }

        public double getMC_Number() {
            return MC_Number;
        }

        public double getMC_AmountDis() {
            return MC_AmountDis;
        }

        public String getMC_ChargeTime() {
            return MC_ChargeTime;
        }
    }
}
