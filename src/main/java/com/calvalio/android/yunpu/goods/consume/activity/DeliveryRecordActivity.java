/*
 * Shows a store's paginated stock-out records for a chosen date range, and a total amount fetched
 * by a separate request. onCreate finds the views, builds the four range tabs, loads today's data
 * and only then attaches the listeners. Every change of range or filter (tab, custom-date confirm,
 * filter screen result, pull-to-refresh) calls getReport for page 1 and getReport2 for the total.
 * getReport's callback either replaces mReportBean or appends a page to it, and updateView hands
 * it to the adapter. Both requests read the shared filter and date fields, while mRefreshIndex,
 * mIsLoadMore and mPageTotal coordinate paging.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.liangmutian.mypicker.DateUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.adapter.DeliveryRecordAdapter;
import com.calvalio.android.yunpu.goods.consume.bean.DeliveryMoneyBean;
import com.calvalio.android.yunpu.goods.consume.bean.DeliveryRecordBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description:出货记录
 */

public class DeliveryRecordActivity extends BaseActivity implements DeliveryRecordAdapter.OnItemClickListener {

    /**
     * Created lazily on the first successful response and replaced whenever page 1 arrives, so any
     * code that holds this reference must reread it after a reload.
     */
    private DeliveryRecordAdapter adapter;
    private String[] mTabs;
    private RecyclerView recyclerView;
    private TabLayout mTabLayout;
    private TextView custom_day;
    private RelativeLayout rlFilterStock;
    private TextView tv_shaixuan;
    private TextView tvMoney;
    private TextView tvNumber;
    private SaveScreenStateUtil mStateUtil;
    private TextView yesterday;
    private TextView today;
    private TextView this_week;
    private String mSmGid;


    private SmartRefreshLayout mRefreshLayout;
    /**
     * Next page number that load-more will request. Page 1 always comes from the initial load, a
     * refresh, a tab change or a filter, so this is reset to 2 whenever page 1 is requested. With
     * a page total of 3, load-more fetches page 2 and then page 3; at 4 it stops.
     */
    private int mRefreshIndex = 2;

    //标识是否加载更多数据，false为刷新/初始化，true为加载更多数据
    private boolean mIsLoadMore;
    private TextView mTvNum;
    private TextView mTvMoney;
    /**
     * Holds every row loaded so far for the current range and filter. Load-more merges new pages
     * into it, and any page-1 response replaces it outright; itemClick indexes into its list.
     */
    private DeliveryRecordBean mReportBean;
    /**
     * Page count from the latest successful response, compared with mRefreshIndex to decide
     * whether another page exists.
     */
    private double mPageTotal;
    private String VipCard;
    /**
     * 单号
     *
     */
    private String mOrder;
    /**
     * 出货方式
     *
     */
    private String moutType;


    /**
     * 出货人
     */
    private String mOperat;
    /**
     * Last tapped row, kept only to pass to the detail screen.
     */
    private DeliveryRecordBean.Data.DataList mBean;
    /**
     * 大类
     */
    private String mBig;
    /**
     * 小类
     */
    private String mSmall;
    private String goodsInfo;
    private String jineDayu;
    private String jineXiaoyu;
    private String remark;
    /**
     * Replaced by a fresh dialog each time a date text view is tapped.
     */
    private Dialog dateDialog;

    private LinearLayout mLlDateSelector;
    private TextView mTvStartDate;
    private TextView mTvEndDate;
    /**
     * Day-only date strings; getReport and getReport2 append the start and end times of day, so a
     * range always covers whole days.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * Name of the SaveScreenStateUtil store whose four keys onDestroy blanks.
     */
    private final String mFileName = "GO_data";
    private String memberCard;
    private String mDevice;
    private Handler mHandler;
    /**
     * Scroll position saved on each scroll state change and restored in onResume; the initial 0
     * and 0 mean the top of the list.
     */
    private int lastOffset;
    private int lastPosition;

    private String mIdentifyingState;

