/*
 * Return statistics filter: Name from the search box, a code box under et_search_spbm, goodsType
 * as "", "0" or "1", then stores.
 */
package com.calvalio.android.yunpu.analysis.activity;

/**
 * 商品退货统计的筛选：商品名称（Name）、商品编码（et_search_spbm）、商品类型（goodsType）和门店（Store）。
 */
public class GoodReturnStatisticsFragmentScreenActivity extends AnalysisScreenActivity {

    @Override
    protected String screenTitle() {
        return "退货统计筛选";
    }

    @Override
    protected String searchHint() {
        return "商品名称";
    }

    @Override
    protected void addConditions() {
        addText("et_search_spbm", "商品编码");
        addChoice("goodsType", "商品类型", new String[]{"全部", "普通商品", "服务商品"}, new String[]{"", "0", "1"}, "");
        addStores();
    }
}
