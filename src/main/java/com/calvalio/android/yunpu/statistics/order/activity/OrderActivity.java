/*
 * Builds the order-records screen. The back button finishes it, and two MyApplication flags decide
 * the tab titles. OrderFragmentPagerAdapter receives those titles, and the tab strip is linked to
 * the pager last.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.statistics.order.adapter.OrderFragmentPagerAdapter;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * Order records: one tab per kind of order (goods or cashier, quick, count-based, points exchange,
 * limited-time), each page listing the latest records of its kind.
 */
public class OrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the first label depends on isQcmrZyb, and it stays at index 0 in both title arrays.
        String first = MyApplication.isQcmrZyb ? "收银开单" : "商品消费";
        // 开通一键加油的店铺多一页，排第二（OrderFragmentPagerAdapter 按标题数选页）。
        String[] titles = MyApplication.isOneKey ? new String[]{first, "一键加油", "快速消费", "计次消费", "积分兑换", "限时消费"}
                : new String[]{first, "快速消费", "计次消费", "积分兑换", "限时消费"};
        ViewPager pager = (ViewPager) findViewById(R.id.vp_order);
        // The adapter has to be in place before setupWithViewPager below, because the tab strip
        // builds its tabs from the pager's current adapter.
        pager.setAdapter(new OrderFragmentPagerAdapter(getSupportFragmentManager(), titles));
        ((TabLayout) findViewById(R.id.tab_order)).setupWithViewPager(pager);
    }
}
