package com.calvalio.android.yunpu.statistics.order.activity;

import android.os.Bundle;
import android.view.View;

import com.calvalio.android.yunpu.R;

/**
 * Filter screen of the quick-consumption report: the goods report's filters without the goods
 * fields (quick consumption has no goods lines). Returns the same extras with result code 666.
 */
public class FastScreenActivity extends GoodsScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.et_search_by_spxx).setVisibility(View.GONE);
        findViewById(R.id.et_jine_dayu).setVisibility(View.GONE);
        findViewById(R.id.et_jine_xiaoyu).setVisibility(View.GONE);
    }
}
