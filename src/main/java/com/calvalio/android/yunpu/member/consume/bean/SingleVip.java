package com.calvalio.android.yunpu.member.consume.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/** 按卡号查到的单个会员。 */
public class SingleVip extends DataReply<SingleVip.DataBean> {
    public static class DataBean implements Serializable {
        private String VCH_Card;
        private boolean VipCard;
        private int VG_IsDiscount;
        private int VG_IsIntegral;
        private List<VGInfoBean> VGInfo;

        public String getVCH_Card() {
            return VCH_Card;
        }

        public void setVCH_Card(String VCH_Card) {
            this.VCH_Card = VCH_Card;
        }

        public boolean isVipCard() {
            return VipCard;
        }

        public void setVipCard(boolean VipCard) {
            this.VipCard = VipCard;
        }

        public int getVG_IsDiscount() {
            return VG_IsDiscount;
        }

        public void setVG_IsDiscount(int VG_IsDiscount) {
            this.VG_IsDiscount = VG_IsDiscount;
        }

        public int getVG_IsIntegral() {
            return VG_IsIntegral;
        }

        public void setVG_IsIntegral(int VG_IsIntegral) {
            this.VG_IsIntegral = VG_IsIntegral;
        }

        public List<VGInfoBean> getVGInfo() {
            return VGInfo;
        }

        public void setVGInfo(List<VGInfoBean> VGInfo) {
            this.VGInfo = VGInfo;
        }

        /** 会员等级下某个商品分类的折扣（百分数）和积分比例。 */
        public static class VGInfoBean implements Serializable {
            private String PT_GID;
            private double PD_Discount;
            private double VS_Number;

            public String getPT_GID() {
                return PT_GID;
            }

            public void setPT_GID(String PT_GID) {
                this.PT_GID = PT_GID;
            }

            public double getPD_Discount() {
                return PD_Discount;
            }

            public void setPD_Discount(double PD_Discount) {
                this.PD_Discount = PD_Discount;
            }

            public double getVS_Number() {
                return VS_Number;
            }

            public void setVS_Number(double VS_Number) {
                this.VS_Number = VS_Number;
            }
        }
    }
}
