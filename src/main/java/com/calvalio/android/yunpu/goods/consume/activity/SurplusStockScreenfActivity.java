/*
 * Configures the shared text filter with one field whose saved key and returned extra are both
 * "Name", so the last search shows again on the next open.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import com.calvalio.android.yunpu.R;

/**
 * 剩余库存的筛选：商品名称、编码或简码。确定时记下（"GO_data" 的 "Name"）并以结果码 666 返回
 * "Name" 和带来的门店 "Store"；重置清空。
 */
public class SurplusStockScreenfActivity extends TextScreenfActivity {
    public SurplusStockScreenfActivity() {
        super(R.layout.activity_surplus_stock_screen, "库存筛选",
                new Input(R.id.et_report_screen_search, "商品名称/编码/简码", "Name", "Name"));
    }
}
