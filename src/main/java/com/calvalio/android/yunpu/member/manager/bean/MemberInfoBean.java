package com.calvalio.android.yunpu.member.manager.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/** 单个会员的信息。 */
public class MemberInfoBean extends DataReply<MemberInfoBean.DataBean> {
    public static class DataBean implements Serializable {
        private String VCH_Card;
        private String VIP_Card;
        private int VG_IsDiscount;
        private List<AllMemberListBean.DataBean.DataListBean.VGInfo> VGInfo;
        private List<AllMemberListBean.DataBean.DataListBean.CouponsListBean> CouponsList;

        public String getVCH_Card() {
            return VCH_Card;
        }

        public void setVCH_Card(String VCH_Card) {
            this.VCH_Card = VCH_Card;
        }

        public String getVIP_Card() {
            return VIP_Card;
        }

        public void setVIP_Card(String VIP_Card) {
            this.VIP_Card = VIP_Card;
        }

        public int getVG_IsDiscount() {
            return VG_IsDiscount;
        }

        public void setVG_IsDiscount(int VG_IsDiscount) {
            this.VG_IsDiscount = VG_IsDiscount;
        }

        public List<AllMemberListBean.DataBean.DataListBean.VGInfo> getVGInfo() {
            return VGInfo;
        }

        public void setVGInfo(List<AllMemberListBean.DataBean.DataListBean.VGInfo> VGInfo) {
            this.VGInfo = VGInfo;
        }

        public List<AllMemberListBean.DataBean.DataListBean.CouponsListBean> getCouponsList() {
            return CouponsList;
        }

        public void setCouponsList(List<AllMemberListBean.DataBean.DataListBean.CouponsListBean> CouponsList) {
            this.CouponsList = CouponsList;
        }
    }
}
