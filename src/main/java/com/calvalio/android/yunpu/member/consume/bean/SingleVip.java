/*
 * Reply model for a member looked up by card number, typed as DataReply over DataBean. DataBean
 * extends MemberRow with a card flag, VG_IsIntegral and a list of per-category grade entries.
 * VGInfoBean reuses the member list's VGInfo and adds VS_Number.
 */
package com.calvalio.android.yunpu.member.consume.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.member.manager.bean.MemberRow;

import java.util.List;

/** 按卡号查到的单个会员。 */
public class SingleVip extends DataReply<SingleVip.DataBean> {
    public static class DataBean extends MemberRow {
        /**
         * A boolean that stays false until it is set.
         */
        private boolean VipCard;
        private int VG_IsIntegral;
        /**
         * Not initialised here, so it stays null until a value is set.
         */
        private List<VGInfoBean> VGInfo;

        public boolean isVipCard() {
            return VipCard;
        }

        public void setVipCard(boolean VipCard) {
            this.VipCard = VipCard;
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

        /** 会员等级下某个商品分类的折扣（百分数），另加积分比例。 */
        public static class VGInfoBean extends AllMemberListBean.DataBean.DataListBean.VGInfo {
            /**
             * A double like the other numeric reply fields, starting at 0.
             */
            private double VS_Number;

            public double getVS_Number() {
                return VS_Number;
            }

            public void setVS_Number(double VS_Number) {
                this.VS_Number = VS_Number;
            }
        }
    }
}
