/*
 * Shows a paged list of goods-consumption orders (type code SPXF) for one date range and store,
 * with a summary row, and lets the user open an order's detail. The range comes from four tabs
 * (yesterday, today, this week, custom dates). The other filters come back from
 * GoodsScreenActivity through onActivityResult, and every change of range or filter reloads from
 * page 1 via getGoodsOrderData. Each successful list response triggers a second request with the
 * same parameters for the summary totals, then rebuilds or refreshes the adapter. Pull-to-refresh
 * reloads page 1, load-more appends the next page, and the scroll position is recorded while
 * scrolling and restored in onResume.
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
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.statistics.order.adapter.GoodsRecoderAdapter;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderReportBean;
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
 * 商品消费
 */
public class GoodConsumeActivity extends BaseActivity implements GoodsRecoderAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private GoodsRecoderAdapter adapter;
    private TextView mTvMoney;
    private TextView mTvNum;
    private TextView mTvStartDate;
    private TextView mTvEndDate;
    private LinearLayout mLlDateSelector;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Next page number that load-more will request. Every fresh query loads page 1, so this starts
     * at 2 and is set back to 2 whenever page 1 is requested.
     */
    private int mRefreshIndex = 2;
    /**
     * Page count taken from the latest response; load-more stops sending requests once
     * mRefreshIndex goes past it.
     */
    private int mPageTotal;
    /**
     * Set just before a load-more request so that onSuccess appends the new rows instead of
     * replacing them. It is cleared after every response, success or failure.
     */
    private boolean mIsLoadMore;
    private TabLayout mTabLayout;
    private String[] mTabs;
    private Handler mHandler;
    private Dialog dateDialog;//选择日期的dialog
    private TextView yesterday;
    private TextView today;
    private TextView this_week;
    private TextView custom_day;
    private TextView tv_shaixuan;
    private TextView tvMoney;
    private TextView tvNumber;
    private TextView tv_title;
    private GoodsOrderReportBean.DataBean.DataListBean mBean;
    /**
     * Holds every row loaded so far for the current query; the adapter is built from it and
     * itemClick indexes into its list.
     */
    private GoodsOrderReportBean mReportBean;
    /**
     * First visible adapter position and its top offset in pixels. They are written while
     * scrolling and replayed in onResume, and both start at 0.
     */
    private int lastPosition, lastOffset;
    private String memberCard;
    /**
     * Start and end days as date strings. The request appends 00:00:00 to the start and 23:59:59
     * to the end, so both days are covered in full.
     */
    private String mStartTime;
    private String mEndTime;
    private String mVipCondition;//会员卡类型
    private String mOrder;//单据编号
    private String mBig;//金额大于
    private String mSmall;//金额小于
    private String sPxx;//商品信息
    private String jineDayu;//商品金额
    private String jineXiaoyu;//商品金额
    private String VipCard;//会员卡号
    private String mPayWayCode;//支付方式
    private String mDevice;//设备
    private String mOperat;//操作员
    private String mIdentifyingState;//状态
    private String mSmGid;//门店
    private String bZxx;//备注信息
    private String tCyg;//提成员工
    private SaveScreenStateUtil mStateUtil;
    /**
     * Preference file that the filter state is kept in; onDestroy blanks four of its keys.
     */
    private final String mFileName = "GO_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_good_consume);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        //保存筛选条件
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        // The store filter starts from the saved StoreGid, or from an empty string if none is
        // stored.
        mSmGid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");
        // Views are bound before the tabs are built, and the first load runs before any listener
        // is attached. Because of this order, selecting the Today tab in initVariable does not
        // fire a second request.
        initView();
        initVariable();
        loadData();
        setListener();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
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
        //设置RecycleView的布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));

        // When the isQcmrZyb flag is set, the screen is titled as cashier billing and both
        // requests below go to the cashier endpoints instead.
        if (MyApplication.isQcmrZyb) {
            tv_title.setText("收银开单");
        }
    }

    private void initVariable() {
        // Tab order matters: positions 0 to 3 here are the cases handled in onTabSelected.
        mTabs = new String[]{"昨日", "今日", "本周", "自定义"};
        TabLayout.Tab tab = mTabLayout.newTab();
        View view = LayoutInflater.from(this).inflate(R.layout.tab_yseterday_item, null);
        yesterday = view.findViewById(R.id.yesterday);
        yesterday.setText(mTabs[0]);
        tab.setCustomView(view);
        mTabLayout.addTab(tab);
        tab = mTabLayout.newTab();
        view = LayoutInflater.from(this).inflate(R.layout.tab_today_item, null);
        today = view.findViewById(R.id.today);
        today.setText(mTabs[1]);
        tab.setCustomView(view);
        mTabLayout.addTab(tab);
        tab = mTabLayout.newTab();
        view = LayoutInflater.from(this).inflate(R.layout.tab_this_week_item, null);
        this_week = view.findViewById(R.id.this_week);
        this_week.setText(mTabs[2]);
        tab.setCustomView(view);
        mTabLayout.addTab(tab);
        tab = mTabLayout.newTab();
        view = LayoutInflater.from(this).inflate(R.layout.tab_custom_day_item, null);
        custom_day = view.findViewById(R.id.custom_day);
        custom_day.setText(mTabs[3]);
        tab.setCustomView(view);
        mTabLayout.addTab(tab);
        // Today is selected while no tab listener exists yet. Its highlight is therefore set by
        // hand here, and loadData performs the matching request.
        mTabLayout.getTabAt(1).select();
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
     * Builds one list request from the current date range and filters and posts it. mPageIndex is
     * 1 for a fresh query and the load-more page otherwise.
     */
    private void getGoodsOrderData(final int mPageIndex, int mPageSize) {
        // Any page-1 request starts a new query, so the next load-more must ask for page 2 again.
        if (mPageIndex == 1) {
            mRefreshIndex = 2;
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", mPageIndex);                    //页索引
        params.put("PageSize", mPageSize);                //页大小
        params.put("CO_OrderCode", mOrder);//单据编号
        params.put("CO_GtMonetary", mBig);//金额大于
        params.put("CO_LessMonetary", mSmall);//金额小于
        params.put("GoodsInfo", sPxx);//商品信息
        params.put("PM_UnitPriceMin", jineDayu);//商品金额
        params.put("PM_UnitPriceMax", jineXiaoyu);//商品金额
        params.put("VIP_CardName", mVipCondition);//会员卡类型
        // The card number is sent only when it is present; the other filters are put as they
        // stand.
        if (memberCard != null && !memberCard.equals("")) {
            params.put("VIP_Card", memberCard);              //会员卡号
        }
        params.put("CO_WayCode", mPayWayCode);//支付方式

        params.put("CO_TypeCode", "SPXF");
        params.put("DeviceType", mDevice);//设备
        params.put("Operator", mOperat);//操作员

        // For example, start and end set to the same day D give D 00:00:00 to D 23:59:59, which is
        // one full day.
        params.put("CO_StartUpdateTime", mStartTime + " 00:00:00");
        params.put("CO_EndUpdateTime", mEndTime + " 23:59:59");

        params.put("SM_GID", mSmGid);//门店
        params.put("IdentifyingState", mIdentifyingState);//状态
        params.put("Remark", bZxx);//备注信息
        params.put("CO_EMName", tCyg);//提成员工
        CallBack mGetGoodsData = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GoodsOrderReportBean bean = CommonFun.JsonToObj(responseString, GoodsOrderReportBean.class);
                // Rows are appended only when this response answers a load-more. A new list of the
                // old rows plus the new page is set back on the existing bean, so 10 rows already
                // shown plus a page of 10 gives 20. A fresh query replaces the bean outright.
                if (mReportBean != null && mIsLoadMore) {
                    List<GoodsOrderReportBean.DataBean.DataListBean> list = new ArrayList<>();
                    list.addAll(mReportBean.getData().getDataList());
                    list.addAll(bean.getData().getDataList());
                    mReportBean.getData().setDataList(list);
                } else {
                    mReportBean = bean;
                }
                mPageTotal = mReportBean.getData().getPageTotal();
                //商品页面统计数据
                getQueryOrderDate(params);
                // updateView runs only after mReportBean is settled, so the adapter sees the
                // merged list.
                updateView(mPageIndex);
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mIsLoadMore = false;

            }

            @Override
            public void onFailure(String msg) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mIsLoadMore = false;
                // Rolls back the early increment made in onLoadMore. For example, requesting page
                // 3 moves the index to 4; if page 3 fails, the index returns to 3 so the next
                // load-more retries it. Page-1 failures leave the index alone.
                if (mPageIndex > 1 && mPageIndex < mRefreshIndex) {
                    mRefreshIndex = mPageIndex;
                }
                CustomToast.makeText(GoodConsumeActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        mGetGoodsData.setLoadingAnimation(GoodConsumeActivity.this, "加载中...", false);
        if (MyApplication.isQcmrZyb) {
            // HttpAPI.API() is called each time before an endpoint constant is read.
            HttpAPI.API();
            HttpHelper.post(GoodConsumeActivity.this, HttpAPI.HttpAPIOfficial.QUERYCASHIERORDERLIST, params, mGetGoodsData);
        } else {
            HttpAPI.API();
            HttpHelper.post(GoodConsumeActivity.this, HttpAPI.HttpAPIOfficial.History, params, mGetGoodsData);
        }
    }

    /**
     * A new adapter is created for the first load and for any page-1 result, which also puts the
     * list back at its top. Later pages hand the merged bean to the existing adapter and redraw
     * it.
     */
    private void updateView(int pageIndex) {
        if (adapter == null) {
            adapter = new GoodsRecoderAdapter(this, mReportBean, this);
            recyclerView.setAdapter(adapter);
        } else {
            if (pageIndex == 1) {
                adapter = new GoodsRecoderAdapter(this, mReportBean, this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setParm(mReportBean);
                adapter.notifyDataSetChanged();
            }
        }
    }

    //获取商品页面的统计数据
    private void getQueryOrderDate(RequestParams params) {

        // The summary response is parsed into this callback's own field, separate from the
        // activity's mBean row field.
        CallBack mQueryOrderData = new CallBack() {
            QueryOrderBean mBean;

            @Override
            public void onSuccess(String responseString, Gson gson) {
                mBean = CommonFun.JsonToObj(responseString, QueryOrderBean.class);
                // Monetary fills tvNumber and DiscountMoney fills tvMoney, each turned into text
                // by string concatenation.
                tvNumber.setText(mBean.getData().getMonetary() + "");
                tvMoney.setText(mBean.getData().getDiscountMoney() + "");
            }

            @Override
            public void onFailure(String msg) {
                // A failed summary only shows a toast; the list already shown stays as it is.
                CustomToast.makeText(GoodConsumeActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (MyApplication.isQcmrZyb) {
            HttpAPI.API();
            HttpHelper.post(GoodConsumeActivity.this, HttpAPI.HttpAPIOfficial.QUERYCASHIERSTATICS, params, mQueryOrderData);
        } else {
            HttpAPI.API();
            HttpHelper.post(GoodConsumeActivity.this, HttpAPI.HttpAPIOfficial.QUERY_ORDER, params, mQueryOrderData);
        }
    }

    /**
     * The first load covers today only, matching the Today tab selected in initVariable.
     */
    private void loadData() {
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        getGoodsOrderData(1, 10);
    }

    private void setListener() {
        // Pull-to-refresh repeats the current query from page 1 and keeps the current range and
        // filters.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getGoodsOrderData(1, 10);
                mRefreshIndex = 2;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, with 3 pages in total, load-more requests page 2, then page 3. It
                // then finds 4 greater than 3 and only closes the indicator.
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    getGoodsOrderData(mRefreshIndex, 10);
                    // The index moves on as soon as the request is issued; a failure moves it back.
                    mRefreshIndex++;
                } else {
                    // When no page remains, the indicator is closed after a 1000 ms delay and no
                    // request is sent.
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
        //点击带出筛选界面
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current card and store to the filter screen. Its choices come back to
                // onActivityResult under code 666.
                Intent intent = new Intent(GoodConsumeActivity.this, GoodsScreenActivity.class);
                intent.putExtra("vipcard", VipCard);
                intent.putExtra("Store", mSmGid);
                GoodConsumeActivity.this.startActivityForResult(intent, 666);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The scroll place is recorded on every scroll-state change, so the latest place
                // is known when another screen opens.
                if (recyclerView.getLayoutManager() != null) {
                    GoodConsumeActivity.this.getPositionAndOffset();
                }
            }
        });

        findViewById(R.id.tv_analysis_good_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first three tabs set their range and fetch at once, while the custom tab waits for
        // the confirm button. onTabReselected does nothing, so tapping the current tab again does
        // not reload.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                switch (i) {
                    case 0:                   //昨日
                        yesterday.setTextColor(getResources().getColor(R.color.white));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        // Yesterday is a single day, so start and end are both the previous date.
                        mStartTime = DateTimeUtil.getLastDate();
                        mEndTime = DateTimeUtil.getLastDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getGoodsOrderData(1, 10);
                        break;
                    case 1:                   //今日
                        today.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mLlDateSelector.setVisibility(View.GONE);
                        mStartTime = DateTimeUtil.getNowDate();
                        mEndTime = DateTimeUtil.getNowDate();

                        getGoodsOrderData(1, 10);
                        break;
                    case 2:                   //本周
                        this_week.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        // This week runs from the week's first to its final date, as DateTimeUtil
                        // computes them.
                        mStartTime = DateTimeUtil.getNowWeekFirstDate();
                        mEndTime = DateTimeUtil.getNowWeekFinalDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getGoodsOrderData(1, 10);
                        break;
                    case 3:                   //自定义
                        custom_day.setTextColor(getResources().getColor(R.color.white));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        // No request is sent here; the range set earlier stays in force until the
                        // custom dates are confirmed.
                        mLlDateSelector.setVisibility(View.VISIBLE);
                        break;
                    default:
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
        // Confirm needs both dates. Each empty field gets its own toast, and nothing loads until
        // both are filled.
        findViewById(R.id.btn_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startDate = mTvStartDate.getText().toString();
                String endDate = mTvEndDate.getText().toString();
                if (startDate.isEmpty()) {
                    CustomToast.makeText(GoodConsumeActivity.this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
                }
                if (endDate.isEmpty()) {
                    CustomToast.makeText(GoodConsumeActivity.this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
                }
                if (!startDate.isEmpty() && !endDate.isEmpty()) {
                    // Each date must pass isCurTime before the pair is checked; a failing date
                    // ends the click with no request.
                    if (!DateTimeUtil.isCurTime(GoodConsumeActivity.this, startDate)) {
                        return;
                    }
                    if (!DateTimeUtil.isCurTime(GoodConsumeActivity.this, endDate)) {
                        return;
                    }

                    try {
                        // The range is applied and page 1 loaded only when isOverTime accepts the
                        // pair. A ParseException is printed and the old range is kept.
                        if (DateTimeUtil.isOverTime(GoodConsumeActivity.this,startDate, endDate)) {
                            mStartTime = startDate;
                            mEndTime = endDate;
                            getGoodsOrderData(1, 10);                    //页索引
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
                // The picker opens on today when the field is empty, otherwise on the date already
                // shown.
                if (mTvStartDate.getText().toString() == null || mTvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvStartDate,0);
                } else {
                    showDateDialog(DateUtil.getDateForString(mTvStartDate.getText().toString()), mTvStartDate,0);
                }
            }
        });
        mTvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTvEndDate.getText().toString() == null || mTvEndDate.getText().toString().equals("")) {
                    // The end-date picker works the same way, with flag 1 routing the result to
                    // mEndTime.
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvEndDate,1);
                } else {
                    showDateDialog(DateUtil.getDateForString(mTvEndDate.getText().toString()), mTvEndDate,1);
                }
            }
        });
    }

    /**
     * Stores the top child's adapter position and its offset from the list's top. Nothing is
     * stored while the list has no children.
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

    // 让布局跳转到指定位置
    private void scrollToPosition() {
        // Restores the saved place. For example, position 12 with offset -40 puts row 12 forty
        // pixels above the top edge.
        if (recyclerView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    /**
     * Opens the platform date picker in spinner mode, limited to dates up to now. It writes the
     * chosen day to whichever of the two date fields v is.
     */
    protected void showDatePickDlg(final View v) {
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(GoodConsumeActivity.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The platform picker counts months from 0, so one is added. No zero
                        // padding is applied, so month 3, day 7 is written as -3-7 after the year.
                        monthOfYear = monthOfYear + 1;
                        if (v.getId() == R.id.tv_start_date) {
                            mTvStartDate.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                            mStartTime = year + "-" + monthOfYear + "-" + dayOfMonth;
                        }
                        if (v.getId() == R.id.tv_end_date) {
                            mTvEndDate.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                            mEndTime = year + "-" + monthOfYear + "-" + dayOfMonth;
                        }
                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.show();
    }

    @Override
    public void itemClick(int position) {
        // position indexes the merged list, so rows from any loaded page map to their order bean.
        mBean = mReportBean.getData().getDataList().get(position);
        Intent intent = new Intent(this, GoodsOrderDetailActivity.class);
        intent.putExtra("goods", mBean);
        // The same SPXF code that is sent as CO_TypeCode is passed here as type.
        intent.putExtra("type", "SPXF");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the detail or filter screen puts the list back at the place recorded
        // while scrolling.
        scrollToPosition();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so the filter screen must finish with 666 for its
        // choices to apply.
        if (resultCode == 666) {
            String vipcondition = data.getStringExtra("Name");//会员卡类型
            String oilname = data.getStringExtra("oilname");//油品 无
            String vipcard = data.getStringExtra("Order");//单据编号
            String quedaiyu = data.getStringExtra("Big");//金额大于
            String gtl = data.getStringExtra("Small");//金额小于
            String goodsinfo = data.getStringExtra("et_search_by_spxx");//商品信息
            String jinedayu = data.getStringExtra("et_jine_dayu");
            String jinexiaoyu = data.getStringExtra("et_jine_xiaoyu");
            String dst_payway = data.getStringExtra("Pay");//支付方式
            String paydevice = data.getStringExtra("Device");//设备
            String itlistOil = data.getStringExtra("Opreat");//操作员
            // These two locals shadow the fields of the same names, which is why the assignments
            // below use this.
            String mIdentifyingState = data.getStringExtra("IdentifyingState");
            String mSmGid = data.getStringExtra("Store");
            String bzxx = data.getStringExtra("et_search_bzxx");
            String tcyz = data.getStringExtra("et_search_tcyg");
            // Every filter is overwritten. An extra the filter screen leaves out therefore clears
            // that filter, because getStringExtra returns null for it. Page 1 is then reloaded.
            mVipCondition = vipcondition;
            mOrder = vipcard;
            mBig = quedaiyu;
            mSmall = gtl;
            sPxx = goodsinfo;
            jineDayu = jinedayu;
            jineXiaoyu = jinexiaoyu;
            mPayWayCode = dst_payway;
            mDevice = paydevice;
            mOperat = itlistOil;
            this.mIdentifyingState = mIdentifyingState;
            this.mSmGid = mSmGid;
            this.bZxx = bzxx;
            tCyg = tcyz;
            getGoodsOrderData(1, 10);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks the saved pay way, state, device and store keys when the screen is destroyed; any
        // other saved keys are left as they are.
        mStateUtil.put("Pay", "");
        mStateUtil.put("IdentifyingState", "");
        mStateUtil.put("Device", "");
        mStateUtil.put("Store", "");
    }
    /**
     * Opens the wheel picker at the year, month and day from the list, each passed to the builder
     * minus one. A flags value of 0 targets the start date and 1 the end date.
     */
    private void showDateDialog(List<Integer> date, final TextView mTextView, final int flags) {
        com.example.liangmutian.mypicker.DatePickerDialog.Builder builder = new com.example.liangmutian.mypicker.DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new com.example.liangmutian.mypicker.DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) throws ParseException {
                // Pads month and day to two digits, so month 3, day 7 becomes -03-07 after the
                // year, while 11 stays 11.
                mTextView.setText(date[0] + "-"
                        + (date[1] > 9 ? date[1] : ("0" + date[1])) + "-"
                        + (date[2] > 9 ? date[2] : "0" + date[2]));
                // Choosing a date updates the range field straight away, so a refresh or load-more
                // before confirming already uses the new date.
                if (flags == 0) {
                    mStartTime = mTvStartDate.getText().toString();
                    boolean b = DateTimeUtil.isCurTime(GoodConsumeActivity.this, mStartTime);
                } else if (flags == 1) {
                    mEndTime = mTvEndDate.getText().toString();
                    boolean c = DateTimeUtil.isCurTime( GoodConsumeActivity.this, mEndTime);
                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setSelectYear(date.get(0) - 1)
                .setSelectMonth(date.get(1) - 1)
                .setSelectDay(date.get(2) - 1);
        dateDialog = builder.create();
        dateDialog.show();
    }
}
