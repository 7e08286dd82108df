/*
 * Shows a paged, pull-to-refresh list of remaining stock for the store stored under "StoreGid",
 * with two total figures above the list. onCreate finds the views, adds four date tabs, requests
 * page 1 of 20 rows and only then attaches the listeners. Every request goes through getReport,
 * whose callback either replaces or extends mReportBean and passes it to updateView. Pull-down
 * refresh, the first three tabs and a filter result all restart at page 1, while load-more walks
 * mRefreshIndex up to the page total from the last response. Tapping a row opens a detail screen
 * with that row's bean, and the scroll position is saved on scroll state changes and restored in
 * onResume.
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
import com.calvalio.android.yunpu.goods.consume.adapter.SurplusStockAdapter;
import com.calvalio.android.yunpu.goods.consume.bean.SurplusStockBean;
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
 * 剩余库存列表页面
 */

public class SurplusStockActivity extends BaseActivity implements SurplusStockAdapter.OnItemClickListener{
    private RecyclerView recyclerView;
    private SurplusStockAdapter adapter;
    //分页请求，第二次加载
    private int mRefreshIndex = 2;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Holds every row loaded so far across pages and is null until the first successful response;
     * the adapter is built on it and itemClick indexes into its list.
     */
    private SurplusStockBean mReportBean;
    /**
     * Last clicked row, sent to the detail screen.
     */
    private SurplusStockBean.Data.DataList mBean;
    /**
     * Page count from the latest response; it stays 0 before any response, so a load-more with
     * mRefreshIndex 2 only closes the footer until a page has arrived.
     */
    private double mPageTotal;
    private TabLayout mTabLayout;
    /**
     * Tab labels, whose order gives the positions 0 to 3 that the tab listener's switch relies on.
     */
    private String[] mTabs;
    private LinearLayout mLlDateSelector;
    private Dialog dateDialog;
    private TextView mTvStartDate, mTvEndDate, mTvNum, mTvMoney,tvMoney, tvNumber;
    /**
     * Current date range, written by the tab listener, the custom confirm button and the date
     * dialogs.
     */
    private String mStartTime, mEndTime;
    /**
     * Adapter position and pixel top of the first visible row, written by getPositionAndOffset and
     * replayed by scrollToPosition; both start at 0, which restores to the top.
     */
    private int lastPosition, lastOffset;
    /**
     * Set by onLoadMore just before a request, read in onSuccess, and cleared by both callbacks.
     */
    private boolean mIsLoadMore;
    private  TextView yesterday,today,this_week,custom_day;
    private Handler mHandler;
    private TextView tv_shaixuan;
    //查询条件
    private String mVipCondition;
    /**
     * These filter values, like mVipCondition above, are overwritten each time the filter screen
     * returns result code 666; of this group only mVipCondition and mSmGid go into getReport's
     * parameters.
     */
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
    /**
     * Starts as the "StoreGid" preference (default "") and is replaced by the filter's "Store"
     * extra; sent as SM_GID.
     */
    private String mSmGid;
    private String bZxx;
    private String tCyg;
    /**
     * Passed to the filter screen under the "vipcard" extra.
     */
    private String VipCard;
    /**
     * State file named by mFileName, whose keys onDestroy blanks.
     */
    private SaveScreenStateUtil mStateUtil;
    private final String mFileName = "GO_data";
    private String memberCard;
    /**
     * Order matters: initView must find the views before initVariable adds tabs and before
     * loadData's response writes to them, and the store id is read before the first request.
     * setListener runs last, so selecting the today tab in initVariable fires no listener and
     * starts no second request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_surplus_stock);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        mSmGid= (String) uSharedPreferencesUtiles.get(this,"StoreGid","");
        initView();
        initVariable();
        loadData();
        setListener();
    }

    /**
     * Gives the list a vertical LinearLayoutManager; getPositionAndOffset and scrollToPosition
     * cast the manager to LinearLayoutManager, so it has to stay one.
     */
    private void initView() {
        mRefreshLayout = (SmartRefreshLayout)findViewById(R.id.goods_refresh);
        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        mTabLayout = (TabLayout)findViewById(R.id.tab_analysis_good);
        mLlDateSelector = (LinearLayout)findViewById(R.id.ll_statistics_time_other);
        // The custom date row stays hidden until the custom tab is chosen.
        mLlDateSelector.setVisibility(View.GONE);
        mTvStartDate = (TextView)findViewById(R.id.tv_start_date);
        mTvEndDate = (TextView)findViewById(R.id.tv_end_date);
        mTvNum = (TextView)findViewById(R.id.tv_goods_sale_num);
        mTvMoney = (TextView)findViewById(R.id.tv_goods_sale_money);
        tv_shaixuan = findViewById(R.id.tv_shaixuan);
        tvMoney = findViewById(R.id.tv_sale_money);
        tvNumber = findViewById(R.id.tv_sale_number);
        LinearLayoutManager gridlayoutManager = new LinearLayoutManager(this);
        gridlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridlayoutManager);

