/*
 * Shows a paged list of report records fetched from the XSXF_History endpoint for one store,
 * filtered by a date range and by options returned from LimitedScreenActivity. onCreate reads the
 * store id from shared preferences, builds the views and four date tabs, requests page 1 for
 * today, and only then attaches the listeners. getGoodsOrderData sends the current filter fields,
 * and its callback either replaces mReportBean or appends the new page to it before updateView
 * rebuilds or refreshes the adapter. mRefreshIndex holds the next page for load-more and is reset
 * to 2 whenever page 1 is fetched. The list's scroll position is saved when the scroll state
 * changes and restored in onResume.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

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
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.statistics.account.bean.LimitedConsumeReportBean;
import com.calvalio.android.yunpu.statistics.order.adapter.JiCiOrderAdapter;
import com.calvalio.android.yunpu.statistics.order.adapter.LimitedConsumeFragmentAdapter;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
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
 * Implements the adapter's item-click callback so that tapping a row opens the detail screen for
 * that record.
 */
public class LimitedConsumeActivity extends BaseActivity implements LimitedConsumeFragmentAdapter.OnItemClickListener{

    private TextView tvNumber;
    private TextView tvMoney;
    private Dialog dateDialog;
    private TextView tv_shaixuan;
    private TabLayout mTabLayout;
    private TextView custom_day;
    /**
     * Next page number that load-more will request; it starts at 2 because page 1 is always
     * fetched first by the initial load, a refresh or a filter change.
     */
    private int mRefreshIndex = 2;
    /**
     * Store id sent as SM_GID; it comes from shared preferences and is replaced by the store
     * chosen on the filter screen.
     */
    private String mSmGid;
    private String mCreator;
    private String Device;
    private String VipCard;
    private RecyclerView recyclerView;
    private TextView mTvNum;
    private TextView mTvMoney;
    private LinearLayout mLlDateSelector;
    private TextView mTvStartDate;
    private TextView mTvEndDate;
    private String mVipCondition;
    /**
     * True while a load-more request is pending; the success callback reads it to decide between
     * appending and replacing.
     */
    private boolean mIsLoadMore;
    private LimitedConsumeReportBean.DataBean.DataListBean mBean;
    /**
     * Holds the accumulated report; with load-more its data list grows by one page per successful
     * response.
     */
    private LimitedConsumeReportBean mReportBean;
    private String[] mTabs;
    private TextView this_week;
    private TextView today;
    private TextView yesterday;
    private LimitedConsumeFragmentAdapter adapter;
    private JiCiOrderAdapter jiCiOrderAdapter;
    /**
     * State store backed by the file named below; onDestroy blanks four of its keys.
     */
    private SaveScreenStateUtil mStateUtil;
    private final String mFileName = "XSXF_data";
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Page count reported by the server; load-more stops once mRefreshIndex passes it.
     */
    private int mPageTotal;
    private Handler mHandler;
    /**
     * Adapter position and top pixel offset of the first visible row, saved while scrolling and
     * reapplied in onResume.
     */
    private int lastPosition;
    private int lastOffset;
    private String remark;
    private String memberCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initVariable because the tabs are added to mTabLayout found
        // there. Listeners are attached last, so selecting the default tab in initVariable fires
        // no tab listener and loadData alone performs the first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limited_consume);

        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        // Falls back to an empty string when no store id has been saved.
        mSmGid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");
        initView();
        initVariable();
        loadData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets these four keys in the XSXF_data state file to empty strings when the screen is
        // destroyed.
        mStateUtil.put("Pay", "");
        mStateUtil.put("IdentifyingState","");
        mStateUtil.put("Device","");
        mStateUtil.put("Store","");
    }
    private void initView(){

        tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        mRefreshLayout = findViewById(R.id.goods_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTabLayout = (TabLayout) findViewById(R.id.tab_analysis_good);
        mLlDateSelector = (LinearLayout) findViewById(R.id.ll_statistics_time_other);
        // The custom start/end date row stays hidden until the custom tab is selected.
        mLlDateSelector.setVisibility(View.GONE);
        mTvStartDate = (TextView) findViewById(R.id.tv_start_date);
        mTvEndDate = (TextView) findViewById(R.id.tv_end_date);
        mTvNum = (TextView) findViewById(R.id.tv_goods_sale_num);
        mTvMoney = (TextView) findViewById(R.id.tv_goods_sale_money);
        tvMoney = (TextView) findViewById(R.id.tv_sale_money);
        tvNumber = (TextView) findViewById(R.id.tv_sale_number);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Material-style header with a bezier wave, shown while pulling to refresh.
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
    }
    private void initVariable(){
        // Labels for yesterday, today, this week and custom; their order matches the positions
        // handled in onTabSelected.
        mTabs = new String[]{"昨日", "今日", "本周", "自定义"};

        TabLayout.Tab yseterday = mTabLayout.newTab();
        // Each tab gets an inflated custom view so its TextView can be recoloured on selection;
        // the TextView is kept in a field for that.
        View yseterdayItem = LayoutInflater.from(this).inflate(R.layout.tab_yseterday_item, null);
        yesterday = (TextView) yseterdayItem.findViewById(R.id.yesterday);
        yesterday.setText(mTabs[0]);
        yseterday.setCustomView(yseterdayItem);
        mTabLayout.addTab(yseterday);

        TabLayout.Tab today_item = mTabLayout.newTab();
        View todayItem = LayoutInflater.from(this).inflate(R.layout.tab_today_item, null);
        today = (TextView) todayItem.findViewById(R.id.today);
        today.setText(mTabs[1]);
        today_item.setCustomView(todayItem);
        mTabLayout.addTab(today_item);

        TabLayout.Tab this_week_item = mTabLayout.newTab();
        View this_weekItem = LayoutInflater.from(this).inflate(R.layout.tab_this_week_item, null);
        this_week = (TextView) this_weekItem.findViewById(R.id.this_week);
        this_week.setText(mTabs[2]);
        this_week_item.setCustomView(this_weekItem);
        mTabLayout.addTab(this_week_item);

        TabLayout.Tab custom_day_item = mTabLayout.newTab();
        View custom_dayItem = LayoutInflater.from(this).inflate(R.layout.tab_custom_day_item, null);
        custom_day = (TextView) custom_dayItem.findViewById(R.id.custom_day);
        custom_day.setText(mTabs[3]);
        custom_day_item.setCustomView(custom_dayItem);
        mTabLayout.addTab(custom_day_item);

        // Today is selected before the tab listener exists, so its white text colour has to be set
        // by hand on the next line.
        mTabLayout.getTabAt(1).select();  //默认选中今日
        today.setTextColor(getResources().getColor(R.color.white));

        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what){

                }
                return false;
            }
        });
    }
    /**
     * Requests one page of records using the current filter fields. A request for page 1 also
     * resets mRefreshIndex to 2, so the next load-more asks for page 2.
     */
    private void getGoodsOrderData(final int page, int pagesize) {
        if (page == 1) {
            mRefreshIndex = 2;
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", page);
        params.put("PageSize", pagesize);
        params.put("VipCardName", mVipCondition);
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
        params.put("Device", Device);
        params.put("SM_GID", mSmGid);
        params.put("Operator", mCreator);
        params.put("Remark", remark);
        // The card filter is only added when it holds a non-empty value.
        if (memberCard != null && !memberCard.equals("")) {
            params.put("VIP_Card", memberCard);
        }

        CallBack cb = new CallBack() {
            @Override
            public void onSuccess(String orJson, Gson gson) {
                // The parsed response; on load-more only its data list is used.
                LimitedConsumeReportBean reportBean = CommonFun.JsonToObj(orJson, LimitedConsumeReportBean.class);
                // Appending builds a new list of the old rows followed by the new ones, for
                // example 10 rows from page 1 plus 10 from page 2 give 20 rows, and stores it on
                // the existing data object. Otherwise, including when no report exists yet, the
                // response replaces the report.
                if (mReportBean != null && mIsLoadMore) {
                    List<LimitedConsumeReportBean.DataBean.DataListBean> list = new ArrayList<>();
                    list.addAll(mReportBean.getData().getDataList());
                    list.addAll(reportBean.getData().getDataList());
                    mReportBean.getData().setDataList(list);
                }else {
                    mReportBean = reportBean;
                }
                // When appending, this reads the page total kept on the existing data object
                // rather than the one in the newest response.
                mPageTotal = mReportBean.getData().getPageTotal();
                // Shows the times count from the report's statistics block.
                tvNumber.setText(mReportBean.getData().getStatisticsInfo().getTimes()+"");
                // Passes the requested page so updateView knows whether to rebuild the adapter.
                updateView(page);


                // Both indicators are finished because the same callback serves pull-to-refresh,
                // load-more and plain reloads.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mIsLoadMore =false;
            }
            @Override
            public void onFailure(String error) {
                // Load-more increments mRefreshIndex right after issuing the request, so a failure
                // steps it back. For example, requesting page 2 leaves the index at 3, and the
                // failure returns it to 2 so the next attempt asks for page 2 again.
                if (mIsLoadMore) {
                    mIsLoadMore = false;
                    mRefreshIndex--;
                }
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                CustomToast.makeText(LimitedConsumeActivity.this, error, 0).show();
            }
        };
        // Shows a loading animation with the text "loading..." while the request is in flight.
        cb.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.XSXF_History, params, cb);
    }
    /**
     * Page 1 builds a fresh adapter, which also drops the old rows and scroll position. Later
     * pages hand the merged report to the existing adapter and redraw it.
     */
    private void updateView(int page) {
        // 未创建适配器 或者 重新加载数据时，需要创建新适配器
        if (adapter == null || page == 1) {
            // 初始化适配器及list
            adapter = new LimitedConsumeFragmentAdapter(this,mReportBean,this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setParams(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * The default range is today for both bounds, which matches the tab preselected in
     * initVariable.
     */
    private void loadData() {
        //设置默认日期是当天
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        getGoodsOrderData(1, 10);
    }

    /**
     * Start and end bounds sent as StartTime and EndTime. They are set by the tabs, by the
     * custom-range confirm button and by the date dialogs.
     */
    private String mStartTime;
    private String  mEndTime;
    private void setListener() {
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the store and card to the filter screen. onActivityResult checks for 666
                // as the result code, not the request code.
                Intent intent = new Intent(LimitedConsumeActivity.this, LimitedScreenActivity.class);
                intent.putExtra("vipcard",VipCard);
                intent.putExtra("Store",mSmGid);
                startActivityForResult(intent,666);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always reloads from page 1 with the current filters.
                getGoodsOrderData(1, 10);
                mRefreshIndex = 2;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the next page only while it is within the page total. For example, with
                // mPageTotal 3 pages 2 and 3 load, and then index 4 ends the indicator after a
                // 1000 ms delay without a request.
                if (mRefreshIndex <= mPageTotal){
                    mIsLoadMore = true;
                    getGoodsOrderData(mRefreshIndex, 10);
                    // Incremented right after the asynchronous request is issued, before its
                    // callback runs; onFailure undoes this.
                    mRefreshIndex++;
                }else {
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
        // The top row and its offset are saved on every scroll-state change, so onResume can
        // restore them after the detail screen closes.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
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
                // Each case makes the chosen tab's text white and the others black. Cases 0 to 2
                // set a fixed range, hide the custom row and reload page 1; case 3 only shows the
                // custom row and waits for the confirm button.
                switch (tab.getPosition()) {
                    case 0:
                        yesterday.setTextColor(getResources().getColor(R.color.white));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mStartTime = DateTimeUtil.getLastDate();
                        mEndTime = DateTimeUtil.getLastDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getGoodsOrderData(1, 10);
                        break;
                    case 1:
                        today.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mLlDateSelector.setVisibility(View.GONE);
                        mStartTime = DateTimeUtil.getNowDate();
                        mEndTime = DateTimeUtil.getNowDate();
                        getGoodsOrderData(1, 10);
                        break;
                    case 2:
                        this_week.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mStartTime = DateTimeUtil.getNowWeekFirstDate();
                        mEndTime = DateTimeUtil.getNowWeekFinalDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getGoodsOrderData(1, 10);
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

            // Leaving a tab needs no work because the next selection recolours all four labels.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            // Tapping the already selected tab does nothing, so it does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Each empty date gets its own prompt. When both are set, each must pass isCurTime and the
        // pair must pass isOverTime before the range is adopted and page 1 reloads. Any failed
        // check leaves the previous range in place.
        findViewById(R.id.btn_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startDate = mTvStartDate.getText().toString();
                String endDate = mTvEndDate.getText().toString();
                if (startDate.isEmpty()) {
                    CustomToast.makeText(LimitedConsumeActivity.this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
                }
                if (endDate.isEmpty()) {
                    CustomToast.makeText(LimitedConsumeActivity.this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
                }
                if (!startDate.isEmpty() && !endDate.isEmpty()) {
                    if (!DateTimeUtil.isCurTime(LimitedConsumeActivity.this, startDate)) {
                        return;
                    }
                    if (!DateTimeUtil.isCurTime(LimitedConsumeActivity.this, endDate)) {
                        return;
                    }
                    try {
                        if (DateTimeUtil.isOverTime(LimitedConsumeActivity.this, startDate, endDate)) {
                            mStartTime = startDate;
                            mEndTime = endDate;
                            getGoodsOrderData(1, 10);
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
                // toString never returns null, so the emptiness test alone decides whether the
                // dialog opens on the field's current date or on today.
                if (mTvStartDate.getText().toString() != null && !mTvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(mTvStartDate.getText().toString()),
                            mTvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()),
                            mTvStartDate, 0);
                }

            }
        });
        mTvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the start field, but with flag 1 so the picked date goes to
                // mEndTime.
                if (mTvEndDate.getText().toString() != null && !mTvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(mTvEndDate.getText().toString()),
                            mTvEndDate, 1);
                } else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()),
                            mTvEndDate, 1);
                }
            }
        });
    }

    /**
     * Child 0 is the topmost attached row. Its top edge, which is negative when partly scrolled
     * off, becomes the offset, and its adapter position is kept with it.
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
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
     * lastPosition defaults to 0, so before any scroll this simply scrolls to the top.
     */
    private void scrollToPosition() {
        if (recyclerView.getLayoutManager() != null && lastPosition >= 0) {
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }
    //日历dialog
    protected void showDatePickDlg(final View v) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(LimitedConsumeActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                monthOfYear+=1;
                if ( v.getId()==R.id.tv_start_date){
                    mTvStartDate.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                    mStartTime = year + "-" + monthOfYear + "-" + dayOfMonth;
                }
                if ( v.getId()==R.id.tv_end_date) {
                    mTvEndDate.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                    mEndTime = year + "-" + monthOfYear + "-" + dayOfMonth;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.getDatePicker().setCalendarViewShown(false); // 不显示日历视图
        datePickerDialog.getDatePicker().setSpinnersShown(true);

        datePickerDialog.show();
    }

    /**
     * The position indexes the merged list, so rows from every loaded page map to their records.
     */
    @Override
    public void itemClick(int position) {
        mBean = mReportBean.getData().getDataList().get(position);
        // The chosen row's bean is passed to the detail screen under the key "XSXF".
        Intent intent = new Intent(LimitedConsumeActivity.this, LimitedCosumeReportDetailActivity.class);
        intent.putExtra("XSXF", mBean);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollToPosition();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==666){
            String operator = data.getStringExtra("operation");
            String device = data.getStringExtra("device");
            String store = data.getStringExtra("Store");
            String vip=data.getStringExtra("vip");
            String bzxx = data.getStringExtra("et_search_by_bzxx");
            mCreator = operator;
            Device = device;
            mSmGid = store;
            mVipCondition = vip;
            remark = bzxx;
            getGoodsOrderData(1, 10);
        }
    }
    /**
     * Opens the library date picker seeded from dateForString's year, month and day, each passed
     * minus one. The chosen date is written as year-MM-dd with month and day zero-padded, so month
     * 3 and day 7 give "-03-07". Flag 0 stores it in mStartTime and flag 1 in mEndTime. No request
     * is made here; the confirm button must still be pressed.
     */
    private void showDateDialog(List<Integer> dateForString, final TextView view, final int flags){
        com.example.liangmutian.mypicker.DatePickerDialog.Builder builder = new com.example.liangmutian.mypicker.DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new com.example.liangmutian.mypicker.DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) throws ParseException {
                view.setText(date[0] + "-" + (date[1] > 9 ? date[1] : ("0" + date[1])) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]));
                if (flags == 0) { // 点击的是开始日期
                    mStartTime = mTvStartDate.getText().toString();
                    DateTimeUtil.isCurTime(LimitedConsumeActivity.this, mStartTime);
                } else if (flags == 1) { // 点击的是结束日期
                    mEndTime = mTvEndDate.getText().toString();
                    DateTimeUtil.isCurTime(LimitedConsumeActivity.this, mEndTime);
                }
            }
            @Override
            public void onCancel() {
            }
        }).setSelectYear(dateForString.get(0) - 1)
                .setSelectMonth(dateForString.get(1) - 1)
                .setSelectDay(dateForString.get(2) - 1);
        // The created dialog is kept in a field after it is shown.
        dateDialog = builder.create();
        dateDialog.show();
    }
}
