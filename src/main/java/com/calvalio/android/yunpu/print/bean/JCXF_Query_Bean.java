package com.calvalio.android.yunpu.print.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员的剩余次数：每个计次服务还剩多少次。
 */
public class JCXF_Query_Bean implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<ChargeAccountList> ChargeAccountList;

        public List<ChargeAccountList> getChargeAccountList() {
            return ChargeAccountList;
        }

        public static class ChargeAccountList implements Serializable {
            private String SG_Name;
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
