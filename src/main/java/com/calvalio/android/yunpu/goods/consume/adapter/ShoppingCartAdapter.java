/*
 * Reuses the deposit cart logic and changes only where the rows come from. cartRows returns the
 * static list held by CarGoodsActivity, so this adapter and that activity work on one list.
 */
package com.calvalio.android.yunpu.goods.consume.adapter;

import android.app.Activity;

import com.calvalio.android.yunpu.carbeauty.CarGoodsActivity;
import com.calvalio.android.yunpu.consume.adapter.DepositeShoppingCarAdapter;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.member.consume.bean.SingleVip;

import java.util.List;
import java.util.Map;

/**
 * 汽车美容开单的购物车行。和寄存购物车一样加减、写回本地商品表，但购物车取自开单界面选好的商品
 * （CarGoodsActivity.mHaveChoosedGoodList），弹窗打开时由 saveDataToDB 写进本地表。
 */
public class ShoppingCartAdapter extends DepositeShoppingCarAdapter {

    public ShoppingCartAdapter(Activity context, Map<String, List<ReportMessageBean.DataBean.EmplistBean>> staffInfoList,
                               SingleVip singleVip, String type, boolean isDiscount,
                               ItemClickEvent itemClickEvent, employeeClick employeeClick) {
        super(context, staffInfoList, singleVip, type, isDiscount, itemClickEvent, employeeClick);
    }

    @Override
    protected List<GoodsCheckResponseByType.DataBean.DataListBean> cartRows() {
        // The field itself is returned, not a copy, so changes made through either side show up on
        // the other.
        return CarGoodsActivity.mHaveChoosedGoodList;
    }

    /** 购物车的合计金额。 */
    public double getTotalMoney() {
        // Returns the parent's getTotalNumber as is.
        return getTotalNumber();
    }
}
