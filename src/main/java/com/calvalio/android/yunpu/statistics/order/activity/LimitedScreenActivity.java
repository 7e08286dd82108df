package com.calvalio.android.yunpu.statistics.order.activity;

import android.os.Bundle;
import android.view.View;

import com.calvalio.android.yunpu.R;

/**
 * Filter screen of the limited-time consumption report: member, operator, device, store and
 * remark, as on the points report's filter screen, without the order number and order state that
 * limited-time records don't have. Returns its extras with result code 666.
 */
public class LimitedScreenActivity extends PointScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.et_search_by_order).setVisibility(View.GONE);
        findViewById(R.id.rg_dingdan).setVisibility(View.GONE);
    }
}
