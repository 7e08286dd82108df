/*
 * Shows a paged, date-filtered list fetched from the QUERYSTOCKDATALIST endpoint, with gain and
 * loss totals above it, and opens a detail screen for a tapped row. The tabs and the custom date
 * picker set mStartTime and mEndTime, and the filter screen's result sets the filter fields; every
 * change then calls getReport with page 1. Each response either replaces mReportBean or, when
 * mIsLoadMore is set, appends its rows to it, and updateView pushes the result into
 * BatchAountAdapter. mRefreshIndex and mPageTotal together decide when load-more may ask for
 * another page, and the first visible row is saved on scroll and restored in onResume.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.calvalio.android.yunpu.goods.consume.adapter.BatchAountAdapter;
import com.calvalio.android.yunpu.goods.consume.bean.BatchAountBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.statistics.order.activity.BatchAountScreenfActivity;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BatchAountActivity extends BaseActivity implements BatchAountAdapter.OnItemClickListener {

    private LinearLayout mLlDateSelector;
    private TextView mTvStartDate;
    private TextView mTvEndDate;
    private TextView mTvNum;
    private TextView mTvMoney;
    private TabLayout mTabLayout;
    private String[] mTabs;
    private RecyclerView recyclerView;
    private BatchAountAdapter adapter;
    private TextView tv_shaixuan;
    private TextView tvNumber;
    private TextView tvMoney;
    private Dialog dateDialog;

    private String mStartTime;
    private String mEndTime;
    private TextView yesterday;
    private TextView today;
    private TextView this_week;
    private TextView custom_day;

    /**
     * Holds every row loaded so far for the current query, so itemClick indexes into it directly;
     * it stays null until the first successful response.
     */
    private BatchAountBean mReportBean;    // 数据源

    /**
     * Set just before a load-more request and cleared in both callbacks; a true value makes the
     * next response append to mReportBean instead of replacing it.
     */
    private boolean mIsLoadMore;    // 是否加载更多
    /**
     * Page number of the next load-more request; it starts at 2 because the first request always
     * fetches page 1.
     */
    private int mRefreshIndex = 2; // 下一次加载的页码
    /**
     * Page count from the latest response, compared with the int mRefreshIndex to stop load-more
     * after the last page.
     */
    private double mPageTotal; // 总页数

    /**
     * lastPosition and lastOffset hold the adapter position and top pixel offset of the first
     * visible row; both default to 0, so the first onResume scrolls to the top.
     */
    private int lastPosition;
    private int lastOffset;
    private Handler mHandler;
    private SmartRefreshLayout mRefreshLayout;

    //SharedPreferences路径
    private final String mFileName = "GO_data";
    //SharedPreferences工具类
    private SaveScreenStateUtil mStateUtil;
    private String mSmGid;

    private String mVipCondition;
    private String mOrder;
    private String mBig;
    private String mSmall;
    private String sPxx;
    private String jineDayu;
    private String jineXiaoyu;
    private String mPayWayCode;
    private String mDevice;
    private String mOperat;
    private String mIdentifyingState;
    private String bZxx;
    private String tCyg;
    private String memberCard;
    private BatchAountBean.Data.DataList mBean;
    private String VipCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in a fixed order: the views must exist before initVariable adds tabs, and
        // the first fetch runs before setListener registers the tab listener, so selecting the
        // default tab in initVariable does not start a second request.
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_batch_aount);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this,mFileName);
        // The store id comes from shared preferences with an empty default, and it is later passed
        // to the filter screen under "Store".
        mSmGid = (String) uSharedPreferencesUtiles.get(BatchAountActivity.this, "StoreGid", "");
        initView();
        initVariable();
        loadData();
        setListener();
    }

    private void initView() {
        mRefreshLayout = findViewById(R.id.goods_refresh);

        recyclerView =findViewById(R.id.recycler_view);
        mTabLayout = findViewById(R.id.tab_analysis_good);
        mLlDateSelector = findViewById(R.id.ll_statistics_time_other);
        // The custom date row stays hidden until the fourth tab is chosen.
        mLlDateSelector.setVisibility(View.GONE);
        mTvStartDate = findViewById(R.id.tv_start_date);
        mTvEndDate = findViewById(R.id.tv_end_date);
        mTvNum = findViewById(R.id.tv_goods_sale_num);
        mTvMoney = findViewById(R.id.tv_goods_sale_money);
        tv_shaixuan = findViewById(R.id.tv_shaixuan);
        tvMoney = findViewById(R.id.tv_sale_money);
        tvNumber = findViewById(R.id.tv_sale_number);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        //设置 Header 为 Material 样式，显示贝塞尔波浪
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
    }

    private void initVariable() {
        // The four labels match tab positions 0 to 3, which the tab listener's switch relies on.
        mTabs = new String[4];
        mTabs[0] = "昨日";
        mTabs[1] = "今日";
        mTabs[2] = "本周";
        mTabs[3] = "自定义";

        TabLayout.Tab yester = mTabLayout.newTab();
        // Each tab uses its own inflated layout, and the TextView from each is kept in a field so
        // the tab listener can recolor the labels by hand.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_yseterday_item, null);
        yesterday = view.findViewById(R.id.yesterday);
        yester.setCustomView(view);
        yesterday.setText(mTabs[0]);
        mTabLayout.addTab(yester);

        TabLayout.Tab tab = mTabLayout.newTab();
        View view2 = LayoutInflater.from(this).inflate(R.layout.tab_today_item, null);
        today = view2.findViewById(R.id.today);
        tab.setCustomView(view2);
        today.setText(mTabs[1]);
        mTabLayout.addTab(tab);


        TabLayout.Tab this_week1 = mTabLayout.newTab();
        View view3 = LayoutInflater.from(this).inflate(R.layout.tab_this_week_item, null);
        this_week = view3.findViewById(R.id.this_week);
        this_week1.setCustomView(view3);
        this_week.setText(mTabs[2]);
        mTabLayout.addTab(this_week1);

        TabLayout.Tab custom_day1 = mTabLayout.newTab();
        View view4 = LayoutInflater.from(this).inflate(R.layout.tab_custom_day_item, null);
        custom_day = view4.findViewById(R.id.custom_day);
        custom_day1.setCustomView(view4);
        custom_day.setText(mTabs[3]);
        mTabLayout.addTab(custom_day1);
        // Selecting position 1 makes the today tab the starting one, matching the today range that
        // loadData requests; the white text is set directly because no listener is registered yet
        // to do it.
        TabLayout.Tab tabAt = mTabLayout.getTabAt(1);
        tabAt.select();
        today.setTextColor(getResources().getColor(R.color.white));

        this.mHandler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                switch (msg.what) {

                }
                return false;
            }
        });
    }

    private void getReport(final int index, int pageSize) {
        // A page-1 request starts a new query, so the load-more counter goes back to 2 before the
        // request is sent.
        if (index == 1) {
            mRefreshIndex = 2;
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", index);
        params.put("PageSize", pageSize);
        // The request carries only the page values, the SC_TrackNo and Hander filters and the date
        // range; the other filter fields set in onActivityResult are not sent.
        params.put("SC_TrackNo",mVipCondition);
        params.put("Hander",mOperat);
        // The date strings are extended to cover whole days, from the start of the first day to
        // the last second of the last day.
        params.put("StartTime", mStartTime + " 00:00:00");
        params.put("EndTime", mEndTime + " 23:59:59");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String string, Gson gson) {
                BatchAountBean bean = CommonFun.JsonToObj(string, BatchAountBean.class);
                // On the first response the adapter is built with mReportBean, which is still null
                // at this point; updateView below then replaces it with one built from the new
                // data.
                if (adapter == null) {
                    adapter = new BatchAountAdapter(BatchAountActivity.this, mReportBean, BatchAountActivity.this);
                    recyclerView.setAdapter(adapter);
                }
                // The totals come from the statistics block of the latest response, so each page
                // response, including load-more ones, rewrites them.
                tvNumber.setText(bean.getData().getStatisticsInfo().getLossTotalMoney()+"");
                tvMoney.setText(""+bean.getData().getStatisticsInfo().getGainTotalMoney()+"");
                // The response replaces the data when nothing is loaded yet or when it is a
                // refresh or new query; otherwise the old and new rows are copied into a fresh
                // list. For example, 20 rows on hand plus 20 from page 2 give 40 rows.
                if (mReportBean == null || !mIsLoadMore) {
                    mReportBean = bean;
                } else {
                    List<BatchAountBean.Data.DataList> stockList = new ArrayList<>();
                    stockList.addAll(mReportBean.getData().getDataList());
                    stockList.addAll(bean.getData().getDataList());
                    mReportBean.getData().setDataList(stockList);
                }
                // The page count is read after merging, so it always reflects the latest response.
                mPageTotal = mReportBean.getData().getPageTotal();
                updateView(index);
                // Both loading indicators are closed whichever gesture started the request, and
                // the append flag is reset so the next request replaces by default.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mIsLoadMore = false;

            }

            @Override
            public void onFailure(String string) {
                // On failure the loaded rows stay as they were; only the indicators and the append
                // flag are reset.
                CustomToast.makeText(BatchAountActivity.this, string, 0).show();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mIsLoadMore = false;
            }
        };
        HttpAPI.API();
        HttpHelper.post(BatchAountActivity.this, HttpAPI.HttpAPIOfficial.QUERYSTOCKDATALIST, params, callBack);
    }

    /**
     * 刷新
     *
     * @param index
     */
    private void updateView(int index) {
        // A page-1 result gets a new adapter, which resets the list to the top, while later pages
        // update the existing adapter in place with the merged data.
        if (adapter == null) {
            adapter = new BatchAountAdapter(BatchAountActivity.this, mReportBean, BatchAountActivity.this);
            recyclerView.setAdapter(adapter);
        } else {
            if (index == 1) {
                adapter = new BatchAountAdapter(BatchAountActivity.this, mReportBean, BatchAountActivity.this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setParm(mReportBean);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 从网络加载数据
     */
    private void loadData() {
        // The screen opens on today's range, matching the tab selected in initVariable.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        getReport(1, 20);
    }


    private void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh re-queries page 1 with the current dates and filters;
                // mIsLoadMore stays false, so the response replaces the list.
                getReport(1, 20);
                mRefreshIndex = 2;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, with 3 pages the first load leaves the counter at 2; load-more
                // fetches page 2 and then page 3, after which the counter is 4 and the gesture
                // just closes after one second. The counter is raised as soon as the request is
                // sent, not when it succeeds.
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    getReport(mRefreshIndex, 20);
                    mRefreshIndex++;
                } else {
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });


        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 666 opens the filter screen; onActivityResult, however, checks the
                // result code against 666.
                Intent intent = new Intent(BatchAountActivity.this, BatchAountScreenfActivity.class);
                intent.putExtra("vipcard", VipCard);
                intent.putExtra("Store", mSmGid);
                startActivityForResult(intent, 666);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null)
                    getPositionAndOffset();
            }
        });

        findViewById(R.id.tv_analysis_good_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs 0 to 2 set a fixed range and re-query page 1 at once, whereas tab 3 only
                // shows the date row and waits for the confirm button.
                switch (tab.getPosition()) {
                    case 0:
                        yesterday.setTextColor(getResources().getColor(R.color.white));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        // Yesterday uses the same day as start and end, and getReport widens it to
                        // that full day.
                        mStartTime = DateTimeUtil.getLastDate();
                        mEndTime = DateTimeUtil.getLastDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getReport(1, 20);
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
                        break;
                    case 2:
                        this_week.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        // The week tab spans from the first to the last date of the current week
                        // as DateTimeUtil reports them.
                        mStartTime = DateTimeUtil.getNowWeekFirstDate();
                        mEndTime = DateTimeUtil.getNowWeekFinalDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getReport(1, 20);
                        break;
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
            public void onClick(View v) {
                String startDate = mTvStartDate.getText().toString();
                String endDate = mTvEndDate.getText().toString();
                // The range is stored only after validation, so an invalid or empty entry keeps
                // the previous mStartTime/mEndTime.
                // The two empty checks are independent; when both dates are empty, both toasts
                // show.
                if (startDate.isEmpty()) {
                    CustomToast.makeText(BatchAountActivity.this, "请选择开始时间！", 0).show();
                } if (endDate.isEmpty()) {
                    CustomToast.makeText(BatchAountActivity.this, "请选择结束时间！", 0).show();
                } if (!startDate.isEmpty() && !endDate.isEmpty()) {
                    // Each date is checked on its own by DateTimeUtil.isCurTime, and the handler
                    // returns early on the first one that fails.
                    if (!DateTimeUtil.isCurTime(BatchAountActivity.this, startDate)) {
                        return;
                    } if (!DateTimeUtil.isCurTime(BatchAountActivity.this, endDate)) {
                        return;
                    } try {
                        // The range is applied and page 1 re-queried only when isOverTime returns
                        // true; a ParseException is printed, and the old range is kept.
                        if (DateTimeUtil.isOverTime(BatchAountActivity.this, startDate, endDate)) {
                            mStartTime = startDate;
                            mEndTime = endDate;
                            getReport(1, 20);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mTvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field opens the picker on today's date; otherwise it opens on the date
                // already shown.
                if (mTvStartDate.getText().toString() == null || mTvStartDate.getText().toString().equals("")) {
                    // flags 0 routes the picked date to the start field, and flags 1 to the end field.
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString(mTvStartDate.getText().toString()), mTvStartDate, 0);
                }
            }

        });

        mTvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start field, but flags 1 marks the end field.
                if (mTvEndDate.getText().toString() == null || mTvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvEndDate, 1);
                } else {
                    showDateDialog(DateUtil.getDateForString(mTvEndDate.getText().toString()), mTvEndDate, 1);
                }

            }

        });

    }

    /**
     * 获取位置和偏移量
     */
    private void getPositionAndOffset() {
        // The layout manager is always a LinearLayoutManager set in initView, so the cast holds.
        // getChildAt(0) gives the first attached child, and its top can be negative when it is
        // partly scrolled off.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            lastOffset = topView.getTop();
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    /**
     * 跳转到指定位置
     */
    private void scrollToPosition() {
        // scrollToPositionWithOffset puts the saved row back at the same pixel offset, not just at
        // the same position.
        if (recyclerView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    /**
     * 加载日期选择对话框
     *
     * @param v
     */
    protected void showDatePickDlg(final View v) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The platform picker numbers months from zero, hence the +1; day and month are
                // not zero-padded here, so month 3, day 7 gives "-3-7".
                int month = monthOfYear + 1;
                // The clicked view's id decides which field and which range end get the date, and
                // both are set at once without a new request.
                if (v.getId() == R.id.tv_start_date) {
                    mTvStartDate.setText(year + "-" + month + "-" + dayOfMonth);
                    mStartTime = (year + "-" + month + "-" + dayOfMonth);
                } if (v.getId() == R.id.tv_end_date) {
                    mTvEndDate.setText(year + "-" + month + "-" + dayOfMonth);
                    mEndTime = (year + "-" + month + "-" + dayOfMonth);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH));
        // The max date is the current time, so no future day can be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.show();
    }

    @Override
    public void itemClick(int p) {
        Intent intent = new Intent(BatchAountActivity.this, BatchAountDetailActivity.class);
        // The index p refers to the merged list, so rows from later pages map correctly; the row
        // is passed as a Serializable extra.
        intent.putExtra("mReportBean", (Serializable) mReportBean.getData().getDataList().get(p));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the row saved by the scroll listener each time the screen comes back into view.
        scrollToPosition();
    }


    /**
     * Activity间传值
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent Intent) {
        super.onActivityResult(requestCode, resultCode, Intent);
        // Filter results are recognised by result code 666; the request code is not checked.
        if (resultCode == 666) {
            String vip = Intent.getStringExtra("Name");
            Intent.getStringExtra("oilname");
            String order = Intent.getStringExtra("Order");
            String big = Intent.getStringExtra("Big");
            String small = Intent.getStringExtra("Small");
            String spxx = Intent.getStringExtra("et_search_by_spxx");
            String jd = Intent.getStringExtra("et_jine_dayu");
            String jx = Intent.getStringExtra("et_jine_xiaoyu");
            String pay = Intent.getStringExtra("Pay");
            String device = Intent.getStringExtra("Device");
            String opreat = Intent.getStringExtra("Opreat");
            String identify = Intent.getStringExtra("IdentifyingState");
            String store = Intent.getStringExtra("Store");
            String bzxx = Intent.getStringExtra("et_search_bzxx");
            String tcyg = Intent.getStringExtra("et_search_tcyg");


            // All returned values are stored, even null ones for missing extras, and mSmGid takes
            // the store chosen on the filter screen, so the next visit to that screen gets it
            // back.
            mVipCondition = vip;
            mOrder = order;
            mBig = big;
            mSmall = small;
            sPxx = spxx;
            jineDayu = jd;
            jineXiaoyu = jx;
            mPayWayCode = pay;
            mDevice = device;
            mOperat = opreat;
            mIdentifyingState = identify;
            mSmGid = store;
            bZxx = bzxx;
            tCyg = tcyg;


            // A new filter always restarts from page 1, replacing the list.
            getReport(1, 20);
        }

    }

    /**
     * 销毁页面时清空保存的筛选条件
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empty strings are written under four keys in the "GO_data" preferences file, so the
        // stored pay, state, device and store values are blank the next time they are read.
        mStateUtil.put("Pay", "");
        mStateUtil.put("IdentifyingState", "");
        mStateUtil.put("Device", "");
        mStateUtil.put("Store", "");
    }


    // 选择日期
    private void showDateDialog(List<Integer> date, final TextView mTextView, final int flags) {
        // This picker writes zero-padded text to the given TextView, unlike showDatePickDlg.
        com.example.liangmutian.mypicker.DatePickerDialog.Builder builder = new com.example.liangmutian.mypicker.DatePickerDialog.Builder(BatchAountActivity.this);
        builder.setOnDateSelectedListener(new com.example.liangmutian.mypicker.DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] ymd) throws ParseException {
                // Month and day below 10 get a leading zero, so month 3, day 7 gives "-03-07"
                // while month 12 stays "12".
                mTextView.setText(new StringBuilder().append(ymd[0]).append("-").append(ymd[1] > 9 ? ymd[1] : ("0" + ymd[1])).append("-")
                        .append(ymd[2] > 9 ? ymd[2] : ("0" + ymd[2])).toString());

                // The isCurTime check runs on the newly set text, but its return value is not used
                // here, so the field keeps the picked date either way; the range only changes on
                // confirm.
                if (flags == 0) {
                    DateTimeUtil.isCurTime(BatchAountActivity.this, mTvStartDate.getText().toString());

                } else if (flags == 1) {
                    DateTimeUtil.isCurTime(BatchAountActivity.this, mTvEndDate.getText().toString());
                }

            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);

        // The created dialog is kept in dateDialog before it is shown.
        dateDialog = builder.create();
        dateDialog.show();
    }

}
