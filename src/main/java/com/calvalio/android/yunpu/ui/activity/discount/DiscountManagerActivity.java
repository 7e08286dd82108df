/*
 * Configures the recharge-package list for store-wide promotions. It lists RP_Type 2, titles the
 * screen, adds through AddDisActivity and opens DisDetailActivity with the tapped bean as
 * "Recharge". No long-press screen is supplied.
 */
package com.calvalio.android.yunpu.ui.activity.discount;

import android.content.Intent;

import com.calvalio.android.yunpu.entity.RechargeBean;
import com.calvalio.android.yunpu.ui.activity.recharge.RechargeManagerActivity;

/**
 * 全场活动：同充值优惠的列表，列的是 RP_Type 2 的活动；点一条看详情，"+" 新增。
 */
public class DiscountManagerActivity extends RechargeManagerActivity {

    @Override
    protected int getPackageType() {
        // This matches the RP_Type that AddDisActivity.fill sends.
        return 2;
    }

    @Override
    protected String getTitleText() {
        return "全场活动";
    }

    @Override
    protected Class<?> getAddScreen() {
        return AddDisActivity.class;
    }

    @Override
    protected Intent getItemIntent(RechargeBean bean) {
        Intent intent = new Intent(this, DisDetailActivity.class);
        intent.putExtra("Recharge", bean);
        return intent;
    }

    @Override
    protected Intent getLongItemIntent(RechargeBean bean) {
        // Long press has no target screen here.
        return null;
    }
}
