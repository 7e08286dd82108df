/*
 * Hosts the member analysis tabs. Four titles are added in a fixed order and passed with the
 * support fragment manager to MemberFragmentPagerAdapter. TabLayout then builds one tab per page
 * from the adapter's page titles. Back finishes the screen.
 */
package com.calvalio.android.yunpu.analysis.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.adapter.MemberFragmentPagerAdapter;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员分析：充值、消费、充次、计次四页（MemberFragmentPagerAdapter 按四个标题给出这四页），
 * 每页自己选日期并加载。
 */
public class MemberAnalysisNewActivity extends BaseActivity {

    private final List<String> mTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_analysis_new);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ((TextView) findViewById(R.id.tv_title_name)).setText("会员分析");
        // The titles must be filled before the adapter is built and the tabs are wired, since both
        // read this list.
        mTitles.add("充值");
        mTitles.add("消费");
        mTitles.add("充次");
        mTitles.add("计次");
        ViewPager viewPager = findViewById(R.id.vp_member_analysis);
        TabLayout tabLayout = findViewById(R.id.tab_member_analysis);
        viewPager.setAdapter(new MemberFragmentPagerAdapter(getSupportFragmentManager(), mTitles));
        // setupWithViewPager creates the tabs from the adapter's page titles and keeps the tab
        // selection and the page in sync.
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.tv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