        //刷新控件
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));

    }
    /**
     * 初始化变量
     */
    private void initVariable() {
        // Builds the tabs in the order yesterday, today, this week, custom, each with its own
        // inflated view; the TextViews kept from those views are recolored by the tab listener.
        mTabs = new String[]{"昨日", "今日", "本周", "自定义"};
        TabLayout.Tab yesterdayTab = mTabLayout.newTab();
        View viewyes = LayoutInflater.from(this).inflate(R.layout.tab_yseterday_item, null);
         yesterday = (TextView)viewyes.findViewById(R.id.yesterday);
        yesterday.setText(mTabs[0]);
        yesterdayTab.setCustomView(viewyes);
        mTabLayout.addTab(yesterdayTab);

        TabLayout.Tab todayTab = mTabLayout.newTab();
        View view1 = LayoutInflater.from(this).inflate(R.layout.tab_today_item, null);
        today = (TextView)view1.findViewById(R.id.today);
        today.setText(mTabs[1]);
        todayTab.setCustomView(view1);
        mTabLayout.addTab(todayTab);

        TabLayout.Tab week = mTabLayout.newTab();
        View week_this = LayoutInflater.from(this).inflate(R.layout.tab_this_week_item, null);
         this_week = (TextView) week_this.findViewById(R.id.this_week);
        this_week.setText(mTabs[2]);
        week.setCustomView(week_this);
        mTabLayout.addTab(week);

        TabLayout.Tab self = mTabLayout.newTab();
        View view3 = LayoutInflater.from(this).inflate(R.layout.tab_custom_day_item, null);
         custom_day = (TextView) view3.findViewById(R.id.custom_day);
        custom_day.setText(mTabs[3]);
        self.setCustomView(view3);
        mTabLayout.addTab(self);

        //默认选中今日
        mTabLayout.getTabAt(1).select();
        // The tab listener is not attached yet, so the selected today label is made white here by
        // hand.
        today.setTextColor(getResources().getColor(R.color.white));
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int what = msg.what;
                return false;
            }
        });

    }

    /**
     * Posts one page request with PageIndex, PageSize, the name or code search from the filter, an
     * empty PT_GID and the store id. A page 1 request resets mRefreshIndex to 2, so the next
     * load-more asks for page 2. Both callbacks close the refresh and load-more animations and
     * clear mIsLoadMore.
     */
    private void getReport(final int index,int pageSize){
        if (index == 1) {
            mRefreshIndex = 2;
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", index);
        params.put("PageSize", pageSize);
          // Null until the filter screen has returned a result.
          params.put("PM_NameCodeSimpleCode", mVipCondition);
          params.put("PT_GID","");
       params.put("SM_GID",mSmGid);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                // The two total labels are rewritten from every successful response, whatever page
                // it is.
                SurplusStockBean jsonToObj = CommonFun.JsonToObj(response, SurplusStockBean.class);
                tvNumber.setText(jsonToObj.getData().getStatisticsInfo().getSurplusTotalMoney() + "");
                tvMoney.setText(jsonToObj.getData().getStatisticsInfo().getSurplusTotalAmount() + "");
                // Later pages are appended after the rows already held, in arrival order. Any
                // other response, including the first one when mReportBean is still null, replaces
                // the whole data set. That is why mIsLoadMore must be set before the request and
                // cleared once the response has arrived.
                if (mReportBean != null && mIsLoadMore){
                    // Old rows come first, so positions stay aligned with itemClick: with 40 rows
                    // held and a 20-row page 3, the new list has 60 rows and positions 40 to 59
                    // are page 3.
                    List list = new ArrayList<>();
                    list.addAll(mReportBean.getData().getDataList());
                    list.addAll(jsonToObj.getData().getDataList());
                    mReportBean.getData().setDataList(list);
                }else {
                    mReportBean = jsonToObj;
                }
                // Read from the merged or replaced bean and compared with the int mRefreshIndex in
                // onLoadMore.
                mPageTotal = mReportBean.getData().getPageTotal();
                // The page index decides whether updateView rebuilds the adapter or refreshes it.
                updateView(index);
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mIsLoadMore = false;
            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(SurplusStockActivity.this, error, Toast.LENGTH_SHORT).show();
                // A failed later page resets the counter to that page, undoing the increment
                // onLoadMore made, so the next load-more retries it: page 3 fails after the
                // counter moved to 4, and the counter goes back to 3. A failed page 1 leaves the
                // counter at the 2 getReport already set.
                if (index > 1) {
                    mRefreshIndex = index;
                }
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mIsLoadMore = false;
            }
        };
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GETSUPLUSSTOCKDATALIST, params, callBack);
    }

    /**
     * A new adapter is made on first use or for page 1, so a refresh, tab change or filter result
     * starts fresh; later pages reuse it, hand it the grown mReportBean and redraw all rows with
     * notifyDataSetChanged.
     */
    private void updateView(int index) {
        if (adapter == null){
            adapter = new SurplusStockAdapter(this, mReportBean, this);
            recyclerView.setAdapter(adapter);
        }else if (index == 1){
            adapter = new SurplusStockAdapter(this, mReportBean, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setParm(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets both ends of the range to today to match the preselected today tab, then asks for page
     * 1 of 20.
     */
    private void loadData(){
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        getReport(1,20);
    }
    private void setListener(){

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //分页请求，第一次加载
                getReport(1,20);
                mRefreshIndex = 2;
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests another page only while the next index is within mPageTotal: with 3
                // pages, indices 2 and 3 load, and at 4 the footer just closes after 1000 ms.
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    //分页请求，第2次以后的加载
                    getReport(mRefreshIndex,20);
                    // Incremented right away rather than in the callback, so a second load-more
                    // before the response asks for the following page; onFailure rolls it back.
                    mRefreshIndex++;
                }else {
                   refreshLayout.finishLoadMore(1000);
                }
            }
        });
        //筛选
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SurplusStockActivity.this, SurplusStockScreenfActivity.class);
                intent.putExtra("vipcard",VipCard);
                // Request code 666; onActivityResult tests the result code against 666, not this
                // request code.
                startActivityForResult(intent, 666);
            }
        });
        //记录滚动位置
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records the top row each time the scroll state changes, so the position is
                // current when the screen is left.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });
        //返回
        findViewById(R.id.tv_analysis_good_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //顶部tabLayout监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs 0 to 2 set a fixed range, hide the custom row and reload page 1; tab 3 only
                // shows the row and waits for the confirm button. Each case makes the chosen label
                // white and resets the other three.
                switch (tab.getPosition()){
                    case 0:
                        yesterday.setTextColor(getResources().getColor(R.color.white));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mStartTime=DateTimeUtil.getLastDate();
                        mEndTime=DateTimeUtil.getLastDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getReport(1,20);
                        break;
                    case 1:
                        today.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mLlDateSelector.setVisibility(View.GONE);
                        mStartTime=DateTimeUtil.getNowDate();
                        mEndTime=DateTimeUtil.getNowDate();
                        getReport(1,20);
                        break;
                    case 2:
                        this_week.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mStartTime=DateTimeUtil.getNowWeekFirstDate();
                        mEndTime=DateTimeUtil.getNowWeekFinalDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getReport(1,20);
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

            // Reselecting the current tab does nothing, so tapping the today tab again does not
            // reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Stores both custom labels as the range even when they are empty and shows a toast for
        // each empty one. It reloads page 1 only if both dates pass DateTimeUtil.isCurTime and the
        // pair passes isOverTime; a ParseException from that comparison is printed and nothing is
        // loaded.
        findViewById(R.id.btn_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startDate = mTvStartDate.getText().toString();
                String endDate = mTvEndDate.getText().toString();
                mStartTime = startDate;
                mEndTime = endDate;
                //判断输入日期是否正确
                if (startDate.isEmpty()) {
                    CustomToast.makeText(SurplusStockActivity.this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
                }
                if (endDate.isEmpty()) {
                    CustomToast.makeText(SurplusStockActivity.this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
                }
                if (!startDate.isEmpty() && !endDate.isEmpty()) {
                    if (!DateTimeUtil.isCurTime(SurplusStockActivity.this, startDate))
                        return;
                    if (!DateTimeUtil.isCurTime(SurplusStockActivity.this, endDate))
                        return;
                    //判断结束时间大小
                    try {
                        if (DateTimeUtil.isOverTime(SurplusStockActivity.this,mStartTime, mEndTime)){
                            getReport(1,20);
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
                // Opens the dialog on today's date when the label is empty, otherwise on the date
                // already shown; flag 0 marks it as the start field.
                if (mTvStartDate.getText().toString() == null || mTvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvStartDate, 0);
                }else {
                    showDateDialog(DateUtil.getDateForString(mTvStartDate.getText().toString()), mTvStartDate, 0);
                }
            }
        });
        mTvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start field but with flag 1, so the picked date goes to mEndTime.
                if (mTvEndDate.getText().toString() == null || mTvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvEndDate, 1);
                }else {
                    showDateDialog(DateUtil.getDateForString(mTvEndDate.getText().toString()), mTvEndDate, 1);
                }
            }
        });
    }

    /**
     * 保存最后的位置和偏移
     */
    private void getPositionAndOffset() {
        // Child 0 is the topmost laid-out row; its top can be negative when it is partly scrolled
        // off, and scrollToPositionWithOffset replays that offset. With no children the previous
        // values are kept.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }
    /**
     * 返回时恢复最后的位置和偏移.
     */
    private void scrollToPosition() {
        // The check skips a negative position; with the default 0 this scrolls to the top.
        if (recyclerView.getLayoutManager() != null && lastPosition >= 0){
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }

    }

    /**
     * Platform date picker that opens on today, is capped at the current time and uses spinners.
     * Month and day are not zero-padded, so day 5 of month 3 is written as year-3-5, unlike the
     * padded text from showDateDialog.
     */
    protected void showDatePickDlg(final View v) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int year,
                                          int month, int day) {
                        // DatePicker months are 0-based, so one is added before formatting.
                        int mon = month + 1;
                        if (v.getId() == R.id.tv_start_date) {
                            mTvStartDate.setText(year + "-" + mon + "-" + day);
                            mStartTime = year + "-" + mon + "-" + day;
                        }
                        if (v.getId() == R.id.tv_end_date) {
                            mTvEndDate.setText(year + "-" + mon + "-" + day);
                            mEndTime = year + "-" + mon + "-" + day;
                        }

                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.show();
    }

    @Override
    public void itemClick(int position) {
        // The position indexes the accumulated list, which matches adapter positions because the
        // adapter holds the same mReportBean. For putExtra to accept the row, the bean type has to
        // be Serializable or Parcelable.
        mBean = (SurplusStockBean.Data.DataList) mReportBean.getData().getDataList().get(position);
        Intent intent = new Intent(SurplusStockActivity.this, SurplusStockDetailActivity.class);
        intent.putExtra("goods", mBean);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the list back at the row and offset saved by the scroll listener.
        scrollToPosition();
    }

    /**
     * 筛选条件
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 666: the filter extras then overwrite every condition field,
        // including the store id, and page 1 is reloaded. A missing extra reads as null, so an
        // absent "Store" makes SM_GID null. The "oilname" extra is read and discarded.
        if (resultCode == 666)
        {
            //会员模糊
            String name = data.getStringExtra("Name");
            data.getStringExtra("oilname");
            //升序或降序条件
            String order = data.getStringExtra("Order");
            //店员员工号从
            String big = data.getStringExtra("Big");
            //店员员工号到
            String small = data.getStringExtra("Small");
            //商品信息
            String searchSpxx = data.getStringExtra("et_search_by_spxx");
            //商品金额大于
            String moneyGreater = data.getStringExtra("et_jine_dayu");
            //商品金额小于
            String moneyLess = data.getStringExtra("et_jine_xiaoyu");
            //支付方式
            String payWay = data.getStringExtra("Pay");
            //设备
            String device = data.getStringExtra("Device");
            //操作员工
            String operat = data.getStringExtra("Opreat");
            //是否鉴定
            String identifyingState = data.getStringExtra("IdentifyingState");
            //门店
            String Store = data.getStringExtra("Store");
            //包装信息
            String searchBzxx = data.getStringExtra("et_search_bzxx");
            //套餐员工
            String searchTcyg = data.getStringExtra("et_search_tcyg");
            mVipCondition = name;
            mOrder = order;
            mBig = big;
            mSmall = small;
            sPxx = searchSpxx;
            jineDayu = moneyGreater;
            jineXiaoyu = moneyLess;
            mPayWayCode = payWay;
            mDevice = device;
            mOperat = operat;
            mIdentifyingState = identifyingState;
            mSmGid = Store;

            bZxx = searchBzxx;
            tCyg = searchTcyg;
            getReport(1,20);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks four entries in the GO_data state file, whose keys share names with extras the
        // filter screen returns.
        mStateUtil.put("Pay", "");
        mStateUtil.put("IdentifyingState", "");
        mStateUtil.put("Device", "");
        mStateUtil.put("Store", "");
    }
    /**
     * 选择日期对话框
     */
    private void showDateDialog(List<Integer> date, final TextView mTextView,final int flags){
        com.example.liangmutian.mypicker.DatePickerDialog.Builder builder=new com.example.liangmutian.mypicker.DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new com.example.liangmutian.mypicker.DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] mSelectedDate) throws ParseException {
                // Writes the picked date as year-MM-dd with a two-digit month and day, so month 3
                // and day 7 give -03-07. It then copies the text into the start or end of the
                // range according to flags. The confirm button runs the isCurTime checks again
                // before it loads anything.
                mTextView.setText(String.valueOf(mSelectedDate[0]) +
                        "-" + (mSelectedDate[1] > 9 ? mSelectedDate[1] : "0" + mSelectedDate[1]) +
                        "-" + (mSelectedDate[2] > 9 ? mSelectedDate[2] : "0" + mSelectedDate[2]));
                if (flags == 0){
                    mStartTime = mTvStartDate.getText().toString();
                    DateTimeUtil.isCurTime(SurplusStockActivity.this, mStartTime);

                }else if (flags == 1) {
                    mEndTime = mTvEndDate.getText().toString();
                    DateTimeUtil.isCurTime(SurplusStockActivity.this, mEndTime);
                }
            }
            @Override
            public void onCancel() {
            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        // Keeps the most recently built dialog in dateDialog before showing it.
        dateDialog= builder.create();
        dateDialog.show();
    }

}
