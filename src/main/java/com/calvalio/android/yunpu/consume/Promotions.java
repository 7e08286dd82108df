/*
 * Loads one type of promotion for the logged-in shop and keeps those matching the member's grade
 * and the shop. It then applies them to a given order amount and count. load hands the filtered
 * list to OnLoaded. work evaluates one promotion on a copy. best runs work over a list and keeps
 * the winner. work and best can be called on the list load returned.
 */
package com.calvalio.android.yunpu.consume;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.consume.jsonbean.DiscountTypeBean;
import com.calvalio.android.yunpu.consume.jsonbean.OneKeyDiscountTypeBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DiscountCaculateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销活动（RechargePackage）：结账的全场活动（RP_Type 2）和会员充值的充值优惠（RP_Type 1）。
 * 读本店这一类的活动，留下适用于会员等级和本店的；每个活动按本单金额和件数由
 * DiscountCaculateUtils.dealActive 算出优惠（RP_GiveMoney，-1 为无）和积分（RP_GivePoint）。
 */
public class Promotions {

    public interface OnLoaded {
        void onLoaded(List<DiscountTypeBean.DataBean> promotions);
    }

    /** 用 url 读 type 类的活动，留下等级为空或含会员等级（vgGid）、店铺为空或含本店的。 */
    public static void load(Context context, String url, int type, final String vgGid, final OnLoaded listener) {
        // The shop comes from the cached login object "LG". Without it the shop is "", which also
        // changes the shop filter below.
        LoginUpbean login = (LoginUpbean) CacheData.restoreObject("LG");
        final String shop = login == null || login.getData() == null ? "" : login.getData().getShopID();
        RequestParams params = new RequestParams();
        params.put("PageIndex", "1");
        // Page 1 with a very large page size, so one request returns all promotions of this type.
        params.put("PageSize", "99999");
        params.put("RP_Type", type);
        params.put("RP_Name", "");
        params.put("SM_GID", shop);
        HttpHelper.post(context, url, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                OneKeyDiscountTypeBean bean = CommonFun.JsonToObj(responseString, OneKeyDiscountTypeBean.class);
                List<DiscountTypeBean.DataBean> kept = new ArrayList<>();
                if (bean != null && bean.getData() != null && bean.getData().getDataList() != null) {
                    for (DiscountTypeBean.DataBean p : bean.getData().getDataList()) {
                        // A substring match on the grade list. An empty vgGid (walk-in) keeps only
                        // promotions with no grade restriction.
                        boolean grade = TextUtils.isEmpty(p.getRP_VipGrade())
                                || !TextUtils.isEmpty(vgGid) && p.getRP_VipGrade().contains(vgGid);
                        // When shop is "", contains("") is true, so every promotion passes the
                        // shop test.
                        boolean inShop = TextUtils.isEmpty(p.getSM_GID()) || p.getSM_GID().contains(shop);
                        if (grade && inShop) {
                            kept.add(p);
                        }
                    }
                }
                // The listener is called exactly once, on success or failure; a failure passes an
                // empty list.
                listener.onLoaded(kept);
            }

            @Override
            public void onFailure(String msg) {
                listener.onLoaded(new ArrayList<DiscountTypeBean.DataBean>());
            }
        });
    }

    /**
     * 这个活动用在这一单上：dealActive 算在它的副本上（它会改写活动的字段）。
     * 不在时段、日子里或没到门槛、什么也不给时为 null。
     */
    public static DiscountTypeBean.DataBean work(DiscountTypeBean.DataBean promotion,
                                                 AllMemberListBean.DataBean.DataListBean member,
                                                 double amount, double count) {
        Gson gson = new Gson();
        // The Gson round trip makes a deep copy, so dealActive's rewriting of RP_GiveMoney and
        // related fields never alters the loaded list.
        DiscountTypeBean.DataBean worked = DiscountCaculateUtils.dealActive(
                gson.fromJson(gson.toJson(promotion), DiscountTypeBean.DataBean.class), member, amount, count);
        // && binds tighter than ||, so the result is null if there is no result, or if both money
        // and points are ≤ 0. GiveMoney −1 with GivePoint 10 is kept; GiveMoney 0 with GivePoint 0
        // is dropped.
        return worked == null || worked.getRP_GiveMoney() <= 0 && worked.getRP_GivePoint() <= 0 ? null : worked;
    }

    /** 几个活动里优惠（或赠送）最多的，算好的；没有一个可用时为 null。 */
    public static DiscountTypeBean.DataBean best(List<DiscountTypeBean.DataBean> promotions,
                                                 AllMemberListBean.DataBean.DataListBean member,
                                                 double amount, double count) {
        DiscountTypeBean.DataBean best = null;
        for (DiscountTypeBean.DataBean p : promotions) {
            DiscountTypeBean.DataBean worked = work(p, member, amount, count);
            // Ranking uses RP_GiveMoney only, with a strict >, so ties keep the earlier promotion.
            // Example: [points-only (−1), money 5, money 5] ends at the first money-5 promotion.
            if (worked != null && (best == null || worked.getRP_GiveMoney() > best.getRP_GiveMoney())) {
                best = worked;
            }
        }
        return best;
    }
}
