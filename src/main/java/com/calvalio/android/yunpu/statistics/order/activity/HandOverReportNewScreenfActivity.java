/*
 * Only configures TextScreenfActivity through its constructor: the hand-over layout, the title,
 * and one text input built from a view id, a label and two string keys.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.activity.TextScreenfActivity;

/**
 * 交班记录的筛选：交班人。确定时记下（"GO_data" 的 "ShifUser"，不与别的筛选的 "Name" 相混）并以结果码 666 返回 "Name"（交班人）和
 * 带来的门店 "Store"；重置清空。
 */
public class HandOverReportNewScreenfActivity extends TextScreenfActivity {
    public HandOverReportNewScreenfActivity() {
        super(R.layout.activity_hand_over_report_screen, "交班筛选",
                new Input(R.id.et_report_screen_search, "交班人", "ShifUser", "Name"));
    }
}
