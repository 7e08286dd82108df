/*
 * Shows a paged list of records fetched from the stock-in list endpoint for a chosen date range
 * and filter set, and lets the user open one record's detail. onCreate wires the views, builds
 * four date tabs and requests page 1 for today. getReport posts the current range and filters. Its
 * callback either replaces mReportBean or appends the new page to it, then updateView rebinds the
 * adapter. Tabs, pull-to-refresh, the custom-range confirm button and the filter screen's result
 * all reset to page 1, while load-more walks pages through mRefreshIndex up to mPageTotal.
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
import com.calvalio.android.yunpu.goods.consume.adapter.WarehouseRecordAdapter;
import com.calvalio.android.yunpu.goods.consume.bean.WarehouseRecordBean;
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

public class WarehousRecordActivity extends BaseActivity implements WarehouseRecordAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private SaveScreenStateUtil mStateUtil;
    /**
     * Name of the SaveScreenStateUtil store; onDestroy resets four keys in it to empty strings.
     */
    private final String mFileName = "GO_data";

    private SmartRefreshLayout mRefreshLayout;
    private TextView today;
    private TextView yesterday;
    private TextView this_week;
    private TextView custom_day;
    private String[] mTabs;
    private LinearLayout mLlDateSelector;
    private TextView mTvStartDate;
    private TextView mTvEndDate;
    private TextView mTvNum;
    private TextView mTvMoney;
    private WarehouseRecordAdapter adapter;
    /**
     * Page count from the last successful response, compared against mRefreshIndex before each
     * load-more request.
     */
    private double mPageTotal;
    /**
     * Set only by the load-more listener and cleared in both callbacks; it decides whether a
     * response is appended to mReportBean or replaces it.
     */
    private boolean mIsLoadMore;
    /**
     * Next page number for load-more. It returns to 2 whenever page 1 is requested, because page 1
     * is then already on screen.
     */
    private int mRefreshIndex = 2;
    private RelativeLayout rlFilterStock;
    private TabLayout mTabLayout;
    /**
     * Holds every row loaded so far for the current range and filters; itemClick indexes into its
     * list, so it must match what the adapter shows.
     */
    private WarehouseRecordBean mReportBean;
    private Handler mHandler;
    private WarehouseRecordBean.Data.DataList mBean;
    /**
     * lastPosition and lastOffset hold the adapter position and top pixel offset of the first
     * laid-out row, saved on scroll and restored in onResume.
     */
    private int lastPosition;
    private int lastOffset;
    private TextView tvMoney;
    private TextView tvNumber;
    private TextView tv_shaixuan;
    private String sPxx;
    /**
     * Date-only strings; getReport adds the day's start and end times, so a single date covers the
     * whole day.
     */
    private String mStartTime;
    private String mEndTime;
    private String mDevice;
    private String mOperat;
    private String mSmGid;
    private Dialog dateDialog;
    private String VipCard;
    private String memberCard;
    private String bZxx;
    private String jineDayu;
    private String jineXiaoyu;
    private String tCyg;
    private String mPayWayCode;
    private String mOrder;
    private String mBig;
    private String mSmall;
    private String mIdentifyingState;
    /**
     * Filled from the filter screen's "Name" extra and sent to the server as OrderNo.
     */
    private String mVipCondition;
    private String mInType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_warehouse_record);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        // Store id from shared preferences, empty when unset; a filter result with a "Store" extra
        // overwrites it.
        mSmGid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");

        // initView must run first because initVariable adds tabs to mTabLayout. loadData requests
        // data before setListener attaches the listeners, so the initial tab selection does not
        // trigger a second request.
        initView();
        initVariable();
        loadData();
        setListener();

    }

    /**
     * Binds views and hides the custom date row until the fourth tab is chosen. The vertical
     * LinearLayoutManager set here is what getPositionAndOffset and scrollToPosition cast to.
     */
    private void initView() {
        mRefreshLayout = findViewById(R.id.goods_refresh);
        recyclerView = findViewById(R.id.recycler_view);
        mTabLayout = findViewById(R.id.tab_analysis_good);
        mLlDateSelector = findViewById(R.id.ll_statistics_time_other);
        mLlDateSelector.setVisibility(View.GONE);
        mTvStartDate = findViewById(R.id.tv_start_date);
        mTvEndDate = findViewById(R.id.tv_end_date);
        mTvNum = findViewById(R.id.tv_goods_sale_num);
        mTvMoney = findViewById(R.id.tv_goods_sale_money);
        tv_shaixuan = findViewById(R.id.tv_shaixuan);
        rlFilterStock = findViewById(R.id.rl_filter_stock);
        tvMoney = findViewById(R.id.tv_sale_money);
        tvNumber = findViewById(R.id.tv_sale_number);
        //提供初始化默认layoutManager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Pull-to-refresh header with the wave effect; the refresh and load-more listeners are
        // attached later in setListener.
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
    }

    /**
     * Builds the four tabs in the order yesterday, today, this week, custom. Tab positions 0 to 3
     * must stay in this order, because the switch in setListener maps each position to a date
     * range. The inflated text views are kept in fields so the listener can recolour them.
     */
    private void initVariable() {
        mTabs = new String[]{"昨日", "今日", "本周", "自定义"};
        TabLayout.Tab tab1 = mTabLayout.newTab();
        View view = LayoutInflater.from(this).inflate(R.layout.tab_yseterday_item, null);
        yesterday = view.findViewById(R.id.yesterday);
        yesterday.setText(mTabs[0]);
        tab1.setCustomView(view);
        mTabLayout.addTab(tab1);

        TabLayout.Tab tab2 = mTabLayout.newTab();
        View view2 = LayoutInflater.from(this).inflate(R.layout.tab_today_item, null);
        today = view2.findViewById(R.id.today);
        today.setText(mTabs[1]);
        tab2.setCustomView(view2);
        mTabLayout.addTab(tab2);

        TabLayout.Tab tab3 = mTabLayout.newTab();
        View view3 = LayoutInflater.from(this).inflate(R.layout.tab_this_week_item, null);
        this_week = view3.findViewById(R.id.this_week);
        this_week.setText(mTabs[2]);
        tab3.setCustomView(view3);
        mTabLayout.addTab(tab3);

        TabLayout.Tab tab4 = mTabLayout.newTab();
        View view4 = LayoutInflater.from(this).inflate(R.layout.tab_custom_day_item, null);
        custom_day = view4.findViewById(R.id.custom_day);
        custom_day.setText(mTabs[3]);
        tab4.setCustomView(view4);
        mTabLayout.addTab(tab4);
        // Selecting today here happens before the tab listener exists, so no request fires and the
        // highlight colour has to be set by hand on the next line.
        mTabLayout.getTabAt(1).select();
        today.setTextColor(getResources().getColor(R.color.white));
        // For what 1 the callback does nothing and returns false, which lets the Handler's own
        // handleMessage run.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 1:

                        break;

                }
                return false;
            }

        });


    }

    /**
     * Posts one page of records for the current date range and filters, then merges or replaces
     * the result and refreshes the list and totals.
     */
    private void getReport(final int pageIndex, int pageSize) {
        // Any page-1 request starts a new result set, so the next load-more must ask for page 2.
        if (pageIndex == 1) {
            mRefreshIndex = 2;
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("OrderNo", mVipCondition);
        params.put("InType", mInType);
        params.put("SM_GID", mSmGid);
        // SL_Name is always sent empty; the other filter values are sent as stored, including
        // nulls before any filter result arrives.
        params.put("SL_Name", "");
        // For example, a start date D is sent as "D 00:00:00" and an end date E as "E 23:59:59",
        // so both boundary days are fully included.
        params.put("StartTime", mStartTime + " 00:00:00");
        params.put("EndTime", mEndTime + " 23:59:59");
        params.put("Device", mDevice);
        params.put("Operator", mOperat);
        params.put("Remark", bZxx);
        params.put("PayWay", mPayWayCode);

        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                WarehouseRecordBean jsondata = CommonFun.JsonToObj(result, WarehouseRecordBean.class);
                if (pageIndex == 1) {
                    adapter = new WarehouseRecordAdapter(WarehousRecordActivity.this, mReportBean, WarehousRecordActivity.this);
                    recyclerView.setAdapter(adapter);
                }
                // The amount total comes from the latest response's statistics, even on a
                // load-more page.
                tvMoney.setText(jsondata.getData().getStatisticsInfo().getSI_AllTotal() + "");
                // Appends only when a previous result exists and this response answers a load-more
                // request. The old rows come first, so existing row positions stay valid for
                // itemClick. Any other response replaces mReportBean outright.
                if (mReportBean != null && mIsLoadMore) {
                    List<WarehouseRecordBean.Data.DataList> report = new ArrayList<>();
                    report.addAll(mReportBean.getData().getDataList());
                    report.addAll(jsondata.getData().getDataList());          //将两个队列中的元素都放到list队列中
                    mReportBean.getData().setDataList(report);
                } else {
                    mReportBean = jsondata;//第一次加载刷新数据 动态改变view元素
                }
                // On append this reads the page total from the earlier result object, because only
                // its list was swapped.
                mPageTotal = mReportBean.getData().getPageTotal();
                updateView(pageIndex);
                // Both animations are finished whichever gesture started the request, and the
                // load-more flag is cleared so the next response defaults to replacing.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mIsLoadMore = false;
            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(WarehousRecordActivity.this, error, Toast.LENGTH_SHORT).show();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mIsLoadMore = false;
            }
        };
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GETSTOCKINDATALIST, params, callBack);

    }

    /**
     * Builds a new adapter when none exists or page 1 was loaded, so a new range or new filters
     * start from a fresh list. Otherwise it passes the grown mReportBean to the existing adapter
     * and redraws it, which keeps the scroll position during load-more.
     */
    private void updateView(int pageIndex) {
        if (adapter == null) {
            adapter = new WarehouseRecordAdapter(this, mReportBean, this);
            recyclerView.setAdapter(adapter);
        } else if (pageIndex == 1) {//第一次加载跟改变日期都重新加载新的适配器
            adapter = new WarehouseRecordAdapter(this, mReportBean, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setParm(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Initial load covers today only, page 1 with 20 rows per page.
     */
    private void loadData() {
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        getReport(1, 20);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The index is reset inside getReport; setting it again here has the same effect.
                getReport(1, 20);
                mRefreshIndex = 2;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With mPageTotal 3, page 1 is already shown and the index is 2. Load-more
                // requests page 2, then page 3, and the index reaches 4. The next pull fails the
                // check and ends the animation after a 1000 ms delay. The index increments as soon
                // as the request is sent, not when its response arrives.
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    getReport(mRefreshIndex, 20);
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
                // result code rather than the request code, so the filter screen must finish with
                // result code 666 for its values to apply.
                Intent intent = new Intent(WarehousRecordActivity.this, InputStockFilterActivity.class);
                intent.putExtra("vipcard", VipCard);
                intent.putExtra("Store", mSmGid);
                intent.putExtra("record", 0);
                startActivityForResult(intent, 666);
            }
        });

        // Saves the top row's position whenever scrolling starts or stops, so onResume can restore
        // it after the detail screen returns.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });
        findViewById(R.id.tv_analysis_good_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Cases 0 to 2 highlight their tab in white, darken the others, hide the custom date row,
        // set the range and reload page 1. Case 3 only shows the custom date row; data changes
        // only when the confirm button accepts a range. Reselecting a tab does nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        yesterday.setTextColor(getResources().getColor(R.color.white));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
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
        // Both empty-field toasts can show at once. The range is applied only when both dates are
        // set, each passes isCurTime and isOverTime returns true. A ParseException is only
        // printed, and the current list stays as it is.
        findViewById(R.id.btn_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mStartDate = mTvStartDate.getText().toString();
                String mEndDate = mTvEndDate.getText().toString();
                if (mStartDate.isEmpty()) {
                    CustomToast.makeText(WarehousRecordActivity.this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
                }
                if (mEndDate.isEmpty()) {
                    CustomToast.makeText(WarehousRecordActivity.this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
                }
                if (!mStartDate.isEmpty() && !mEndDate.isEmpty()) {
                    if (!DateTimeUtil.isCurTime(WarehousRecordActivity.this, mStartDate)) {
                        return;
                    }
                    if (!DateTimeUtil.isCurTime(WarehousRecordActivity.this, mEndDate)) {
                        return;
                    }
                    try {
                        if (DateTimeUtil.isOverTime(WarehousRecordActivity.this, mStartDate, mEndDate)) {//结束时间不能比开始时间小
                            mStartTime = mStartDate;
                            mEndTime = mEndDate;
                            getReport(1, 20);

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The dialog opens at the date already in the field, or at today when the field is empty;
        // flag 0 marks the start field.
        mTvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTvStartDate.getText().toString() == null || mTvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString(mTvStartDate.getText().toString()), mTvStartDate, 0);
                }
            }
        });
        // Same as the start field, but with flag 1 for the end field.
        mTvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTvEndDate.getText().toString() == null || mTvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvEndDate, 1);
                } else {
                    showDateDialog(DateUtil.getDateForString(mTvEndDate.getText().toString()), mTvEndDate, 1);
                }
            }
        });

    }

    /**
     * The layout manager's first child is the topmost laid-out row. Its top is negative when the
     * row is partly scrolled off, and that offset lets the restore land at the same pixel.
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            //获取与该view的top
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    /**
     * lastPosition starts at 0, so a resume before any scroll moves to the first row with offset
     * 0.
     */
    private void scrollToPosition() {
        if (recyclerView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }


    /**
     * System date picker capped at the current time and shown as spinners. Its month is
     * zero-based, hence the +1. Unlike showDateDialog, it writes the unpadded date, such as
     * year-3-5, to both the field and mStartTime or mEndTime right away, without waiting for
     * confirmation.
     */
    protected void showDatePickDlg(final View v) {
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int mm = monthOfYear + 1;
                if (v.getId() == R.id.tv_start_date) {
                    mTvStartDate.setText(year + "-" + mm + "-" + dayOfMonth);
                    mStartTime = year + "-" + mm + "-" + dayOfMonth;

                }
                if (v.getId() == R.id.tv_end_date) {
                    mTvEndDate.setText(year + "-" + mm + "-" + dayOfMonth);
                    mEndTime = year + "-" + mm + "-" + dayOfMonth;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        //控制可以选择的时间
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        //设置日期选择的样式 true为日历 false为数字
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.show();
    }

    @Override
    public void itemClick(int i) {
        // The index comes from the adapter and is read from the merged list, so the two must hold
        // the same rows in the same order. The row is sent as the "goods" extra, which Intent only
        // accepts for Serializable or Parcelable values.
        mBean = mReportBean.getData().getDataList().get(i);
        Intent intent = new Intent(WarehousRecordActivity.this, WarehouseRecordDetailActivity.class);
        intent.putExtra("goods", mBean);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollToPosition();
    }

    /**
     * Each extra overwrites its field even when it is absent, so a missing extra becomes null.
     * "Opreat" feeds mOperat, "outType" feeds mInType and "Store" replaces the store id. The
     * reload keeps the current date range.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 666) {
            String vipCode = data.getStringExtra("Name");
            String vipName = data.getStringExtra("oilname");
            String Order = data.getStringExtra("Order");
            String big = data.getStringExtra("Big");
            String small = data.getStringExtra("Small");
            String mSrarch = data.getStringExtra("et_search_by_spxx");
            String jineDayu = data.getStringExtra("et_jine_dayu");
            String jineXiaoyu = data.getStringExtra("et_jine_xiaoyu");
            String pay = data.getStringExtra("Pay");
            String Device = data.getStringExtra("Device");
            String Operat = data.getStringExtra("Opreat");
            String IdentifyingState = data.getStringExtra("IdentifyingState");
            String Store = data.getStringExtra("Store");
            String bZxx = data.getStringExtra("et_search_bzxx");
            String tCyg = data.getStringExtra("et_search_tcyg");
            String InType = data.getStringExtra("outType");

            mVipCondition = vipCode;
            mOrder = Order;
            mBig = big;
            mSmall = small;
            sPxx = mSrarch;
            this.jineDayu = jineDayu;
            this.jineXiaoyu = jineXiaoyu;
            mPayWayCode = pay;
            mDevice = Device;
            mOperat = Operat;
            mIdentifyingState = IdentifyingState;
            mSmGid = Store;
            this.bZxx = bZxx;
            this.tCyg = tCyg;
            mInType = InType;


            getReport(1, 20);
        }

    }

    /**
     * Resets the pay, state, device and store entries in the GO_data store to empty strings when
     * this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mStateUtil.put("Pay", "");
        mStateUtil.put("IdentifyingState", "");
        mStateUtil.put("Device", "");
        mStateUtil.put("Store", "");

    }

    /**
     * flags 0 writes the chosen date to the start field, and flags 1 writes it to the end field.
     * mStartTime and mEndTime change only when the confirm button accepts the range.
     */
    private void showDateDialog(List<Integer> date, final TextView mTextView, final int flags) {
        com.example.liangmutian.mypicker.DatePickerDialog.Builder builder = new com.example.liangmutian.mypicker.DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new com.example.liangmutian.mypicker.DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] activatedDate) throws ParseException {
                // Month and day are zero-padded to two digits, so the values {Y, 3, 7} become
                // "Y-03-07", the same form that DateUtil.getDateForString is given back when the
                // dialog reopens.
                mTextView.setText(activatedDate[0] + "-" + (activatedDate[1] > 9 ? activatedDate[1] : "0" + activatedDate[1]) + "-" + (activatedDate[2] > 9 ? activatedDate[2] : "0" + activatedDate[2]));
                if (flags == 0) {
                    boolean curTime = DateTimeUtil.isCurTime(WarehousRecordActivity.this, mTvStartDate.getText().toString());
                } else if (flags == 1) {
                    boolean b = DateTimeUtil.isCurTime(WarehousRecordActivity.this, mTvEndDate.getText().toString());
                }
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        // The created dialog is kept in dateDialog and shown at once.
        dateDialog = builder.create();
        dateDialog.show();
    }
}
