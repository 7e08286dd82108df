/*
 * Data carries MR_Integral, MR_ActivityValue and MC_VipPoints. It also holds PayInfo, whose list
 * gives one PayCode for each payment type used. All three nested types have getters only, so a
 * reply without PayInfo or without its list leaves the matching getter returning null.
 */
package com.calvalio.android.yunpu.print.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/**
 * 会员充值成功的返回，支付成功框显示它，小票按它打印。
 */
public class HYCZ_Success_Bean extends DataReply<HYCZ_Success_Bean.Data> {
    public static class Data implements Serializable {
        private double MR_Integral;
        private double MR_ActivityValue;
        private double MC_VipPoints;
        private PayInfo PayInfo;

        public double getMR_Integral() {
            return MR_Integral;
        }

        public double getMR_ActivityValue() {
            return MR_ActivityValue;
        }

        public double getMC_VipPoints() {
            return MC_VipPoints;
        }

        public PayInfo getPayInfo() {
            return PayInfo;
        }
    }

    public static class PayInfo implements Serializable {
        /**
         * This list is null when the reply lacks it, so a caller must check it before iterating.
         */
        private List<PayType> PayTypeList;

        public List<PayType> getPayTypeList() {
            return PayTypeList;
        }
    }

    public static class PayType implements Serializable {
        private String PayCode;

        public String getPayCode() {
            return PayCode;
        }
    }
}
