/*
 * Fills the base settlement screen's two hooks for a buy-now order. showGoods reads the hardware
 * item from the launching intent, binds it to the list and shows its price as the total. putGoods
 * sends that item's GID with a quantity of 1. putGoods reads the field that showGoods assigns, so
 * it relies on showGoods having run first.
 */
package com.calvalio.android.yunpu.ui.fragment;

import com.calvalio.android.yunpu.ui.adapter.OrderSettlementAdapter2;
import com.calvalio.android.yunpu.ui.bean.GetHardwarePageListBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.loopj.android.http.RequestParams;

/**
 * 立即购买的结算：只有打开它时 "reportBean" 给的那一件硬件，数量 1，不经过购物车。
 */
public class OrderSettlementActivity2 extends OrderSettlementActivity {
    private GetHardwarePageListBean.Data.DataList reportBean;

    @Override
    protected void showGoods() {
        reportBean = (GetHardwarePageListBean.Data.DataList) getIntent().getSerializableExtra("reportBean");
        lv_order.setAdapter(new OrderSettlementAdapter2(this, reportBean));
        // The total is the item's HM_Price alone because the quantity is fixed at 1. The price is
        // turned into a string before Decima2KeeplUtil formats it.
        tv_total_price.setText("合计：¥ " + Decima2KeeplUtil.stringToDecimal("" + reportBean.getHM_Price()));
    }

    @Override
    protected void putGoods(RequestParams params) {
        params.put("GID", reportBean.getGID());
        // The quantity is always sent as the string "1" and can't be changed on this screen.
        params.put("Num", "1");
    }
}
