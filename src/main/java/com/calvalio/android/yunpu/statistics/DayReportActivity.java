package com.calvalio.android.yunpu.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 按日期段看的报表界面的父类：标题、昨日/今日/本周（默认今日）、两项合计和一页记录（至多 PAGE_SIZE 条，
 * 列表或 RecyclerView 由子类选一）。换日期段时重新查询；没有记录时显示空提示。
 */
public abstract class DayReportActivity extends BaseActivity {
    /** 一次查询的记录数。 */
    protected static final int PAGE_SIZE = 100;

    protected ListView listView;
    protected RecyclerView recyclerView;
    protected TextView tvTotalFirst;
    protected TextView tvTotalSecond;
    private TextView tvEmpty;
    /** 查询的日期段，yyyy-MM-dd，两头都含。 */
    protected String mStartTime;
    protected String mEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_report);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        listView = (ListView) findViewById(R.id.listview);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setVisibility(View.GONE);
        tvTotalFirst = (TextView) findViewById(R.id.tv_report_total_first);
        tvTotalSecond = (TextView) findViewById(R.id.tv_report_total_second);
        tvEmpty = (TextView) findViewById(R.id.tv_nulld);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RadioGroup days = (RadioGroup) findViewById(R.id.rg_day);
        final RadioButton yesterday = (RadioButton) findViewById(R.id.rb_yesterday);
        RadioButton today = (RadioButton) findViewById(R.id.rb_today);
        final RadioButton thisWeek = (RadioButton) findViewById(R.id.rb_this_week);
        today.setChecked(true);
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        days.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == yesterday.getId()) {
                    mStartTime = DateTimeUtil.getLastDate();
                    mEndTime = DateTimeUtil.getLastDate();
                } else if (checkedId == thisWeek.getId()) {
                    mStartTime = DateTimeUtil.getNowWeekFirstDate();
                    mEndTime = DateTimeUtil.getNowWeekFinalDate();
                } else {
                    mStartTime = DateTimeUtil.getNowDate();
                    mEndTime = DateTimeUtil.getNowDate();
                }
                load();
            }
        });
        init();
        load();
    }

    /** 子类在第一次查询前的准备（如换成 RecyclerView、藏起日期段）。 */
    protected void init() {
    }

    /** 查这一日期段的记录，显示它们和合计。 */
    protected void load() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", PAGE_SIZE);
        putParams(params);
        HttpHelper.post(this, url(), params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                tvEmpty.setVisibility(show(responseString) == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(DayReportActivity.this, msg, 0).show();
            }
        });
    }

    protected abstract String title();

    /** 记录从哪里来。 */
    protected abstract String url();

    /** 查询条件，含日期段（mStartTime、mEndTime）。 */
    protected abstract void putParams(RequestParams params);

    /** 解析回复，设好列表和合计，返回记录数。 */
    protected abstract int show(String responseString);
}