    /**
     * Filter value from the filter screen's "Pay" extra, sent as PayWay.
     */
    private String mPayWayCode;
    private String commissionStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_delivery_record);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        // Store id sent as SM_GID; defaults to the empty string when none is saved and is replaced
        // by the filter screen's "Store" result.
        mSmGid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");
        // initView must run first because initVariable adds tabs to the TabLayout it finds, and
        // loadData runs before setListener so the tab selection made in initVariable fires no
        // listener.
        initView();
        initVariable();
        loadData();
        setListener();
    }

    private void initView() {
        mRefreshLayout = findViewById(R.id.goods_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTabLayout = findViewById(R.id.tab_analysis_good);
        mLlDateSelector = findViewById(R.id.ll_statistics_time_other);
        // The custom date row stays hidden until the fourth tab is chosen.
        mLlDateSelector.setVisibility(View.GONE);
        mTvStartDate = findViewById(R.id.tv_start_date);
        mTvEndDate = findViewById(R.id.tv_end_date);
        mTvNum = findViewById(R.id.tv_goods_sale_num);
        mTvMoney = findViewById(R.id.tv_goods_sale_money);
        tv_shaixuan = findViewById(R.id.tv_shaixuan);
        rlFilterStock = findViewById(R.id.rl_filter_stock);
        tvMoney = findViewById(R.id.tv_sale_money);
        tvNumber = findViewById(R.id.tv_sale_number);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
    }

    private void initVariable() {
        // Tab order matters: onTabSelected maps positions 0 to 3 onto yesterday, today, this week
        // and custom.
        mTabs = new String[]{"昨日", "今日", "本周", "自定义"};

        TabLayout.Tab yesterdayTab = mTabLayout.newTab();
        View alltabView = LayoutInflater.from(this).inflate(R.layout.tab_yseterday_item, null);
        yesterday = (TextView) alltabView.findViewById(R.id.yesterday);
        yesterday.setText(mTabs[0]);
        yesterdayTab.setCustomView(alltabView);
        mTabLayout.addTab(yesterdayTab);


        TabLayout.Tab todayTab = mTabLayout.newTab();
        View todayView = LayoutInflater.from(this).inflate(R.layout.tab_today_item, null);
        today = (TextView) todayView.findViewById(R.id.today);
        today.setText(mTabs[1]);
        todayTab.setCustomView(todayView);
        mTabLayout.addTab(todayTab);

        TabLayout.Tab weekTab = mTabLayout.newTab();
        View weekTbaView = LayoutInflater.from(this).inflate(R.layout.tab_this_week_item, null);
        this_week = (TextView) weekTbaView.findViewById(R.id.this_week);
        this_week.setText(mTabs[2]);
        weekTab.setCustomView(weekTbaView);
        mTabLayout.addTab(weekTab);

        TabLayout.Tab customDayTab = mTabLayout.newTab();
        View customDayView = LayoutInflater.from(this).inflate(R.layout.tab_custom_day_item, null);
        custom_day = (TextView) customDayView.findViewById(R.id.custom_day);
        custom_day.setText(mTabs[3]);
        customDayTab.setCustomView(customDayView);
        mTabLayout.addTab(customDayTab);

        // Today is preselected before any tab listener exists, so nothing is fetched here;
        // loadData sets today's range and requests it directly. The highlight colour is set by
        // hand for the same reason.
        mTabLayout.getTabAt(1).select();
        today.setTextColor(getResources().getColor(R.color.white));
        // The callback matches no message codes and returns false, leaving any message to the
        // Handler's own handling.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {

                }
                return false;
            }
        });
    }


    //获取出货记录数据
    private void getReport(final int index, int size) {
        // A page-1 request resets the cursor so the next load-more continues from page 2 of the
        // new result.
        if (index == 1) {
            mRefreshIndex = 2;
        }
        final RequestParams param = new RequestParams();
        param.put("PageIndex", index);
        param.put("PageSize", size);
        // OrderNo carries mVipCondition, the filter screen's "Name" extra; fields the filter has
        // not yet set go out as null.
        param.put("OrderNo", mVipCondition);
        param.put("OutType", moutType);
        param.put("SM_GID", mSmGid);
        param.put("SL_Name", "");
        // A day string D becomes "D 00:00:00" to "D 23:59:59", so a single-day range such as today
        // covers the full day.
        param.put("StartTime", mStartTime + " 00:00:00");
        param.put("EndTime", mEndTime + " 23:59:59");
        param.put("Device", mDevice);
        param.put("Operator", mOperat);
        param.put("Remark", remark);
        param.put("PayWay", mPayWayCode);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String res, Gson gson) {
                DeliveryRecordBean resultDetailBean = CommonFun.JsonToObj(res, DeliveryRecordBean.class);
                // If no adapter exists yet, it is built here from the previous mReportBean before
                // the response is stored; updateView then replaces or refreshes it with the new
                // data.
                if (adapter == null) {
                    adapter = new DeliveryRecordAdapter(DeliveryRecordActivity.this, mReportBean, DeliveryRecordActivity.this);
                    recyclerView.setAdapter(adapter);
                }
                // Rows are appended only for a load-more with earlier data present. For example,
                // 20 loaded rows plus a 20-row page give a 40-row list in the old-then-new order.
                // Every other response replaces the whole bean.
                if (mReportBean != null && mIsLoadMore) {
                    //创建一个全新的集合把加载成功的数据放进去，里面是需要调用getData()方法的
                    List<DeliveryRecordBean.Data.DataList> allBean = new ArrayList<>();
                    allBean.addAll(mReportBean.getData().getDataList());
                    allBean.addAll(resultDetailBean.getData().getDataList());
                    //设置给需要设置的数据
                    mReportBean.getData().setDataList(allBean);
                } else {
                    //赋值给需要设置的数据
                    mReportBean = resultDetailBean;
                }
                // Taken from the latest response, so a refresh or new filter also updates how far
                // load-more may go.
                mPageTotal = mReportBean.getData().getPageTotal();
                updateView(index);
                // Both finish calls are made because the callback cannot tell whether a pull-down
                // or a load-more started the request.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // mIsLoadMore is cleared once a response arrives.
                mIsLoadMore = false;
            }

            @Override
            public void onFailure(String error) {
                // Existing rows are kept on failure; clearing the flag stops a later page-1
                // response from being appended to them.
                CustomToast.makeText(DeliveryRecordActivity.this, error, Toast.LENGTH_SHORT).show();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mIsLoadMore = false;
            }
        };
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GETSTOCKOUTDATALIST, param, callBack);
    }


    /**
     * Sends the same filter and range parameters as getReport to the statistics endpoint and shows
     * only the total amount in tvMoney. Every caller passes page 1 and size 20, including
     * load-more, so the total is refetched but never paged.
     */
    private void getReport2(final int index, int size) {
        final RequestParams param = new RequestParams();
        param.put("PageIndex", index);
        param.put("PageSize", size);
        param.put("OrderNo", mVipCondition);
        param.put("OutType", moutType);
        param.put("SM_GID", mSmGid);
        param.put("SL_Name", "");
        param.put("StartTime", mStartTime + " 00:00:00");
        param.put("EndTime", mEndTime + " 23:59:59");
        param.put("Device", mDevice);
        param.put("Operator", mOperat);
        param.put("Remark", remark);
        param.put("PayWay", mPayWayCode);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String res, Gson gson) {
                DeliveryMoneyBean deliveryMoneyBean = CommonFun.JsonToObj(res, DeliveryMoneyBean.class);
                // The empty-string prefix turns the amount into text for setText.
                tvMoney.setText("" + deliveryMoneyBean.getData().getTotalMenory());
            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(DeliveryRecordActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        };
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.QUERYSTOCKOUTSTATICS, param, callBack);
    }

    /**
     * Chooses how to show mReportBean: with no adapter yet, or for a page-1 response, a new
     * adapter replaces the list; for later pages the existing adapter gets the merged bean and
     * redraws.
     */
    private void updateView(int index) {
        if (adapter == null) {
            adapter = new DeliveryRecordAdapter(this, mReportBean, this);
            recyclerView.setAdapter(adapter);
        } else if (index == 1) {
            adapter = new DeliveryRecordAdapter(this, mReportBean, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setParm(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Initial range is today to today, matching the preselected tab.
     */
    private void loadData() {
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        getReport(1, 20);
        getReport2(1, 20);
    }


    /**
     * 给视图设置监听：
     * 1. 给tab设置监听
     */
    private void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getReport(1, 20);
                getReport2(1, 20);
                // Also set inside getReport for page 1; set here again after both requests are
                // sent.
                mRefreshIndex = 2;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more is allowed while the next page number does not exceed the page total.
                // The cursor advances as soon as the request is sent, not when it succeeds. Past
                // the last page the footer is simply closed after 1000 ms.
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    getReport(mRefreshIndex, 20);
                    getReport2(1, 20);
                    mRefreshIndex++;
                } else {
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });

        rlFilterStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the filter screen with request code 666. onActivityResult checks the
                // result code 666, so the filter screen must finish with that code for its choices
                // to apply.
                Intent intent = new Intent(DeliveryRecordActivity.this, OutputStockFilterActivity.class);
                intent.putExtra("vipcard", VipCard);
                intent.putExtra("Store", mSmGid);
                intent.putExtra("record", 1);
                startActivityForResult(intent, 666);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Saves the top row and offset every time scrolling starts, settles or stops, so
                // onResume can return to the same spot after the detail screen closes.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });

        findViewById(R.id.tv_analysis_good_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调用finish()关闭当前活动
                finish();
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    // Cases 0 to 2 each highlight their own tab, reset the other three, set a
                    // fixed range, hide the custom date row and reload page 1 with its total.
                    case 0:
                        yesterday.setTextColor(getResources().getColor(R.color.white));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mStartTime = DateTimeUtil.getLastDate();
                        mEndTime = DateTimeUtil.getLastDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getReport(1, 20);
                        getReport2(1, 20);
                        break;
                    case 1:
                        today.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mLlDateSelector.setVisibility(View.GONE);
                        mStartTime = DateTimeUtil.getNowDate();
                        mEndTime = DateTimeUtil.getNowDate();
                        getReport(1, 20);
                        getReport2(1, 20);
                        break;
                    case 2:
                        this_week.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mStartTime = DateTimeUtil.getNowWeekFirstDate();
                        mEndTime = DateTimeUtil.getNowWeekFinalDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getReport(1, 20);
                        getReport2(1, 20);
                        break;
                    // The custom tab only shows the date row; nothing is fetched until the confirm
                    // button accepts both dates.
                    case 3:
                        custom_day.setTextColor(getResources().getColor(R.color.white));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mLlDateSelector.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        findViewById(R.id.btn_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String startTime = mTvStartDate.getText().toString();
                String endTime = mTvEndDate.getText().toString();
                // These fields are assigned only after every check passes, so a rejected range
                // keeps the previous dates.
                // Both checks run, so an empty start and an empty end each show their own toast.
                if (startTime.isEmpty()) {
                    CustomToast.makeText(DeliveryRecordActivity.this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
                }
                if (endTime.isEmpty()) {
                    CustomToast.makeText(DeliveryRecordActivity.this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
                }
                if (!startTime.isEmpty() && !endTime.isEmpty()) {
                    // Once both dates are present, each must pass isCurTime and the pair must pass
                    // isOverTime before the range is stored and page 1 and the total are
                    // requested. A ParseException from isOverTime is printed and nothing is
                    // fetched.
                    if (!DateTimeUtil.isCurTime(DeliveryRecordActivity.this, startTime)) {
                        return;
                    }
                    if (!DateTimeUtil.isCurTime(DeliveryRecordActivity.this, endTime)) {
                        return;
                    }
                    try {
                        if (DateTimeUtil.isOverTime(DeliveryRecordActivity.this, startTime, endTime)) {
                            mStartTime = startTime;
                            mEndTime = endTime;
                            getReport(1, 20);
                            getReport2(1, 20);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mTvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty start field opens the picker at today's date; otherwise it opens at the
                // date already shown. Flag 0 tells showDateDialog this is the start field.
                if (mTvStartDate.getText().toString() == null || mTvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString(mTvStartDate.getText().toString()), mTvStartDate, 0);
                }
            }
        });

        mTvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the start field, with flag 1 for the end field.
                if (mTvEndDate.getText().toString() == null || mTvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvEndDate, 1);
                } else {
                    showDateDialog(DateUtil.getDateForString(mTvEndDate.getText().toString()), mTvEndDate, 1);
                }
            }
        });
    }

    /**
     * Child 0 of the layout manager is the first attached row. Its top can be negative when the
     * row is partly scrolled off, for example -30 when 30 pixels are hidden, and
     * scrollToPositionWithOffset later reproduces that exact offset.
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // 获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {

            // 获取与该view的顶部的偏移量
            lastOffset = topView.getTop();

            // 得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    private void scrollToPosition() {
        // Skipped when no layout manager is set; with the initial values it scrolls to the top.
        if (recyclerView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    // 日期选择对话框
    protected void showDatePickDlg(final View v) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(DeliveryRecordActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        int newMonth = month + 1;
                        if (v.getId() == R.id.tv_start_date) {
                            mTvStartDate.setText(year + "-" + newMonth + "-" + day);
                            mStartTime = year + "-" + newMonth + "-" + day;
                        }
                        if (v.getId() == R.id.tv_end_date) {
                            mTvEndDate.setText(year + "-" + newMonth + "-" + day);
                            mEndTime = year + "-" + newMonth + "-" + day;
                        }
                        //设置开始时间和结束时间文本
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        //最大点击日期等于现在时间
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        //设置此日期选择器是否显示日历视图，默认为true显示
        datePickerDialog.getDatePicker().setCalendarViewShown(false);

        //设置此日期选择器是否显示微调部件，默认为true显示
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        //显示日期选择器对话框
        datePickerDialog.show();
    }


    @Override
    public void itemClick(int position) {
        // Position indexes the accumulated list, which includes rows merged in from later pages.
        mBean = mReportBean.getData().getDataList().get(position);
        Intent intent = new Intent(this, DeliveryRecordDetailActivity.class);
        intent.putExtra("goods", mBean);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the row and offset captured by getPositionAndOffset.
        scrollToPosition();
    }


    /**
     * Holds the filter screen's "Name" result and is sent as OrderNo by both requests.
     */
    private String mVipCondition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The local variables mBig, mSmall, jineDayu, jineXiaoyu and mOperat shadow fields of the
        // same names, which is why those assignments use this.
        if (resultCode == 666) {
            String userCard = data.getStringExtra("Name");
            String oilname = data.getStringExtra("oilname");
            String order = data.getStringExtra("Order");
            String mBig = data.getStringExtra("Big");
            String mSmall = data.getStringExtra("Small");
            String goodsinfo = data.getStringExtra("et_search_by_spxx");
            String jineDayu = data.getStringExtra("et_jine_dayu");
            String jineXiaoyu = data.getStringExtra("et_jine_xiaoyu");
            String Pay = data.getStringExtra("Pay");
            String outType = data.getStringExtra("outType");
            String Device = data.getStringExtra("Device");
            String mOperat = data.getStringExtra("Opreat");
            String IdentifyingState = data.getStringExtra("IdentifyingState");
            String Store = data.getStringExtra("Store");
            String etSearchBzxx = data.getStringExtra("et_search_bzxx");
            String etSearchTcyg = data.getStringExtra("et_search_tcyg");
            mVipCondition = userCard;
            mOrder = order;
            this.mBig = mBig;
            this.mSmall = mSmall;
            this.goodsInfo = goodsinfo;
            this.jineDayu = jineDayu;
            this.jineXiaoyu = jineXiaoyu;
            mPayWayCode = Pay;
            moutType = outType;
            mDevice = Device;
            this.mOperat = mOperat;
            mIdentifyingState = IdentifyingState;
            mSmGid = Store;
            remark = etSearchBzxx;
            commissionStaff = etSearchTcyg;
            // The date range is left as it was; only the filters change before page 1 and the
            // total are reloaded.
            getReport(1, 20);
            getReport2(1, 20);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes empty strings to four keys of the GO_data state store when the activity is
        // destroyed.
        mStateUtil.put("Pay", "");
        mStateUtil.put("IdentifyingState", "");
        mStateUtil.put("Device", "");
        mStateUtil.put("Store", "");
    }

    //选择时间
    private void showDateDialog(List<Integer> list, final TextView mTextView, final int flags) {
        com.example.liangmutian.mypicker.DatePickerDialog.Builder builder =
                new com.example.liangmutian.mypicker.DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new com.example.liangmutian.mypicker.DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dateSelected) throws ParseException {
                //将选择日期显示到文本框
                mTextView.setText(dateSelected[0] + "-"
                        + (dateSelected[1] > 9 ? dateSelected[1] : ("0" + dateSelected[1])) + "-"
                        + (dateSelected[2] > 9 ? dateSelected[2] : ("0" + dateSelected[2])));

                switch (flags) {
                    case 0:
                        // The result of isCurTime is ignored here. The check is repeated when the
                        // confirm button is tapped, which alone stores the range.
                        DateTimeUtil.isCurTime(DeliveryRecordActivity.this, mTvStartDate.getText().toString());
                        break;
                    case 1:
                        DateTimeUtil.isCurTime(DeliveryRecordActivity.this, mTvEndDate.getText().toString());
                        break;
                }
            }


            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(list.get(0) - 1)
                .setSelectMonth(list.get(1) - 1)
                .setSelectDay(list.get(2) - 1);

        // A new dialog is built each time; the previous one is only dropped from the field, not
        // dismissed.
        dateDialog = builder.create();
        dateDialog.show();
    }
}
