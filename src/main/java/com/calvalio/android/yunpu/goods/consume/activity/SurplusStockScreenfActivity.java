package com.calvalio.android.yunpu.goods.consume.activity;

import com.calvalio.android.yunpu.analysis.activity.AnalysisScreenActivity;

/**
 * 剩余库存的筛选：商品名称、编码或简码（Name）和门店（Store）。
 */
public class SurplusStockScreenfActivity extends AnalysisScreenActivity {

    @Override
    protected String screenTitle() {
        return "剩余库存筛选";
    }

    @Override
    protected String searchHint() {
        return "商品名称/编码/简码";
    }

    @Override
    protected void addConditions() {
        addStores();
    }
}
