/*
 * Shows a store's shift handover records as a paged list fetched from the
 * "Shift/GetExchangeReport" endpoint, for a date range chosen with four tabs (yesterday, today,
 * this week, custom). onCreate builds the views and tabs, loads page 1 for today, and only then
 * attaches the listeners. getReport is the single request path: a page-1 request replaces
 * mReportBean, while a load-more request appends to it, and updateView then either rebuilds the
 * adapter or refreshes it. mStartTime, mEndTime, mRefreshIndex, mPageTotal and mIsLoadMore are
 * shared by the tabs, the refresh callbacks and the date confirm button. The filter screen returns
 * values through onActivityResult, and tapping a row opens a detail screen that also gets the next
 * row's amount.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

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
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.consume.adapter.HandOverReportNewAdapter;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.statistics.handover.HandOverReportBean;
import com.calvalio.android.yunpu.statistics.order.activity.HandOverReportNewScreenfActivity;
import com.calvalio.android.yunpu.statistics.order.bean.QueryOrderBean;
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
 * 新版交接班统计
 */
public class HandOverReportNewActivity extends BaseActivity implements HandOverReportNewAdapter.OnItemClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    private TabLayout mTabLayout;
    private LinearLayout mLlDateSelector;
    private TextView mTvStartDate;
    private TextView mTvEndDate;
    private TextView tv_shaixuan;
    private TextView mTvNum; //销售数量
    private TextView mTvMoney;//销售实收
    private TextView tvMoney;
    private TextView tvNumber;
    private TextView yesterday,today,this_week,custom_day;
    private String[] mTabs;
    /**
     * 上次滑动的位置
     */
    private int lastPosition;

    /**
     * 上次滑动的偏移量
     */
    private int lastOffset;
    /**
     * 交接班记录*****
     */
    private HandOverReportBean mReportBean;
    private HandOverReportNewAdapter adapter;
    /**
     * Page count read from the report response; load-more stops once mRefreshIndex passes it. It
     * stays 0 until the first response arrives, so an early load-more (2 > 0) sends nothing.
     */
    private int mPageTotal;
    /**
     * Next page to request on load-more. Page 1 comes from refresh, tab changes or filters, and
     * each page-1 request resets this to 2.
     */
    private int mRefreshIndex = 2;
    /**
     * Set just before a load-more request so the response is appended to mReportBean rather than
     * replacing it.
     */
    private boolean mIsLoadMore;
    /**
     * Range strings hold dates only; getReport adds the start and end times of day when it sends
     * them.
     */
    private String mStartTime;
    private String mEndTime;
    private Dialog dateDialog;
    private HandOverReportBean.DataBean.DataListBean mBean;
    private Handler mHandler;
    /*一些参数*/
    private String mVipCondition;/*操作员*/
    /**
     * Store id sent as SM_GID. It is read from shared preferences at start and replaced by the
     * "Store" value the filter screen returns.
     */
    private String mSmGid;
    private SaveScreenStateUtil mStateUtil;

    private String mOrder, mBig, mSmall, jineDayu, jineXiaoyu,
            mPayWayCode, mDevice, mOperat, mIdentifyingState;
    private String VipCard;
    private String memberCard,goodsKeyword,commissionStaff,remarkKeyword;
    /**
     * Name of the SaveScreenStateUtil store whose filter keys onDestroy clears.
     */
    private static final String mFileName = "GO_data";

    /**
     * Order matters: initView must find mTabLayout before initVariable adds tabs to it, and
     * loadData runs before setListener so the tab selection made during setup triggers no extra
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_handoverreportnew_consume);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        // Key "StoreGid" with an empty-string default.
        mSmGid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");
        initView();
        initVariable();
        loadData();
        setListener();
    }

    /**
     * Looks up all the views and sets up the vertical list layout and the refresh header; no data
     * is loaded here.
     */
    private void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.goods_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTabLayout = findViewById(R.id.tab_analysis_good);
        mLlDateSelector = (LinearLayout) findViewById(R.id.ll_statistics_time_other);//筛选框
        mLlDateSelector.setVisibility(View.GONE);
        mTvStartDate = (TextView) findViewById(R.id.tv_start_date);//开始时间
        mTvEndDate = (TextView) findViewById(R.id.tv_end_date);//终止时间
        mTvNum = (TextView) findViewById(R.id.tv_goods_sale_num);//销售数量
        mTvMoney = (TextView) findViewById(R.id.tv_goods_sale_money);//销售实收
        tv_shaixuan=(TextView)findViewById(R.id.tv_shaixuan);//筛选
        tvMoney=(TextView)findViewById(R.id.tv_sale_money);
        tvNumber=(TextView)findViewById(R.id.tv_sale_number);

        /*RecyclerView的基本用法*/
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
    }

    /**
     * Adds the four tabs, each with its own inflated custom view. The tab order must match the
     * positions that the tab listener switches on: 0 yesterday, 1 today, 2 this week, 3 custom.
     */
    private void initVariable() {
        mTabs = new String[]{"昨日", "今日","本周","自定义"};
        //用自定义View的形式设置Tab的内容
        TabLayout.Tab tab = mTabLayout.newTab();
        @SuppressLint("InflateParams") View yesterdayView = LayoutInflater.from(HandOverReportNewActivity.this).inflate(R.layout.tab_yseterday_item, null);
        yesterday=(TextView)yesterdayView.findViewById(R.id.yesterday);
        yesterday.setText(mTabs[0]);
        tab.setCustomView(yesterdayView);
        mTabLayout.addTab(tab);

        TabLayout.Tab tab_today = mTabLayout.newTab();
        @SuppressLint("InflateParams") View todayView = LayoutInflater.from(HandOverReportNewActivity.this).inflate(R.layout.tab_today_item, null);
        today=(TextView)todayView.findViewById(R.id.today);
        today.setText(mTabs[1]);
        tab_today.setCustomView(todayView);
        mTabLayout.addTab(tab_today);

        TabLayout.Tab tab_week = mTabLayout.newTab();
        @SuppressLint("InflateParams") View thisWeek = LayoutInflater.from(HandOverReportNewActivity.this).inflate(R.layout.tab_this_week_item, null);
        this_week=(TextView)thisWeek.findViewById(R.id.this_week);
        this_week.setText(mTabs[2]);
        tab_week.setCustomView(thisWeek);
        mTabLayout.addTab(tab_week);

        TabLayout.Tab tab_custom = mTabLayout.newTab();
        @SuppressLint("InflateParams") View dayCustom = LayoutInflater.from(HandOverReportNewActivity.this).inflate(R.layout.tab_custom_day_item, null);
        custom_day=(TextView)dayCustom.findViewById(R.id.custom_day);
        custom_day.setText(mTabs[3]);
        tab_custom.setCustomView(dayCustom);
        mTabLayout.addTab(tab_custom);

        // The "today" tab is selected before any tab listener exists, so this fires no request and
        // its text colour is set by hand; loadData makes the first fetch for today.
        mTabLayout.getTabAt(1).select();
        today.setTextColor(getResources().getColor(R.color.white));

        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    default:
                        break;
                }
                return false;
            }
        });
    }

    //获取报表
    private void getReport(final int pageIndex, int pageSize) {
        // Requests one page of the report for the current range, shift user and store. Any page-1
        // request also restarts paging, so the next load-more asks for page 2.
        if (pageIndex == 1) {
            mRefreshIndex = 2;
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("ShifUser", mVipCondition);
        // Widens the date range to whole days. For example, the this-week range becomes the first
        // day at 00:00:00 through the last day at 23:59:59.
        params.put("StartTime", mStartTime + " 00:00:00");
        params.put("EndTime", mEndTime + " 23:59:59");
        params.put("SM_GID", mSmGid);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                HandOverReportBean reportBean = CommonFun.JsonToObj(response, HandOverReportBean.class);
                if (pageIndex == 1) {
                    adapter = new HandOverReportNewAdapter(HandOverReportNewActivity.this, mReportBean, HandOverReportNewActivity.this);
                    recyclerView.setAdapter(adapter);
                }
                // Appending builds a new list of old rows followed by new rows and sets it on the
                // kept bean. For example, 10 loaded rows plus a 10-row page 2 gives 20 rows.
                // Otherwise the response replaces the bean outright.
                if (mReportBean != null && mIsLoadMore) {
                    List<HandOverReportBean.DataBean.DataListBean> result = new ArrayList<>();
                    result.addAll(mReportBean.getData().getDataList());
                    result.addAll(reportBean.getData().getDataList());
                    mReportBean.getData().setDataList(result);
                } else {
                    mReportBean = reportBean;
                }
                // When appending, the bean's data object is still the one from the page-1
                // response, so this page total keeps the value from that response.
                mPageTotal = mReportBean.getData().getPageTotal();
                updateView(pageIndex);
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // The append flag is cleared after every response; onFailure clears it too.
                mIsLoadMore = false;


            }

            @Override
            public void onFailure(String result) {
                CustomToast.makeText(HandOverReportNewActivity.this, result, 0).show();
                // onLoadMore has already advanced mRefreshIndex past this page, so a failed
                // load-more rewinds it. For example, a failure on page 3 leaves mRefreshIndex at
                // 4; this sets it back to 3 so the next pull retries page 3.
                if (mIsLoadMore && pageIndex > 1) {
                    mRefreshIndex = pageIndex;
                }
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mIsLoadMore = false;
            }
        };
        // The callbacks above run after this post returns, so callers that change state after
        // calling getReport act before the response is handled.
        HttpHelper.post(HandOverReportNewActivity.this, MyApplication.BASE_URL + "Shift/GetExchangeReport", params, callBack);
    }

    /**
     * A page-1 response, or having no adapter yet, gets a fresh adapter holding the replaced bean.
     * A later page keeps the same adapter, hands it the merged bean and notifies it, so the list
     * keeps its scroll place.
     */
    private void updateView(int pageIndex) {

        if (adapter == null) {
            adapter = new HandOverReportNewAdapter(HandOverReportNewActivity.this, mReportBean, HandOverReportNewActivity.this);
            recyclerView.setAdapter(adapter);
        } else if (pageIndex == 1) {
            adapter = new HandOverReportNewAdapter(HandOverReportNewActivity.this, mReportBean, HandOverReportNewActivity.this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setParm(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }
    /*查询订单(获取顶部金额和数量的数据)*/
    private void getQueryOrderDate(RequestParams params) {
        // Fills the two summary labels from the order query: the Monetary value goes to tvNumber
        // and DiscountMoney to tvMoney, each turned to text by string concatenation. A failure
        // only shows a toast.
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                QueryOrderBean queryOrderBean = CommonFun.JsonToObj(response, QueryOrderBean.class);
                tvNumber.setText(""+queryOrderBean.getData().getMonetary());
                tvMoney.setText(""+queryOrderBean.getData().getDiscountMoney());
            }

            @Override
            public void onFailure(String result) {
                CustomToast.makeText(HandOverReportNewActivity.this, result, 0).show();
            }
        };
        HttpAPI.API();
        HttpHelper.post(HandOverReportNewActivity.this, HttpAPI.HttpAPIOfficial.QUERY_ORDER, params, callBack);
    }
    /**
     * Starts with today's date as both ends of the range and loads page 1 with 10 rows.
     */
    private void loadData() {
        mStartTime = DateTimeUtil.getNowDate();//初始时间设置为当天
        mEndTime = DateTimeUtil.getNowDate();
        getReport(1, 10);
    }

    private void setListener() {
        //设置监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getReport(1, 10);
                mRefreshIndex = 2;
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with mPageTotal 3, pulls request pages 2 and 3 in turn. mRefreshIndex
                // then reaches 4, and later pulls send nothing.
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    getReport(mRefreshIndex, 10);
                    mRefreshIndex++;
                } else {
                    // No more pages: the footer animation is closed after a 1000 ms delay instead
                    // of sending a request.
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
        /*筛选*/
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HandOverReportNewActivity.this, HandOverReportNewScreenfActivity.class);
                intent.putExtra("vipcard",VipCard);//传到HandOverReportNewScreenfActivity中
                intent.putExtra("Store",mSmGid);//传到HandOverReportNewScreenfActivity中
                // Request code 666. onActivityResult checks the result code against the same
                // number.
                startActivityForResult(intent,666);
            }
        });
