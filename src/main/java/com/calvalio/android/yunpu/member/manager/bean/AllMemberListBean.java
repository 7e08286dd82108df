/*
 * Describes a paged member-list reply. Its rows extend MemberRow with per-category discounts, and
 * the file also declares the coupon type that MemberInfoBean lists. The nesting produces names
 * that other beans refer to, such as AllMemberListBean.DataBean.DataListBean.
 */
package com.calvalio.android.yunpu.member.manager.bean;

import com.calvalio.android.yunpu.consume.bean.CouponTerms;
import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.Page;

import java.io.Serializable;
import java.util.List;

/** 会员列表（分页）。 */
public class AllMemberListBean extends DataReply<AllMemberListBean.DataBean> {
    public static class DataBean extends Page<DataBean.DataListBean> {
        public static class DataListBean extends MemberRow {
            /**
             * The field has the same name as the nested type VGInfo; Java keeps field and type
             * names apart. The field name is also the JSON key Gson reads.
             */
            private List<VGInfo> VGInfo;

            public List<VGInfo> getVGInfo() {
                return VGInfo;
            }

            public void setVGInfo(List<VGInfo> VGInfo) {
                this.VGInfo = VGInfo;
            }

            /** 会员等级下某个商品分类的折扣（百分数）。 */
            public static class VGInfo implements Serializable {
                private String PT_GID;
                /**
                 * A primitive, so it stays 0 when the key is missing.
                 */
                private double PD_Discount;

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
            }

            /** 会员持有的优惠券。计算优惠时经 Gson 转成 YHQBean.DataBean，EC_ 字段靠这一步带过去。 */
            public static class CouponsListBean extends CouponTerms {
                /**
                 * GID and CY_GID are the only fields this class adds; every other coupon field
                 * comes from CouponTerms.
                 */
                private String GID;
                private String CY_GID;

                public String getGID() {
                    return GID;
                }

                public void setGID(String GID) {
                    this.GID = GID;
                }

                public String getCY_GID() {
                    return CY_GID;
                }

                public void setCY_GID(String CY_GID) {
                    this.CY_GID = CY_GID;
                }
            }
        }
    }
}
