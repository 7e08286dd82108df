/*
 * Carries a list reply of count-based service accounts for a member; each DataBean row covers one
 * service item with its remaining count and limit rule. The list and its wrapping come from
 * ListReply, typed here to DataBean.
 */
package com.calvalio.android.yunpu.gift.bean;

import com.calvalio.android.yunpu.entity.ListReply;

import java.io.Serializable;

/** 会员的计次账户（每个服务项目剩余的次数），按会员卡号查询。 */
public class ChargeListBean extends ListReply<ChargeListBean.DataBean> {
    /**
     * Serializable so a row can travel in an Intent extra or Bundle. GID and MCA_HowMany are the
     * only fields with setters, so every other field keeps the value it was built with.
     */
    public static class DataBean implements Serializable {
        private String GID;
        private String VIP_GID;
        private String SG_GID;
        private String SG_Name;
        private String SG_Code;
        private double SG_Price;
        private String SGC_ClasName;
        private String PT_ID;
        private String PM_BigImg;
        private double MCA_InitTimes;
        private double MCA_TotalCharge;
        private double MCA_HowMany; // 剩余次数
        private String MCA_OverTime;
        private String WR_GID; // 限次规则
        private String WR_Name;
        private double RegularResiduals; // 限次规则下还能消费的次数

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getVIP_GID() {
            return VIP_GID;
        }

        public String getSG_GID() {
            return SG_GID;
        }

        public String getSG_Name() {
            return SG_Name;
        }

        public String getSG_Code() {
            return SG_Code;
        }

        public double getSG_Price() {
            return SG_Price;
        }

        public String getSGC_ClasName() {
            return SGC_ClasName;
        }

        public String getPT_ID() {
            return PT_ID;
        }

        public String getPM_BigImg() {
            return PM_BigImg;
        }

        public double getMCA_InitTimes() {
            return MCA_InitTimes;
        }

        public double getMCA_TotalCharge() {
            return MCA_TotalCharge;
        }

        public double getMCA_HowMany() {
            return MCA_HowMany;
        }

        /**
         * Lets a caller change the remaining count held in this row locally; nothing here sends it
         * back to the server.
         */
        public void setMCA_HowMany(double MCA_HowMany) {
            this.MCA_HowMany = MCA_HowMany;
        }

        public String getMCA_OverTime() {
            return MCA_OverTime;
        }

        public String getWR_GID() {
            return WR_GID;
        }

        public String getWR_Name() {
            return WR_Name;
        }

        public double getRegularResiduals() {
            return RegularResiduals;
        }
    }
}
