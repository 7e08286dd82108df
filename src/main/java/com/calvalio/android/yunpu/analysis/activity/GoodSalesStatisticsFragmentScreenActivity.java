/*
 * Sales statistics filter: Name from the search box, goodsType defaulting to "" for all, then the
 * store group loaded over HTTP.
 */
package com.calvalio.android.yunpu.analysis.activity;

/**
 * 商品销售统计的筛选：商品名称或编码（Name）、商品类型（goodsType："" 全部，0 普通商品，1 服务商品）和门店（Store）。
 */
public class GoodSalesStatisticsFragmentScreenActivity extends AnalysisScreenActivity {

    @Override
    protected String screenTitle() {
        return "销售统计筛选";
    }

    @Override
    protected String searchHint() {
        return "商品名称/编码";
    }

    @Override
    protected void addConditions() {
        addChoice("goodsType", "商品类型", new String[]{"全部", "普通商品", "服务商品"}, new String[]{"", "0", "1"}, "");
        addStores();
    }
}
