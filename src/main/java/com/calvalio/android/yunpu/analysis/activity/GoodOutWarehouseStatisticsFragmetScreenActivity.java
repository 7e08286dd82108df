/*
 * Outbound statistics filter: the search box gives Name, a group gives goodsType ("" for all, or
 * "0", "2", "4"), and the asynchronously loaded stores give Store.
 */
package com.calvalio.android.yunpu.analysis.activity;

/**
 * 商品出库统计的筛选：商品名称或编码（Name）、出库类型（goodsType：0 商品报废，2 采购退货，4 其它）和门店（Store）。
 */
public class GoodOutWarehouseStatisticsFragmetScreenActivity extends AnalysisScreenActivity {

    @Override
    protected String screenTitle() {
        return "出库统计筛选";
    }

    @Override
    protected String searchHint() {
        return "商品名称/编码";
    }

    @Override
    protected void addConditions() {
        addChoice("goodsType", "出库类型", new String[]{"全部", "商品报废", "采购退货", "其它"}, new String[]{"", "0", "2", "4"}, "");
        addStores();
    }
}
