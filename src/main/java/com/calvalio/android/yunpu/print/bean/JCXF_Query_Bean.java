/*
 * Data wraps a single list of remaining counts. Each entry pairs a service name, SG_Name, with
 * MCA_HowMany, the uses left. There are getters only, so an omitted list reads as null.
 */
package com.calvalio.android.yunpu.print.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/**
 * 会员的剩余次数：每个计次服务还剩多少次。
 */
public class JCXF_Query_Bean extends DataReply<JCXF_Query_Bean.Data> {
    public static class Data implements Serializable {
        private List<ChargeAccountList> ChargeAccountList;

        public List<ChargeAccountList> getChargeAccountList() {
            return ChargeAccountList;
        }

        public static class ChargeAccountList implements Serializable {
            private String SG_Name;
            /**
             * This is a double, so the count it holds may carry a fraction.
             */
            private double MCA_HowMany;

            public String getSG_Name() {
                return SG_Name;
            }

            public double getMCA_HowMany() {
                return MCA_HowMany;
            }
        }
    }
}
