/*
 * Configures the shared text filter screen with a stocktake layout, a title and two text inputs.
 * All of the filtering, saving, resetting and returning is done by TextScreenfActivity.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.activity.TextScreenfActivity;

/**
 * 盘点记录的筛选：盘点单号和经手人。确定时记下（"GO_data" 的 "SC_TrackNo"、"Hander"，不与别的筛选的 "Name" 相混）并以结果码 666 返回
 * "Name"（单号）、"Opreat"（经手人）和带来的门店 "Store"；重置清空。
 */
public class BatchAountScreenfActivity extends TextScreenfActivity {
    public BatchAountScreenfActivity() {
        super(R.layout.activity_batch_aount_screen, "盘点筛选",
                new Input(R.id.et_report_screen_search, "盘点单号", "SC_TrackNo", "Name"),
                new Input(R.id.et_search_by_opreat, "经手人", "Hander", "Opreat"));
    }
}
