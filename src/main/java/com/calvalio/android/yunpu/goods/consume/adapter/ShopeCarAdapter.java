/*
 * Adds nothing to ShoppingCartAdapter: its only constructor passes every argument on unchanged, so
 * it behaves exactly like the parent.
 */
package com.calvalio.android.yunpu.goods.consume.adapter;

import android.app.Activity;

import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.member.consume.bean.SingleVip;

import java.util.List;
import java.util.Map;

/**
 * 汽车美容开单界面里购物车适配器字段的类型，就是购物车弹窗用的 ShoppingCartAdapter
 * （开单界面自己不建它，购物车由 CarShoppingCartPopup 显示）。
 */
public class ShopeCarAdapter extends ShoppingCartAdapter {

    /**
     * Takes the same parameters, in the same order, as the parent's constructor.
     */
    public ShopeCarAdapter(Activity context, Map<String, List<ReportMessageBean.DataBean.EmplistBean>> staffInfoList,
                           SingleVip singleVip, String type, boolean isDiscount,
                           ItemClickEvent itemClickEvent, employeeClick employeeClick) {
        super(context, staffInfoList, singleVip, type, isDiscount, itemClickEvent, employeeClick);
    }
}
