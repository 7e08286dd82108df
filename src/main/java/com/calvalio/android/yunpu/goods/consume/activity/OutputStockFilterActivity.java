package com.calvalio.android.yunpu.goods.consume.activity;

/**
 * 出货记录的筛选：与入库记录的筛选相同（出货记录打开它时带 "record" 1）。
 */
public class OutputStockFilterActivity extends InputStockFilterActivity {
}
