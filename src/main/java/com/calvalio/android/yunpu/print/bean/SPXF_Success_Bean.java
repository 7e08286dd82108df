/*
 * Data holds the payment way twice: CO_WayCode as a code and CO_ConsumeWay as its text. It also
 * holds the amounts CO_Integral, CO_DisAmount and VCH_Point. KSXF_Success_Bean extends this class
 * unchanged, so any field added here also appears in quick-sale replies.
 */
package com.calvalio.android.yunpu.print.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;

/**
 * 商品消费成功的返回，支付成功框显示它，小票按它打印。
 */
public class SPXF_Success_Bean extends DataReply<SPXF_Success_Bean.Data> {
    public static class Data implements Serializable {
        private String CO_WayCode;
        private String CO_ConsumeWay;
        private double CO_Integral;
        private double CO_DisAmount;
        private double VCH_Point;

        public String getCO_WayCode() {
            return CO_WayCode;
        }

        public String getCO_ConsumeWay() {
            return CO_ConsumeWay;
        }

        public double getCO_Integral() {
            return CO_Integral;
        }

        public double getCO_DisAmount() {
            return CO_DisAmount;
        }

        public double getVCH_Point() {
            return VCH_Point;
        }
    }
}
