/*
 * Wraps a single member's record in a DataReply. The data type inherits every MemberRow field and
 * VGInfo from the member-list row and adds the coupon list, so code written for list rows also
 * accepts it.
 */
package com.calvalio.android.yunpu.member.manager.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.util.List;

/** 单个会员的信息。 */
public class MemberInfoBean extends DataReply<MemberInfoBean.DataBean> {
    /** 会员资料，另加持有的优惠券。 */
    public static class DataBean extends AllMemberListBean.DataBean.DataListBean {
        /**
         * Stays null if the reply has no CouponsList key.
         */
        private List<AllMemberListBean.DataBean.DataListBean.CouponsListBean> CouponsList;

        public List<AllMemberListBean.DataBean.DataListBean.CouponsListBean> getCouponsList() {
            return CouponsList;
        }

        public void setCouponsList(List<AllMemberListBean.DataBean.DataListBean.CouponsListBean> CouponsList) {
            this.CouponsList = CouponsList;
        }
    }
}
