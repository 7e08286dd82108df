/*
 * Shows a paged list of times-consume orders for one store, fetched from the REPORT_TIMES_CONSUME
 * endpoint, plus totals from a second endpoint. getGoodsOrderData builds every query from shared
 * fields: the date range in mStartTime and mEndTime, the filter values returned by
 * TimesScreenActivity, and the store id first read from shared preferences. The date tabs, the
 * custom-range confirm button, the filter result and pull-to-refresh all request page 1, which
 * replaces the list and rebuilds the adapter. Load-more requests the page in mRefreshIndex and
 * appends it to mReportBean. Each successful list response then posts the same parameters to
 * QUERYWOULDORDERSTATIC to fill the two total labels. The scroll position is recorded on scroll
 * state changes and restored in onResume, so returning from the detail screen keeps the place in
 * the list.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.calvalio.android.yunpu.statistics.order.adapter.GoodsRecoderAdapter;
import com.calvalio.android.yunpu.statistics.order.adapter.JiCiOrderAdapter;
import com.calvalio.android.yunpu.statistics.order.bean.QueryOrderBean;
import com.calvalio.android.yunpu.statistics.order.bean.TimesConsumeOrder2Bean;
import com.calvalio.android.yunpu.statistics.order.bean.TimesConsumeOrderBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the item click listener of JiCiOrderAdapter, so a tapped row comes back to itemClick
 * with its adapter position.
 */
public class TimesConsumeActivity extends BaseActivity implements JiCiOrderAdapter.OnItemClickListener {
    /**
     * Name of the SaveScreenStateUtil store; onDestroy blanks four of its keys.
     */
    private final String mFileName = "JC_data";
    private SaveScreenStateUtil mStateUtil;

