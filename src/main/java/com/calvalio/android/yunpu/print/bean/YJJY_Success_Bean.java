/*
 * Data has the same shape as the goods-sale reply but uses other keys: CO_PayCode and CO_PayWay
 * for the payment way, and Vip_Points rather than VCH_Point. There are getters only, so an absent
 * number reads as 0 and an absent string as null.
 */
package com.calvalio.android.yunpu.print.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;

/**
 * 一键加油成功的返回，支付成功框显示它，小票按它打印。
 */
public class YJJY_Success_Bean extends DataReply<YJJY_Success_Bean.Data> {
    public static class Data implements Serializable {
        private String CO_PayCode;
        private String CO_PayWay;
        private double CO_Integral;
        private double CO_DisAmount;
        private double Vip_Points;

        public String getCO_PayCode() {
            return CO_PayCode;
        }

        public String getCO_PayWay() {
            return CO_PayWay;
        }

        public double getCO_Integral() {
            return CO_Integral;
        }

        public double getCO_DisAmount() {
            return CO_DisAmount;
        }

        public double getVip_Points() {
            return Vip_Points;
        }
    }
}
