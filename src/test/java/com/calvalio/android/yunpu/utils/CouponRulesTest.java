/*
 * Checks DiscountCaculateUtils.calculateCoupon on coupons parsed with Gson from server-style JSON
 * and on goods lines holding only GID, unit price and count. The returned pair keeps whole-order
 * reductions in first and per-goods reductions in second.
 */
package com.calvalio.android.yunpu.utils;

import android.util.Pair;

import com.calvalio.android.yunpu.consume.bean.YHQBean;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** DiscountCaculateUtils.calculateCoupon: whole-order and per-goods coupons, cash and discount. */
@RunWith(RobolectricTestRunner.class)
public class CouponRulesTest {
    private static YHQBean.DataBean coupon(String json) {
        return new Gson().fromJson(json, YHQBean.DataBean.class);
    }

    private static GoodsCheckResponseByType.DataBean.DataListBean goods(String gid, double price, int num) {
        GoodsCheckResponseByType.DataBean.DataListBean g = new GoodsCheckResponseByType.DataBean.DataListBean();
        g.setGID(gid);
        g.setPM_UnitPrice(price);
        g.setNum(num);
        return g;
    }

    @Test
    public void wholeOrderCouponsAddUpCashAndPercentage() {
        List<YHQBean.DataBean> coupons = new ArrayList<>(Arrays.asList(
                coupon("{EC_ApplyRange:1,EC_DiscountType:2,EC_Discount:90,OrderMoney:200}"),
                coupon("{EC_ApplyRange:2,EC_DiscountType:1,EC_Discount:15}")));
        Pair<Double, Double> result = DiscountCaculateUtils.calculateCoupon(coupons, new ArrayList<GoodsCheckResponseByType.DataBean.DataListBean>());
        assertEquals(35.0, result.first, 0.001);
        assertEquals(0.0, result.second, 0.001);
    }

    @Test
    public void goodsCouponCountsOnceOnTheFirstListedGoodsLine() {
        List<YHQBean.DataBean> coupons = new ArrayList<>(Arrays.asList(
                coupon("{EC_ApplyRange:0,EC_DiscountType:2,EC_Discount:80,PM_GIDList:['g2','g3']}"),
                coupon("{EC_ApplyRange:3,EC_DiscountType:1,EC_Discount:50}")));
        Pair<Double, Double> result = DiscountCaculateUtils.calculateCoupon(coupons,
                Arrays.asList(goods("g1", 100, 1), goods("g2", 30, 2), goods("g3", 40, 1)));
        // The range 3 cash coupon of 50 leaves first at 0 here.
        assertEquals(0.0, result.first, 0.001);
        assertEquals(12.0, result.second, 0.001);
    }
}
