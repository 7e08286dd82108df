/*
 * Store-only filter for classified inventory: the search box is hidden and only the store group is
 * added, so the result holds an empty Name and Store.
 */
package com.calvalio.android.yunpu.analysis.activity;

import android.view.View;

/**
 * 分类库存的筛选：只有门店（Store），分类库存按门店统计。
 */
public class GoodClassifiedInventoryFragmentScreenActivity extends AnalysisScreenActivity {

    @Override
    protected String screenTitle() {
        return "分类库存筛选";
    }

    @Override
    protected String searchHint() {
        return "";
    }

    @Override
    protected void addConditions() {
        mEtSearch.setVisibility(View.GONE);
        addStores();
    }
}
