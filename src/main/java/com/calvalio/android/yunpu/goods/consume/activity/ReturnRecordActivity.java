/*
 * Shows a paged list of return records for one store over a chosen date range, and opens the
 * detail screen for a tapped record. Every fetch goes through getReport, which posts the date
 * range and filter fields to the return-record endpoint. The response either replaces mReportBean
 * or, during load-more, is appended to its list, and updateView then rebinds or refreshes the
 * adapter. The preset tabs, the custom-range confirm button, pull-to-refresh and the filter
 * screen's result all fetch page 1, while load-more walks mRefreshIndex up to the page total. The
 * first visible row's position is saved as the list scrolls and restored in onResume.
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
import com.calvalio.android.yunpu.goods.consume.adapter.ReturnRecordAdapter;
import com.calvalio.android.yunpu.goods.consume.bean.ReturnRecordBean;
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
 * Also serves as the adapter's row click listener, so each tap arrives in itemClick with the row's
 * index in the merged list.
 */
public class ReturnRecordActivity extends BaseActivity implements ReturnRecordAdapter.OnItemClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    private ReturnRecordAdapter adapter;
    /**
     * Adapter position and pixel offset of the top row, saved by the scroll listener and restored
     * in onResume. Both start at 0, so an unscrolled list restores to its top.
     */
    private int lastPosition;
    private int lastOffset;
    private TabLayout mTabLayout;
    private String[] mTabs;
    private LinearLayout mLlDateSelector;
    private TextView mTvStartDate;
    private TextView mTvEndDate;
    private TextView mTvNum;
    private TextView mTvMoney;
    private String mStartTime;
    private String mEndTime;
    /**
     * Holds every row shown so far: a page-1 response replaces it, and later pages extend its
     * list.
     */
    private ReturnRecordBean mReportBean;
    /**
     * Page count from the latest merged bean; load-more stops once mRefreshIndex exceeds it.
     */
    private double mPageTotal;
    /**
     * Next page that load-more will request. Page 1 is always the first fetch, so this starts at 2
     * and is reset to 2 whenever page 1 is requested.
     */
    private int mRefreshIndex = 2;
    /**
     * True only between a load-more request and its response; it tells onSuccess to append instead
     * of replace.
     */
    private boolean mIsLoadMore;
    private TextView custom_day;
    private String mVipCondition;
    private String mIdentifyingState;
    private String mPayWayCode;
    private String mDevice;
    /**
     * Store id sent as SM_GID. It is read from shared preferences at start and overwritten by the
     * filter screen's Store extra.
     */
    private String mSmGid;
    private String mOperat;
    private ReturnRecordBean.Data.DataList mBean;
    private TextView tv_shaixuan;
    private TextView tvMoney;
    private TextView tvNumber;
    private RelativeLayout rlFilterLayout;
    private String mBig;
    private String mSmall;
    private Dialog dateDialog;
    private String sPxx;
    private String jineDayu;
    private String jineXiaoyu;
    private String mOrder;
    private String bZxx;
    private String tCyg;
    private String memberCard;
    private String VipCard;
    private TextView yesterday;
    private TextView today;
    private TextView this_week;
    private Handler mHandler;
    private SaveScreenStateUtil mStateUtil;
    /**
     * Name of the SaveScreenStateUtil store whose filter entries onDestroy blanks.
     */
    private final String mFileName = "GO_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_return_record);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        mSmGid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");
        initView();
        initVariable();
        loadData();
        setListener();
    }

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
        tvMoney = findViewById(R.id.tv_sale_money);
        tvNumber = findViewById(R.id.tv_sale_number);
        rlFilterLayout = findViewById(R.id.rl_filter_stock);
        LinearLayoutManager manager = new LinearLayoutManager(this); //一维
        manager.setOrientation(LinearLayoutManager.VERTICAL); //纵向
        recyclerView.setLayoutManager(manager);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
    }

    private void initVariable() {
        // The order of these labels fixes the positions 0 to 3 that onTabSelected switches on.
        mTabs = new String[]{"昨日", "今日", "本周", "自定义"};
        TabLayout.Tab tabAt = mTabLayout.newTab();
        View view = LayoutInflater.from(this).inflate(R.layout.tab_yseterday_item, null);
        yesterday = view.findViewById(R.id.yesterday);
        yesterday.setText(mTabs[0]);
        tabAt.setCustomView(view);
        mTabLayout.addTab(tabAt);
        TabLayout.Tab tabAt1 = mTabLayout.newTab();
        View view1 = LayoutInflater.from(this).inflate(R.layout.tab_today_item, null);
        today = view1.findViewById(R.id.today);
        today.setText(mTabs[1]);
        tabAt1.setCustomView(view1);
        mTabLayout.addTab(tabAt1);
        TabLayout.Tab tabAt2 = mTabLayout.newTab();
        View view2 = LayoutInflater.from(this).inflate(R.layout.tab_this_week_item, null);
        this_week = view2.findViewById(R.id.this_week);
        this_week.setText(mTabs[2]);
        tabAt2.setCustomView(view2);
        mTabLayout.addTab(tabAt2);
        TabLayout.Tab tabAt3 = mTabLayout.newTab();
        View view3 = LayoutInflater.from(this).inflate(R.layout.tab_custom_day_item, null);
        custom_day = view3.findViewById(R.id.custom_day);
        custom_day.setText(mTabs[3]);
        tabAt3.setCustomView(view3);
        mTabLayout.addTab(tabAt3);
        // The tab listener is attached later in setListener, so this selection triggers no fetch
        // and today's text colour is set by hand below. loadData does the initial fetch for today.
        mTabLayout.getTabAt(1).select();
        today.setTextColor(getResources().getColor(R.color.white));
        // Only message 0 is matched, and it does nothing. Returning false lets the Handler's own
        // handleMessage run as well.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                switch (message.what) {
                    case 0:
                        break;
                }
                return false;
            }
        });
    }

    private void getReport( final int PageIndex, int PageSize) {
        // Any page-1 request restarts paging, so the next load-more asks for page 2.
        if (PageIndex == 1) {
            mRefreshIndex = 2;
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        params.put("OrderCode", mOrder);
        params.put("ReturnWay", mPayWayCode);
        params.put("SM_GID", mSmGid);
        params.put("VIPInfo", mVipCondition);
        // The times are appended so the range covers whole days. The yesterday tab, for example,
        // passes the same day twice, which spans it from 00:00:00 to 23:59:59.
        params.put("StartTime", mStartTime + " 00:00:00");
        params.put("EndTime", mEndTime + " 23:59:59");
        params.put("Operator", mOperat);
        params.put("Device", mDevice);
        params.put("Remark", bZxx);
        params.put("ReturnCode", sPxx);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ReturnRecordBean returnRecordBean = CommonFun.JsonToObj(responseString, ReturnRecordBean.class);
                // The first response always answers a page-1 request, because load-more needs a
                // page total from an earlier response. So updateView below replaces this adapter
                // with one bound to the new data.
                if (adapter == null) {
                    adapter = new ReturnRecordAdapter(ReturnRecordActivity.this, mReportBean, ReturnRecordActivity.this);
                    recyclerView.setAdapter(adapter);
                }
                // Example: page 1 holds 20 rows, and a load-more of page 2 copies those 20 into a
                // fresh list and adds the next 20, giving 40 rows.
                if (mReportBean == null || !mIsLoadMore) {
                    mReportBean = returnRecordBean;
                } else {
                    List<ReturnRecordBean.Data.DataList> dataList = new ArrayList<>();
                    dataList.addAll(mReportBean.getData().getDataList());
                    dataList.addAll(returnRecordBean.getData().getDataList());
                    mReportBean.getData().setDataList(dataList);
                }
                // During load-more this keeps page 1's total, since only the list inside the first
                // bean is swapped.
                mPageTotal = mReportBean.getData().getPageTotal();
                updateView(PageIndex);
                // Both finish calls run whichever gesture started the request, so neither the
                // refresh header nor the load-more footer keeps spinning.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // Cleared after every response, successful or not.
                mIsLoadMore = false;
            }

            // On failure mReportBean and the shown list stay as they were; only the message is
            // shown and the indicators are stopped.
            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(ReturnRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mIsLoadMore = false;
            }
        };
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GETRETURNORDERRECORD, params, callBack);
    }

    /**
     * type is the page index. Page 1 binds a fresh adapter to the replaced bean, while later pages
     * hand the merged bean to the existing adapter and notify it of the change.
     */
    private void updateView(int type) {
        if (adapter == null) {
            adapter = new ReturnRecordAdapter(this, mReportBean, this);
            recyclerView.setAdapter(adapter);
        } else if (type == 1) {
            adapter = new ReturnRecordAdapter(this, mReportBean, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setParm(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    private void loadData() {
        // The first fetch covers today only, matching tab 1 selected in initVariable.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        getReport( 1, 20);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // A pull fetches page 1 with mIsLoadMore false, so any appended pages are dropped from
            // the list.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getReport(1, 20);
                mRefreshIndex = 2;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example with a page total of 3: index 2 fetches page 2 and becomes 3, then index
                // 3 fetches page 3 and becomes 4. The next pull finds 4 > 3, so the footer just
                // closes after 1000 ms.
                if (mRefreshIndex <= mPageTotal) {
                    // Set before the call so that onSuccess appends this page.
                    mIsLoadMore = true;
                    getReport(mRefreshIndex,20);
                    mRefreshIndex++;
                } else {
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
        rlFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter screen receives the current store and the vipcard extra and is
                // started with code 666. onActivityResult reacts to a result code of 666.
                Intent intent = new Intent(ReturnRecordActivity.this, ReturnRecordScreenfActivity.class);
                intent.putExtra("vipcard", VipCard);
                intent.putExtra("Store", mSmGid);
                ReturnRecordActivity.this.startActivityForResult(intent, 666);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The position is saved at each scroll state change, including when scrolling
                // settles, so onResume returns to the last resting place.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });
        findViewById(R.id.tv_analysis_good_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //销毁活动
                finish();
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Positions follow the tab order set in initVariable. Tabs 0 to 2 set a fixed
                // range and fetch page 1; tab 3 only reveals the date selector.
                switch (position) {
                    case 0:
                        yesterday.setTextColor(getResources().getColor(R.color.white));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        // Both ends use yesterday's date, and getReport widens it to the whole
                        // day.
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
                        // Uses the first and last day of the current week as DateTimeUtil computes
                        // them.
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
                        // There is no fetch here. mStartTime and mEndTime keep the previous tab's
                        // range until the confirm button accepts new dates.
                        mLlDateSelector.setVisibility(View.VISIBLE);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected triggers no fetch and no colour change.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        findViewById(R.id.btn_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String startTime = mTvStartDate.getText().toString();
                String endTime = mTvEndDate.getText().toString();
                // The fields are overwritten only after every check passes. A later load-more keeps
                // the last accepted range when this click fetches nothing.
                // The two checks are independent. Both toasts show when both dates are empty.
                if (startTime.isEmpty()) {
                    CustomToast.makeText(ReturnRecordActivity.this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
                }
                if (endTime.isEmpty()) {
                    CustomToast.makeText(ReturnRecordActivity.this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
                }

                if (!startTime.isEmpty() && !endTime.isEmpty()) {
                    // If isCurTime rejects either date, the click ends here with no fetch and no
                    // message from this class.
                    if (!DateTimeUtil.isCurTime(ReturnRecordActivity.this, startTime)) {
                    } else {
                        if (!DateTimeUtil.isCurTime(ReturnRecordActivity.this, endTime)) {
                        } else {
                            try {
                                // isOverTime decides whether the pair is accepted. A
                                // ParseException from it is only printed, and the range stays as
                                // it was.
                                if (DateTimeUtil.isOverTime(ReturnRecordActivity.this, startTime, endTime)) {
                                    mStartTime = startTime;
                                    mEndTime = endTime;
                                    getReport(1, 20);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
        mTvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the date already shown, or on today's date when the field is
                // empty. Flag 0 marks the start field.
                if (mTvStartDate.getText().toString() != null && !mTvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(mTvStartDate.getText().toString()), mTvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvStartDate, 0);
                }
            }
        });
        mTvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works like the start field, but flag 1 marks the end date.
                if (mTvEndDate.getText().toString() != null && !mTvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(mTvEndDate.getText().toString()), mTvEndDate, 1);
                } else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvEndDate, 1);
                }
            }
        });
    }

    /**
     * Child 0 is the topmost attached row. getTop is its pixel offset from the list's top,
     * negative when the row is partly scrolled off, and getPosition is its adapter index.
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager(); //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        // An empty list has no child, so the previously saved values stay.
        if (topView != null) {
            lastOffset = topView.getTop();  //获取与该view的顶部的偏移量
            lastPosition = layoutManager.getPosition(topView); // 得到该View的数组位置
        }
    }

    //让布局跳转到上次刷新的位置
    private void scrollToPosition() {
        // Puts the saved row at the saved offset. For example, position 12 with offset -30 shows
        // row 12 with 30 pixels hidden above the top.
        if (recyclerView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    /**
     * Unlike showDateDialog, this writes unpadded dates, so month 3 day 5 ends in -3-5. It stores
     * them straight into mStartTime or mEndTime without the confirm checks.
     */
    protected void showDatePickDlg(final View v) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months run from 0 to 11, hence the added one.
                int month = monthOfYear + 1;
                if (v.getId() == R.id.tv_start_date) {
                    mTvStartDate.setText(year + "-" + month + "-" + dayOfMonth); //把日期显示在输入框上
                    mStartTime = year + "-" + month + "-" + dayOfMonth;
                }
                if (v.getId() == R.id.tv_end_date) {
                    mTvEndDate.setText(year + "-" + month + "-" + dayOfMonth); //把日期显示在输入框上
                    mEndTime = year + "-" + month + "-" + dayOfMonth;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be picked, and the picker opens on today.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.show();
    }

    @Override
    public void itemClick(int position) {
        // position indexes the merged list, so rows from appended pages resolve as well. The row
        // is sent as the goods extra, which the Intent accepts because the row type is
        // Serializable or Parcelable.
        mBean = mReportBean.getData().getDataList().get(position);
        Intent intent = new Intent(ReturnRecordActivity.this, ReturnRecordDetailActivity.class);
        intent.putExtra("goods", mBean);
        ReturnRecordActivity.this.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the position saved by the scroll listener, for example after returning from the
        // detail screen.
        scrollToPosition();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, selects this branch. An extra that is absent
        // reads as null, which clears the matching filter field.
        if (resultCode == 666) {
            String vipMemberCondition = data.getStringExtra("Name");
            String identificationStatus = data.getStringExtra("oilname");
            String orderCode = data.getStringExtra("Order");
            String bigClass = data.getStringExtra("Big");
            String smallclass = data.getStringExtra("Small");
            String see_sp = data.getStringExtra("et_search_by_spxx");
            String jinewenhenGt = data.getStringExtra("et_jine_dayu");
            String jinewenhenLt = data.getStringExtra("et_jine_xiaoyu");
            String PayWayCode = data.getStringExtra("Pay");
            String nextStep = data.getStringExtra("Device");
            String CashierCode = data.getStringExtra("Opreat");
            String IdentifyingState = data.getStringExtra("IdentifyingState");
            String SM_GID = data.getStringExtra("Store");
            String Remark = data.getStringExtra("et_search_bzxx");
            String comment = data.getStringExtra("et_search_tcyg");
            // getReport sends the VIP condition, order code, pay way, device, operator, store,
            // remark and spxx text from these fields.
            mVipCondition = vipMemberCondition;
            mOrder = orderCode;
            mBig = bigClass;
            mSmall = smallclass;
            sPxx = see_sp;
            jineDayu = jinewenhenGt;
            jineXiaoyu = jinewenhenLt;
            mPayWayCode = PayWayCode;
            mDevice = nextStep;
            mOperat = CashierCode;
            mIdentifyingState = IdentifyingState; //标识状态
            // The store chosen in the filter replaces the one from shared preferences, for later
            // fetches and for the next filter launch.
            mSmGid = SM_GID;
            bZxx = Remark;
            tCyg = comment;
            // Fetches page 1 with mIsLoadMore false, so the filtered result replaces the whole
            // list.
            getReport(1, 20);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks, in the GO_data store, the entries under four of the keys that onActivityResult
        // reads as extras.
        mStateUtil.put("Pay", "");
        mStateUtil.put("IdentifyingState", "");
        mStateUtil.put("Device", "");
        mStateUtil.put("Store", "");
    }

    /**
     * dateList holds year, month and day as parsed by DateUtil, and each is passed to the builder
     * less one. The chosen date is written into mTextView.
     */
    private void showDateDialog(List<Integer> dateList, final TextView mTextView, final int flags) {
        com.example.liangmutian.mypicker.DatePickerDialog.Builder builder = new com.example.liangmutian.mypicker.DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new com.example.liangmutian.mypicker.DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] year_month_day) throws ParseException {
                // A month or day below 10 gets a leading zero, so month 3 and day 15 are written
                // as -03-15.
                mTextView.setText(year_month_day[0] + "-" + (year_month_day[1] > 9 ? year_month_day[1] : ("0" + year_month_day[1]))
                        + "-" + (year_month_day[2] > 9 ? year_month_day[2] : ("0" + year_month_day[2])));
                // Flag 0 checks the start date and flag 1 the end date. The isCurTime results are
                // not used here; the confirm button checks both dates again and stores them.
                if (flags == 0) {
                    DateTimeUtil.isCurTime(ReturnRecordActivity.this, mTvStartDate.getText().toString());
                } else if (flags == 1) {
                    DateTimeUtil.isCurTime(ReturnRecordActivity.this, mTvEndDate.getText().toString());
                }
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(dateList.get(0) - 1)
                .setSelectMonth(dateList.get(1) - 1)
                .setSelectDay(dateList.get(2) - 1);
        // Each tap builds a new dialog, and dateDialog keeps only the latest one.
        dateDialog = builder.create();
        dateDialog.show();
    }
}
