/*
 * Data holds what a member times-recharge returns. It has getters only, so each field keeps its
 * Java default (0 for the doubles, null for the strings) unless the reply sets it.
 */
package com.calvalio.android.yunpu.print.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;

/**
 * 会员充次成功的返回，支付成功框显示它，小票按它打印。
 */
public class HYCC_Success_Bean extends DataReply<HYCC_Success_Bean.Data> {
    /**
     * Being Serializable, the whole Data can be put into an Intent or a Bundle.
     */
    public static class Data implements Serializable {
        private String MC_Code;
        private String MC_Way;
        private double MC_Integral;
        private double MC_ActivityMoney;
        private double MC_VipPoints;

        public String getMC_Code() {
            return MC_Code;
        }

        public String getMC_Way() {
            return MC_Way;
        }

        public double getMC_Integral() {
            return MC_Integral;
        }

        public double getMC_ActivityMoney() {
            return MC_ActivityMoney;
        }

        public double getMC_VipPoints() {
            return MC_VipPoints;
        }
    }
}