/*recycler滚动事件，记录滚动位置*/
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                /*记录当前的position*/
                if (recyclerView.getLayoutManager() != null) {
                    // Saves the top row and its offset on every scroll-state change, so onResume
                    // can return to the same place after the detail screen closes.
                    getPositionAndOffset();
                }
            }
        });

        /*返回*/
        findViewById(R.id.tv_analysis_good_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandOverReportNewActivity.this.finish();
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each position highlights its own tab in white, turns the others black, sets the
                // range and reloads page 1. Tabs 0 to 2 also hide the custom date bar.
                switch (tab.getPosition()) {
                    case 0:
                        yesterday.setTextColor(getResources().getColor(R.color.white));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mStartTime = DateTimeUtil.getLastDate();
                        mEndTime=DateTimeUtil.getLastDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getReport(1,10);
                        break;
                    case 1:
                        today.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mLlDateSelector.setVisibility(View.GONE);
                        mStartTime = DateTimeUtil.getNowDate();
                        mEndTime = DateTimeUtil.getNowDate();
                        getReport(1,10);
                        break;
                    case 2:
                        this_week.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mStartTime = DateTimeUtil.getNowWeekFirstDate();
                        mEndTime= DateTimeUtil.getNowWeekFinalDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getReport(1,10);
                        break;
                    // The custom tab only shows the date bar. Nothing is requested until the
                    // confirm button accepts both dates.
                    case 3:
                        custom_day.setTextColor(getResources().getColor(R.color.white));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));

                        mLlDateSelector.setVisibility(View.VISIBLE);
                        break;
                    default:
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
            public void onClick(View v) {
                //确认日期
                String startDate = mTvStartDate.getText().toString();
                String endDate = mTvEndDate.getText().toString();
                // The picked dates are stored only after they pass the checks, so a refresh or
                // load-more keeps the last accepted range when confirm sends no request.

                if (startDate.isEmpty()) {
                    // The start and end checks are separate, so two empty fields show two toasts.
                    // No request is sent in either case.
                    CustomToast.makeText(HandOverReportNewActivity.this, "请选择开始时间！", 0).show();
                }

                if (endDate.isEmpty()) {
                    CustomToast.makeText(HandOverReportNewActivity.this, "请选择结束时间！", 0).show();
                }

                // All checks are DateTimeUtil calls made with this activity. If any returns false,
                // or the parse throws, the range stays as it was and nothing is sent.
                if (!startDate.isEmpty() && !endDate.isEmpty()) {
                    if (DateTimeUtil.isCurTime(HandOverReportNewActivity.this, startDate)) {
                        if (DateTimeUtil.isCurTime(HandOverReportNewActivity.this, endDate)) {
                            try {
                                if (DateTimeUtil.isOverTime(HandOverReportNewActivity.this, startDate, endDate)) {
                                    mStartTime = startDate;
                                    mEndTime = endDate;
                                    getReport(1, 10);
                                }
                            } catch (ParseException e) {
                                // A date that cannot be parsed is only logged; no message is shown
                                // and the list is not reloaded.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        mTvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date already shown in the field, or on today when the
                // field is empty. Flag 0 marks the start field.
                if (mTvStartDate.getText().toString() != null &&
                        !mTvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(mTvStartDate.getText().toString()), mTvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvStartDate, 0);
                }
            }
        });

        mTvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTvEndDate.getText().toString() != null &&
                        !mTvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(mTvEndDate.getText().toString()), mTvEndDate, 1);
                } else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvEndDate, 1);
                }
            }
        });
    }

    //记录当前的position和offset
    private void getPositionAndOffset() {
        // Child 0 is the first attached row. Its top is the pixel offset inside the list, negative
        // when the row is partly scrolled off, and getPosition gives its adapter index.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        // With no rows attached there is nothing to measure, so the last saved values are kept.
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    //让布局跳转到上次停留的位置
    private void scrollToPosition() {
        // lastPosition starts at 0, so before any scroll this goes to the top. Otherwise, for
        // example, row 5 with offset -40 is placed again with 40 px hidden above the list.
        if (recyclerView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    /**
     * 弹出选择日期的框
     *
     * @param v
     */
    protected void showDatePickDlg(final View v) {

        // Opens the platform date picker on today's date. The chosen date is written straight into
        // both the matching text field and the stored range field, chosen by the id of the view
        // passed in.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // DatePicker months start at 0, so month index 2 becomes 3. Month and day are not
                // zero-padded here, so a 7th day gives "-3-7".
                int i = monthOfYear + 1;
                if (v.getId() == R.id.tv_start_date) {
                    mTvStartDate.setText(year + "-" + i + "-" + dayOfMonth);
                    mStartTime = year + "-" + i + "-" + dayOfMonth;
                }

                if (v.getId() == R.id.tv_end_date) {
                    mTvEndDate.setText(year + "-" + i + "-" + dayOfMonth);
                    mEndTime = year + "-" + i + "-" + dayOfMonth;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH));

        // Days after the current moment cannot be picked; the calendar view is hidden and only
        // spinners are shown.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);

        datePickerDialog.show();
    }

    @Override
    public void itemClick(int pos) {

        // The row is sent as the "jbjl" extra. "lastmoney" carries the SA_IssuedBusiness of the
        // row below it, for example row 4's value when row 3 is tapped. The last loaded row gets
        // "0.00", since no row below it has been loaded.
        mBean = mReportBean.getData().getDataList().get(pos);
        String lastMoney;
        if(pos==mReportBean.getData().getDataList().size()-1){
            lastMoney = "0.00";
        }else {
            lastMoney =  "" + mReportBean.getData().getDataList().get(pos + 1).getSA_IssuedBusiness();
        }
        Intent intent = new Intent(HandOverReportNewActivity.this, HandOverReportNewDetailActivity.class);
        intent.putExtra("lastmoney", lastMoney);
        intent.putExtra("jbjl",mBean);
        startActivity(intent);

    }
    @Override
    public void onResume() {
        super.onResume();
        //返回之前的位置
        scrollToPosition();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 666 is handled; any other result leaves the filters and the list
        // unchanged.
        if(resultCode == 666){
            String vipCardCondition = data.getStringExtra("Name");
            String Brand = data.getStringExtra("oilname");
            String order = data.getStringExtra("Order");
            String big = data.getStringExtra("Big");
            String small = data.getStringExtra("Small");
            String searchKeyword = data.getStringExtra("et_search_by_spxx");
            // The two local names are swapped, but the assignments below swap them back, so
            // jineDayu gets "et_jine_dayu" and jineXiaoyu gets "et_jine_xiaoyu".
            String jinexiaoyu = data.getStringExtra("et_jine_dayu");
            String jineDayu = data.getStringExtra("et_jine_xiaoyu");
            String payWayCode = data.getStringExtra("Pay");
            String device = data.getStringExtra("Device");
            String opreat = data.getStringExtra("Opreat");
            String identifying = data.getStringExtra("IdentifyingState");
            String store = data.getStringExtra("Store");
            String remarkKeyword = data.getStringExtra("et_search_bzxx");
            String commissionStaff = data.getStringExtra("et_search_tcyg");
            /*将HandOverReportNewScreenfActivity中的值赋套在HandOverReportNewActivity中,用于查询*/
            mVipCondition = vipCardCondition;
            mOrder = order;
            mBig = big;
            mSmall = small;
            this.goodsKeyword = searchKeyword;
            this.jineDayu = jinexiaoyu;
            this.jineXiaoyu = jineDayu;
            mPayWayCode = payWayCode;
            mDevice = device;
            mOperat = opreat;
            mIdentifyingState = identifying;
            mSmGid = store;
            this.remarkKeyword = remarkKeyword;
            this.commissionStaff = commissionStaff;
            // Reloads page 1 with the new filters. Of these values, getReport sends mVipCondition
            // as ShifUser and mSmGid as SM_GID.
            getReport(1, 10);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets these four saved filter keys in the "GO_data" store to empty strings when this
        // screen is destroyed.
        mStateUtil.put("Pay", "");
        mStateUtil.put("IdentifyingState", "");
        mStateUtil.put("Device", "");
        mStateUtil.put("Store", "");
    }
    /**
     * Shows the library date picker on the given year, month and day list and writes the picked
     * date into the given field. Flag tells whether that field is the start date (0) or the end
     * date (1).
     */
    private void showDateDialog(List<Integer> dateList, final TextView textView, final int flag) {
        com.example.liangmutian.mypicker.DatePickerDialog.Builder builder = new com.example.liangmutian.mypicker.DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new com.example.liangmutian.mypicker.DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selectedDate) throws ParseException {
                // Month and day are zero-padded to two digits, so year, 3 and 7 becomes
                // "year-03-07"; values above 9 are written as they are.
                textView.setText(selectedDate[0] + "-" +
                        (selectedDate[1] > 9 ? selectedDate[1] : "0" + selectedDate[1]) + "-" +
                        (selectedDate[2] > 9 ? selectedDate[2] : "0" + selectedDate[2]));


                // flag 0 checks the start date and flag 1 the end date. The result of isCurTime is
                // not used here; the dates are checked again, and stored, on confirm.
                if (flag == 0) {
                    DateTimeUtil.isCurTime(HandOverReportNewActivity.this, mTvStartDate.getText().toString());
                } else if (flag == 1) {
                    DateTimeUtil.isCurTime(HandOverReportNewActivity.this, mTvEndDate.getText().toString());
                }

            }

            @Override
            public void onCancel() {

            }
        })
                .setSelectYear(dateList.get(0) - 1).setSelectMonth(dateList.get(1) - 1).setSelectDay(dateList.get(2) - 1);

        // The dialog is kept in dateDialog, and each call replaces it with a newly built one.
        dateDialog = builder.create();
        dateDialog.show();

    }
}
