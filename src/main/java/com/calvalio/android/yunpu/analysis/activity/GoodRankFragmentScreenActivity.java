/*
 * Sales rank filter with the search box hidden. Three fixed groups default to their first codes,
 * "0", "0" and "10", and the stores follow. goodsType carries the row count 10, 20 or 50.
 */
package com.calvalio.android.yunpu.analysis.activity;

import android.view.View;

/**
 * 商品销售排行的筛选：排行依据（tjlxTyep：0 数量，1 金额，2 毛利润）、畅销或滞销（xslxType：0 畅销，1 滞销）、条数（goodsType，作
 * TopNumber）和门店（Store）。
 */
public class GoodRankFragmentScreenActivity extends AnalysisScreenActivity {

    @Override
    protected String screenTitle() {
        return "销售排行筛选";
    }

    @Override
    protected String searchHint() {
        return "";
    }

    @Override
    protected void addConditions() {
        mEtSearch.setVisibility(View.GONE);
        addChoice("tjlxTyep", "排行依据", new String[]{"销售数量", "销售金额", "毛利润"}, new String[]{"0", "1", "2"}, "0");
        addChoice("xslxType", "排行方式", new String[]{"畅销", "滞销"}, new String[]{"0", "1"}, "0");
        addChoice("goodsType", "显示条数", new String[]{"前10", "前20", "前50"}, new String[]{"10", "20", "50"}, "10");
        addStores();
    }
}