    private TextView mTvNum;
    private TextView mTvMoney;
    private TextView tvMoney, tvNumber;
    private LinearLayout mLlDateSelector;
    private TextView mTvStartDate;
    private TextView mTvEndDate;
    private String mOrder;
    private String mPhone;
    private String goodsName;
    private String mDevice;
    private String mOperat;
    private String mIdentifyingState;
    /**
     * Store id sent as SM_GID. It is read from shared preferences in onCreate and overwritten by
     * the Store extra when the filter screen returns.
     */
    private String mSmGid;
    private String remark;
    private String employeeName;
    private String mVipCondition;
    private TextView tv_shaixuan;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Next page that load-more will request. It starts at 2 because every fresh query loads page
     * 1, and getGoodsOrderData resets it to 2 whenever page 1 is requested.
     */
    private int mRefreshIndex = 2;
    /**
     * Page count from the last successful response. It stays 0 until one arrives, so load-more
     * requests nothing before the first load succeeds.
     */
    private int mPageTotal;
    /**
     * Date range sent as StartTime and EndTime on every list query; set by the tabs, the confirm
     * button and the date pickers.
     */
    private String mStartTime;
    private String mEndTime;
    private com.calvalio.android.yunpu.statistics.order.adapter.JiCiOrderAdapter jiCiOrderAdapter;
    private TabLayout mTabLayout;
    private TextView yesterday, today, this_week, custom_day;
    private String[] mTabs;
    private Handler mHandler;
    private GoodsRecoderAdapter adapter;
    private TimesConsumeOrderBean.DataBean.DataListBean mBean;
    /**
     * Adapter position and top pixel offset of the first attached row, saved on scroll state
     * changes and used by scrollToPosition in onResume.
     */
    private int lastPosition;
    private int lastOffset;
    private Dialog dateDialog;
    /**
     * Report shown in the list. Each page-1 response replaces it, each load-more response extends
     * its list, and itemClick indexes into it.
     */
    private TimesConsumeOrderBean mReportBean;
    /**
     * True only while a load-more request is in flight. It tells the response handlers whether to
     * append and whether to rewind mRefreshIndex on failure.
     */
    private boolean mIsLoadMore;
    private String VipCard;
    private String memberCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加Activity到堆栈
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_times_consume);
        StatusBarUtil.setStatusBarGradiant(TimesConsumeActivity.this, R.drawable.ysl_main_style);
        //保存页面状态
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        //获取登录存储数据
        mSmGid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");
        // The order matters: initView finds the views that initVariable fills with tabs, and
        // loadData issues the first query. setListener attaches the tab listener only after the
        // default tab was selected, so that selection does not fire a second request.
        initView();
        initVariable();
        loadData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes empty strings for these four keys of the JC_data store when the screen is
        // destroyed.
        mStateUtil.put("Pay", "");
        mStateUtil.put("IdentifyingState", "");
        mStateUtil.put("Device", "");
        mStateUtil.put("Store", "");
    }

    private void initView() {
        tv_shaixuan = findViewById(R.id.tv_shaixuan);
        mRefreshLayout = findViewById(R.id.goods_refresh);
        recyclerView = findViewById(R.id.recycler_view);
        mTabLayout = findViewById(R.id.tab_analysis_good);
        mLlDateSelector = findViewById(R.id.ll_statistics_time_other);
        // The custom date row stays hidden until the custom tab, index 3, is selected.
        mLlDateSelector.setVisibility(View.GONE);
        mTvStartDate = findViewById(R.id.tv_start_date);
        mTvEndDate = findViewById(R.id.tv_end_date);
        mTvNum = findViewById(R.id.tv_goods_sale_num);
        mTvMoney = findViewById(R.id.tv_goods_sale_money);
        tvMoney = findViewById(R.id.tv_sale_money);
        tvNumber = findViewById(R.id.tv_sale_number);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
    }

    private void initVariable() {
        // Tab order fixes the positions the tab listener switches on: 0 yesterday, 1 today, 2 this
        // week, 3 custom.
        mTabs = new String[]{"昨日", "今日", "本周", "自定义"};
        TabLayout.Tab tab = mTabLayout.newTab();
        View yester = LayoutInflater.from(this).inflate(R.layout.tab_yseterday_item, null);
        yesterday = yester.findViewById(R.id.yesterday);
        yesterday.setText(mTabs[0]);
        tab.setCustomView(yester);
        mTabLayout.addTab(tab);
        TabLayout.Tab tab1 = mTabLayout.newTab();
        View today = LayoutInflater.from(this).inflate(R.layout.tab_today_item, null);
        this.today = today.findViewById(R.id.today);
        this.today.setText(mTabs[1]);
        tab1.setCustomView(today);
        mTabLayout.addTab(tab1);
        TabLayout.Tab tab3 = mTabLayout.newTab();
        View this_week = LayoutInflater.from(this).inflate(R.layout.tab_this_week_item, null);
        this.this_week = this_week.findViewById(R.id.this_week);
        this.this_week.setText(mTabs[2]);
        tab3.setCustomView(this_week);
        mTabLayout.addTab(tab3);
        TabLayout.Tab tab5 = mTabLayout.newTab();
        View custom_day = LayoutInflater.from(this).inflate(R.layout.tab_custom_day_item, null);
        this.custom_day = custom_day.findViewById(R.id.custom_day);
        this.custom_day.setText(mTabs[3]);
        tab5.setCustomView(custom_day);
        mTabLayout.addTab(tab5);
        mTabLayout.getTabAt(1).select();//设置默认为 今日
        // Done by hand because the tab listener is not attached yet, so selecting tab 1 above
        // neither recolours it nor loads data; loadData makes the request.
        this.today.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Posts one page of the report query built from the current filter and date fields. pageIndex
     * 1 means a fresh query and sets mRefreshIndex back to 2. The response replaces the list
     * unless mIsLoadMore is set, in which case it is appended.
     */
    private void getGoodsOrderData(final int pageIndex, int pageSize) {
        CommonLogUtils.e("zxxx","getGoodsOrderData----------0");
        if (pageIndex == 1) {
            mRefreshIndex = 2;
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        // Card name is only sent when non-null and non-empty; the other filters below are put
        // whatever their value.
        if (mVipCondition != null && !(mVipCondition.equals(""))) {
            params.put("VIP_CardName", mVipCondition);
        }
        params.put("WO_OrderCode", mOrder);
        params.put("VIP_Phone", mPhone);
        params.put("Goods", goodsName);
        // SM_Name is always sent empty; the store is chosen through SM_GID.
        params.put("SM_Name", "");
        params.put("Device", mDevice);
        params.put("WO_Creator", mOperat);
        params.put("Status", mIdentifyingState);
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
        params.put("SM_GID", mSmGid);
        params.put("Remark", remark);
        params.put("CO_EMName", employeeName);

        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CommonLogUtils.e("zxxx","getGoodsOrderData----------1");
                TimesConsumeOrderBean responseBean = com.calvalio.android.yunpu.utils.CommonFun.JsonToObj(responseString, TimesConsumeOrderBean.class);
                CommonLogUtils.e("zxxx","getGoodsOrderData----------2");
                // Load-more responses are appended: a new list holds the old rows followed by the
                // new page and is set on the existing bean. Example: 10 rows held plus a 10-row
                // page 2 gives 20 rows. The page total read below therefore still comes from the
                // bean the list started with. Any other response replaces mReportBean outright.
                if (mReportBean != null && mIsLoadMore) {
                    List<TimesConsumeOrderBean.DataBean.DataListBean> dataList = new ArrayList<>();
                    dataList.addAll(mReportBean.getData().getDataList());
                    dataList.addAll(responseBean.getData().getDataList());
                    mReportBean.getData().setDataList(dataList);
                } else {
                    mReportBean = responseBean;
                }

                if (mReportBean != null) {
                    mPageTotal = mReportBean.getData().getPageTotal();
                }
                CommonLogUtils.e("zxxx","getGoodsOrderData----------3");
                // Totals are requested only after a successful list load, and with the same
                // parameters, PageIndex and PageSize included.
                getGoodsOrderData2(params);
                updateView(pageIndex);
                // Both finish calls run, whichever gesture started the request.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // Cleared after every response, so the next response replaces the list
                // unless onLoadMore sets the flag again.
                mIsLoadMore = false;
                CommonLogUtils.e("zxxx","getGoodsOrderData----------4");
            }

            @Override
            public void onFailure(String error) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                if (mIsLoadMore) {
                    // A failed load-more rewinds mRefreshIndex, which onLoadMore already advanced,
                    // to the page that failed, so the next pull retries it. Example: page 3 fails
                    // after the index moved to 4, and it is set back to 3.
                    mRefreshIndex = pageIndex;
                }
                mIsLoadMore = false;
                CustomToast.makeText(TimesConsumeActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(TimesConsumeActivity.this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.REPORT_TIMES_CONSUME, params, callBack);
    }

    /**
     * Fills the two total labels from the statistics endpoint, using the parameters of the list
     * request that just succeeded. It does not touch the list or the paging state.
     */
    private void getGoodsOrderData2(RequestParams params) {
        CommonLogUtils.e("zxxx","getGoodsOrderData2----------0");

        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                TimesConsumeOrder2Bean bean = CommonFun.JsonToObj(responseString, TimesConsumeOrder2Bean.class);
                tvMoney.setText("" + bean.getData().getTotalNum());
                tvNumber.setText("" + bean.getData().getAmount());
            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(TimesConsumeActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(TimesConsumeActivity.this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.QUERYWOULDORDERSTATIC, params, callBack);
    }

    /**
     * Page 1, or no adapter yet, creates a new adapter over mReportBean, which also puts the list
     * back at its top. Later pages hand the merged bean to the existing adapter and redraw.
     */
    private void updateView(int pageIndex) {
        if (jiCiOrderAdapter != null && pageIndex != 1) {
            jiCiOrderAdapter.setParam(mReportBean);
            jiCiOrderAdapter.notifyDataSetChanged();
        } else {
            jiCiOrderAdapter = new JiCiOrderAdapter(this, mReportBean, this);
            recyclerView.setAdapter(jiCiOrderAdapter);
        }
    }

    /**
     * Posts the given parameters to QUERY_ORDER, then puts Monetary in tvNumber and DiscountMoney
     * in tvMoney. Unlike the other two requests, it sets no loading animation.
     */
    private void getQueryOrderDate(RequestParams params) {
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                QueryOrderBean mRecentOrderBean = com.calvalio.android.yunpu.utils.CommonFun.JsonToObj(responseString, QueryOrderBean.class);
                tvNumber.setText("" + mRecentOrderBean.getData().getMonetary());
                tvMoney.setText("" + mRecentOrderBean.getData().getDiscountMoney());
            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(TimesConsumeActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        };
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.QUERY_ORDER, params, callBack);
    }

    /**
     * Initial query: today's range, page 1 of 10 rows, matching the today tab selected in
     * initVariable.
     */
    private void loadData() {
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        getGoodsOrderData(1, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested. Any screen finishing with 777 has its extras applied as
        // filters.
        if (resultCode == 777) {
            String vipCondition = data.getStringExtra("vip");
            String pay = data.getStringExtra("oilname");
            String order = data.getStringExtra("order");
            String phone = data.getStringExtra("phone");
            String goodsname = data.getStringExtra("et_search_by_spxx");
            String device = data.getStringExtra("device");
            String operation = data.getStringExtra("operation");
            String identifyingState = data.getStringExtra("IdentifyingState");
            String Store = data.getStringExtra("Store");
            String bzxx = data.getStringExtra("et_search_bzxx");
            String tcyg = data.getStringExtra("et_search_tcyg");
            // Every filter field is overwritten, so an extra missing from the result sets that
            // filter to null; mSmGid takes the returned store.
            mVipCondition = vipCondition;
            mOrder = order;
            mPhone = phone;
            goodsName = goodsname;
            mDevice = device;
            mOperat = operation;
            mIdentifyingState = identifyingState;
            mSmGid = Store;
            remark = bzxx;
            employeeName = tcyg;
            // mIsLoadMore is false here, so the page-1 response replaces the list.
            getGoodsOrderData(1, 10);
        }
    }

    private void setListener() {
        tv_shaixuan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current card value and store to the filter screen; its result arrives
                // in onActivityResult.
                Intent intent = new Intent(TimesConsumeActivity.this, TimesScreenActivity.class);
                intent.putExtra("vipcard", VipCard);
                intent.putExtra("Store", mSmGid);
                startActivityForResult(intent, 666);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull restarts paging. getGoodsOrderData already sets mRefreshIndex to 2 for
                // page 1, and the next line sets it again.
                getGoodsOrderData(1, 10);
                mRefreshIndex = 2;
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the next page only while it is within mPageTotal. Example: with 3 pages
                // and page 1 shown, two pulls request pages 2 and 3. A third pull finds index 4 >
                // 3 and just closes the footer after 1000 ms.
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    getGoodsOrderData(mRefreshIndex, 10);
                    // Incremented as soon as the request is issued, before its response, so the
                    // failure handler has to rewind it.
                    mRefreshIndex++;
                } else {
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records the position on each scroll state change, so the last value before
                // leaving the screen is what onResume restores.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });

        findViewById(R.id.tv_analysis_good_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TimesConsumeActivity.this.finish();
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order tabs were added in initVariable. Each date tab turns
                // itself white and the other three dark, sets the range, hides the custom row and
                // reloads page 1.
                int position = tab.getPosition();
                switch (position) {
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
                        // The custom tab only shows the date row. No request is made here; the
                        // confirm button issues it.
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


        findViewById(R.id.btn_date_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String start = mTvStartDate.getText().toString();
                String end = mTvEndDate.getText().toString();
                // Both empty checks run before returning, so with neither date chosen both toasts
                // are shown.
                if (start.isEmpty()) {
                    CustomToast.makeText(TimesConsumeActivity.this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
                }
                if (end.isEmpty()) {
                    CustomToast.makeText(TimesConsumeActivity.this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
                }
                if (start.isEmpty() || end.isEmpty()) return;
                // Each date must pass DateTimeUtil.isCurTime, then the pair must pass isOverTime,
                // before the range is applied and page 1 is loaded. A ParseException is only
                // printed, and no request is made.
                if (!DateTimeUtil.isCurTime(TimesConsumeActivity.this, start)) return;
                if (!DateTimeUtil.isCurTime(TimesConsumeActivity.this, end)) return;
                try {
                    if (DateTimeUtil.isOverTime(TimesConsumeActivity.this, start, end)) {
                        mStartTime = start;
                        mEndTime = end;
                        getGoodsOrderData(1, 10);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        mTvStartDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeds the picker with the date already shown, or with today's date when the
                // field is empty; flag 0 marks the start field.
                if (mTvStartDate.getText().toString() != null && !mTvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString("" + mTvStartDate.getText().toString()), mTvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString("" + DateTimeUtil.getNowDate()), mTvStartDate, 0);
                }
            }
        });

        mTvEndDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start field, with flag 1 marking the end field.
                if (mTvEndDate.getText().toString() != null && !mTvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString("" + mTvEndDate.getText().toString()), mTvEndDate, 1);
                } else {
                    showDateDialog(DateUtil.getDateForString("" + DateTimeUtil.getNowDate()), mTvEndDate, 1);
                }
            }
        });
    }


    /**
     * getChildAt(0) is the first attached child of the layout manager, taken as the top row. Its
     * top is negative when the row is partly scrolled off. Nothing is recorded while the list has
     * no children.
     */
    private void getPositionAndOffset() {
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

    //让布局滚动到出去前的位置
    private void scrollToPosition() {
        // Restores the saved row and pixel offset. lastPosition starts at 0, so before any scroll
        // this goes to the top.
        if (recyclerView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    /**
     * Platform date picker variant. The month it reports is zero-based, hence the +1, and the text
     * is not zero-padded, so the third month on its fifth day gives year-3-5. Dates after the
     * current time cannot be picked. It writes both the label and the range field of the view it
     * was opened for.
     */
    protected void showDatePickDlg(final View v) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker dp, int year, int month, int dayofMonth) {
                month = month + 1;
                if (v.getId() == R.id.tv_start_date) {
                    mTvStartDate.setText(year + "-" + month + "-" + dayofMonth);
                    mStartTime = year + "-" + month + "-" + dayofMonth;
                }
                if (v.getId() == R.id.tv_end_date) {
                    mTvEndDate.setText(year + "-" + month + "-" + dayofMonth);
                    mEndTime = year + "-" + month + "-" + dayofMonth;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.getDatePicker().setSpinnersShown(true);
        dialog.show();
    }

    @Override
    public void itemClick(int position) {
        // The position indexes the list held in mReportBean, the same merged list the adapter was
        // given.
        mBean = mReportBean.getData().getDataList().get(position);
        Intent intent = new Intent(this, TimesConsumeDetailActivity.class);
        intent.putExtra("times", mBean);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first included, to return to the row saved before the detail
        // screen opened.
        scrollToPosition();
    }


    /**
     * Custom picker dialog for one of the two date labels; flags 0 targets the start date and 1
     * the end date.
     */
    private void showDateDialog(List<Integer> date, TextView textView, int flags) {
        com.example.liangmutian.mypicker.DatePickerDialog.Builder builder = new com.example.liangmutian.mypicker.DatePickerDialog.Builder(TimesConsumeActivity.this);
        builder.setOnDateSelectedListener(new com.example.liangmutian.mypicker.DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) throws ParseException {
                // Month and day are zero-padded: month 3 becomes 03 and day 12 stays 12.
                textView.setText(date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]));
                //标识 0 代表 开始时间 ； 1 代表 结束时间
                if (flags == 0) {
                    // The range field takes the new date at once, before the confirm button is
                    // pressed, so a load-more issued in the meantime already uses it.
                    mStartTime = mTvStartDate.getText().toString();
                    DateTimeUtil.isCurTime(TimesConsumeActivity.this, mStartTime);
                }else if(flags == 1){
                    mEndTime = mTvEndDate.getText().toString();
                    DateTimeUtil.isCurTime(TimesConsumeActivity.this, mEndTime);
                }
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(date.get(0) - 1)
                .setSelectMonth(date.get(1) - 1)
                .setSelectDay(date.get(2) - 1);
        // Each call builds and shows a new dialog and keeps it in dateDialog.
        dateDialog = builder.create();
        dateDialog.show();
    }
}
