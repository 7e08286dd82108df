/*
 * Shows a paged list of score-exchange records from the REPORT_POINT_EXCHANGE endpoint for a
 * chosen date range, with the exchanged-score total in the header. onCreate reads the store id
 * from shared preferences and builds four date tabs with the second one preselected. It then runs
 * the first query for today's range and only after that attaches the listeners. Tab changes, a
 * confirmed custom range, pull-to-refresh and results from the filter screen all overwrite the
 * shared range and filter fields and query page 1 again. getGoodsOrderData posts those fields; its
 * callback either replaces mReportBean or appends a load-more page to it, then updateView rebinds
 * the list.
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
import com.calvalio.android.yunpu.statistics.order.adapter.JiCiOrderAdapter;
import com.calvalio.android.yunpu.statistics.order.bean.QueryOrderBean;
import com.calvalio.android.yunpu.statistics.rebate.adapter.IntegralRecoderAdapter;
import com.calvalio.android.yunpu.statistics.rebate.bean.IntegralNewBean;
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

public class IntegralExchangeActivity extends BaseActivity implements IntegralRecoderAdapter.OnItemClickListener {

    private TabLayout mTabLayout;
    private String[] mTabs;
    private RecyclerView recyclerView;
    private IntegralRecoderAdapter adapter;
    private TextView today;
    private TextView yesterday;
    private TextView this_week;
    private TextView custom_day;
    private LinearLayout mLlDateSelector;
    private TextView mTvStartDate;
    private TextView mTvEndDate;
    private String mStartTime;
    private String mEndTime;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Page number the next load-more will request. Page 1 comes from every fresh query, so this
     * starts at 2 and is reset to 2 whenever page 1 is requested.
     */
    private int mRefreshIndex = 2;
    private TextView mTvNum;
    private TextView mTvMoney;
    private IntegralNewBean mReportBean;
    /**
     * Page count from the last successful response. It starts at 0, so a load-more before any
     * success only finishes the footer.
     */
    private int mPageTotal;
    private Handler mHandler;
    private Dialog dateDialog;
    /**
     * Filter values copied from the filter screen's result and sent on every query. Except
     * memberCard, they are put into the request even while still null. mSmGid is first read from
     * the "StoreGid" preference.
     */
    private String mOperat,memberCard,mSmGid,bZxx,mOrder,mDevice,mVipCondition,sIdentifyingState;
    private String VipCard;
    private TextView tv_shaixuan;
    /**
     * Set true only in onLoadMore just before a request. A success with this set and a page above
     * 1 appends rows instead of replacing them.
     */
    private boolean mIsLoadMore;
    /**
     * First visible row's top offset and adapter position, captured after each scroll-state change
     * and reapplied in onResume, so returning from the detail screen keeps the list in place.
     */
    private int lastOffset;
    private int lastPosition;
    private JiCiOrderAdapter jiCiOrderAdapter;
    private TextView tvNumber;
    // 抬头部分数据
    private TextView tvMoney;
    private IntegralNewBean.DataBean.DataListBean mBean;
    private SaveScreenStateUtil mStateUtil;
    /**
     * Preference file used by mStateUtil, whose keys onDestroy resets.
     */
    private final String mFileName = "JFDH_data";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_exchange1);
        StatusBarUtil.setStatusBarGradiant(IntegralExchangeActivity.this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        mSmGid = (String) uSharedPreferencesUtiles.get(this, "StoreGid","");
        // initView must run first because initVariable adds tabs to mTabLayout. setListener runs
        // last, so selecting the second tab in initVariable fires no listener, and loadData's
        // request is the only initial one.
        initView();
        initVariable();
        loadData();
        setListener();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy also runs on configuration changes, so these four saved-state keys are emptied
        // each time this screen instance goes away.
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
        // The custom date row stays hidden until the fourth tab is selected.
        mLlDateSelector.setVisibility(View.GONE);
        mTvStartDate = findViewById(R.id.tv_start_date);
        mTvEndDate = findViewById(R.id.tv_end_date);
        mTvNum = findViewById(R.id.tv_goods_sale_num);
        mTvMoney = findViewById(R.id.tv_goods_sale_money);
        tvMoney=(TextView)findViewById(R.id.tv_sale_money);
        tvNumber=(TextView)findViewById(R.id.tv_sale_number);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
    }

    private void initVariable() {
        // Label order must match the positions handled in onTabSelected: 0 yesterday, 1 today, 2
        // this week, 3 custom.
        mTabs = new String[]{"昨日", "今日", "本周", "自定义",};
        TabLayout.Tab tab = mTabLayout.newTab();
        View view = LayoutInflater.from(this).inflate(R.layout.tab_yseterday_item, null);
        yesterday = view.findViewById(R.id.yesterday);
        yesterday.setText(mTabs[0]);
        tab.setCustomView(view);
        mTabLayout.addTab(tab);
        TabLayout.Tab tab1 = mTabLayout.newTab();
        View viewToday = LayoutInflater.from(this).inflate(R.layout.tab_today_item, null);
        today = viewToday.findViewById(R.id.today);
        today.setText(mTabs[1]);
        tab1.setCustomView(viewToday);
        mTabLayout.addTab(tab1);
        TabLayout.Tab tab2 = mTabLayout.newTab();
        View viewWeek = LayoutInflater.from(this).inflate(R.layout.tab_this_week_item, null);
        this_week = viewWeek.findViewById(R.id.this_week);
        this_week.setText(mTabs[2]);
        tab2.setCustomView(viewWeek);
        mTabLayout.addTab(tab2);
        TabLayout.Tab tab3 = mTabLayout.newTab();
        View viewCustom = LayoutInflater.from(this).inflate(R.layout.tab_custom_day_item, null);
        custom_day = viewCustom.findViewById(R.id.custom_day);
        custom_day.setText(mTabs[3]);
        tab3.setCustomView(viewCustom);
        mTabLayout.addTab(tab3);
        // No tab listener is attached yet, so the selected label's white colour has to be set by
        // hand here.
        mTabLayout.getTabAt(1).select();//默认选中“今日”
        today.setTextColor(getResources().getColor(R.color.white));

        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                int what = message.what;
                return false;
            }
        });
    }

    /**
     * flag is the page index to request and also selects merge versus replace in the callback.
     * Requesting page 1 resets mRefreshIndex to 2.
     */
    private void getGoodsOrderData(final int flag, int pageSize) {
        if (flag == 1) mRefreshIndex = 2;
        RequestParams params = new RequestParams();
        params.put("PageIndex", flag);
        params.put("PageSize", pageSize);
        params.put("IEG_OrderNo", mOrder);
        params.put("Operator", mOperat);
        params.put("VIP_CardName", mVipCondition);
        // The member card is sent only when it holds text; null or empty leaves the key out
        // entirely.
        if (memberCard!=null && !memberCard.equals("")){
            params.put("VIP_Card", memberCard);
        }
        params.put("Device", mDevice);
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
        params.put("SM_GID", mSmGid);
        params.put("Status",sIdentifyingState);
        params.put("Remark",bZxx);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String resultInfo, Gson gson) {
                IntegralNewBean point = CommonFun.JsonToObj(resultInfo,IntegralNewBean.class);
                // A load-more page is merged into the held list. For example, with 10 rows held
                // and page 2 returning 10, a new 20-row list is stored back into mReportBean. Any
                // other response simply replaces mReportBean.
                if (mReportBean != null && mIsLoadMore && flag > 1){
                    List<IntegralNewBean.DataBean.DataListBean> dataBeans = new ArrayList<>();
                    dataBeans.addAll(mReportBean.getData().getDataList());
                    dataBeans.addAll(point.getData().getDataList());
                    mReportBean.getData().setDataList(dataBeans);
                }else {
                    mReportBean = point;
                }
                // The page total and the header score are refreshed from the merged or replaced
                // bean on every success.
                mPageTotal = mReportBean.getData().getPageTotal();
                tvNumber.setText(mReportBean.getData().getStatisticsInfo().getSA_ExchangedScore());
                // updateView(1) builds a new adapter, which also returns the list to the top.
                // Higher pages only notify the existing adapter.
                updateView(flag);
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // Cleared after a successful response or a failed load-more, so the next response
                // is treated as a fresh query unless onLoadMore sets the flag again.
                mIsLoadMore = false;


            }

            @Override
            public void onFailure(String errorInfo) {
                // If the failed page is the one just issued, the counter steps back so the next
                // load-more retries it. For example, onLoadMore asks for page 3 and bumps
                // mRefreshIndex to 4; a failure with flag 3 matches 4 - 1, so mRefreshIndex
                // returns to 3. A failed page 1 leaves the counter alone.
                if (flag > 1) {
                    if (flag == mRefreshIndex - 1) mRefreshIndex = flag;
                    mIsLoadMore = false;
                }
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                CustomToast.makeText(IntegralExchangeActivity.this,errorInfo, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this,"加载中...",false);
        HttpHelper.post(this, HttpAPI.API().REPORT_POINT_EXCHANGE,params, callBack);
    }

    /**
     * The adapter reads mReportBean, which for later pages already holds the merged list, so
     * notifying it is enough to show the appended rows.
     */
    private void updateView(int index){
        if (adapter == null || index == 1){
            adapter = new IntegralRecoderAdapter(this,mReportBean,this);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.setParam(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts the caller's params to QUERY_ORDER and writes Monetary into tvNumber and DiscountMoney
     * into tvMoney. tvNumber is the same header view the exchange query fills.
     */
    private void getQueryOrderDate(RequestParams params){
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String resultInfo, Gson gson) {
                QueryOrderBean queryOrderBean = CommonFun.JsonToObj(resultInfo,QueryOrderBean.class);
                tvNumber.setText(""+queryOrderBean.getData().getMonetary());//消费金额
                tvMoney.setText(""+queryOrderBean.getData().getDiscountMoney());//会员折后金额
            }
            @Override
            public void onFailure(String errorInfo) {
                CustomToast.makeText(IntegralExchangeActivity.this,errorInfo, Toast.LENGTH_SHORT).show();
            }
        };
        HttpHelper.post(this, HttpAPI.API().QUERY_ORDER,params, callBack);
    }

    /**
     * The initial range is today to today, matching the preselected second tab. It requests page 1
     * with 10 rows.
     */
    private void loadData() {
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        getGoodsOrderData(1, 10);
    }

    private void setListener() {
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen receives the current vip card and store id and is started with
                // request code 666. onActivityResult matches 666 against the result code, not the
                // request code.
                Intent intent = new Intent(IntegralExchangeActivity.this, PointScreenActivity.class);
                intent.putExtra("vipcard",VipCard);
                intent.putExtra("Store",mSmGid);
                startActivityForResult(intent,666);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // getGoodsOrderData already resets mRefreshIndex for page 1; the assignment after
                // it repeats that reset.
                getGoodsOrderData(1, 10);
                mRefreshIndex = 2;
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The guard walks pages up to mPageTotal. For example, with 3 pages and
                // mRefreshIndex at 2, page 2 is requested and the counter becomes 3. Next comes
                // page 3 and the counter becomes 4. After that, 4 > 3, so the footer just closes
                // after a 1000 ms delay.
                if (mRefreshIndex <= mPageTotal){
                    mIsLoadMore = true;
                    getGoodsOrderData(mRefreshIndex, 10);
                    mRefreshIndex++;
                }else {
                    refreshlayout.finishLoadMore(1 * 1000);
                }
            }
        });

        // The position is captured only when the scroll state changes, not on every scrolled
        // pixel.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null){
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
                // Each case highlights the chosen label white and the other three black. The first
                // three cases set both range ends and query page 1. The custom case only shows the
                // date row; its query waits for the confirm button.
                switch (tab.getPosition()){
                    case 0:
                        yesterday.setTextColor(getResources().getColor(R.color.white));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        // Yesterday's date is used as both the start and the end of the range.
                        mStartTime = DateTimeUtil.getLastDate();
                        mEndTime = DateTimeUtil.getLastDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getGoodsOrderData(1,10);
                        break;
                    case 1:
                        today.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mLlDateSelector.setVisibility(View.GONE);
                        mStartTime = DateTimeUtil.getNowDate();
                        mEndTime = DateTimeUtil.getNowDate();
                        getGoodsOrderData(1,10);
                        break;
                    case 2:
                        this_week.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        // The range runs from the current week's first date to its final date.
                        mStartTime = DateTimeUtil.getNowWeekFirstDate();
                        mEndTime = DateTimeUtil.getNowWeekFinalDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getGoodsOrderData(1,10);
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

        // Toasts are shown for each missing end before returning. Both dates must then pass
        // isCurTime, and isOverTime must return true, before the range is committed and page 1 is
        // queried. A ParseException only prints its stack trace and leaves the range and the list
        // unchanged.
        findViewById(R.id.btn_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String start = mTvStartDate.getText().toString();
                String end = mTvEndDate.getText().toString();

                if (start.isEmpty()) CustomToast.makeText(IntegralExchangeActivity.this,"请选择开始时间！",Toast.LENGTH_SHORT).show();
                if (end.isEmpty()) CustomToast.makeText(IntegralExchangeActivity.this,"请选择结束时间！",Toast.LENGTH_SHORT).show();

                if (start.isEmpty() || end.isEmpty()) return;

                if (!DateTimeUtil.isCurTime(IntegralExchangeActivity.this, start)) {
                    return;
                }
                if (!DateTimeUtil.isCurTime(IntegralExchangeActivity.this, end)) {
                    return;
                }

                try {
                    if (DateTimeUtil.isOverTime(IntegralExchangeActivity.this, start, end)){
                        mStartTime = start;
                        mEndTime = end;
                        getGoodsOrderData(1,10);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        mTvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker at the field's current date, or at today when the field is
                // still empty. flag 0 marks it as the start field.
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
                // Same as the start field, with flag 1 so the chosen date lands in mEndTime.
                if (mTvEndDate.getText().toString() == null || mTvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvEndDate, 1);
                } else {
                    showDateDialog(DateUtil.getDateForString(mTvEndDate.getText().toString()), mTvEndDate, 1);
                }
            }
        });
    }

    /**
     * Child 0 of the layout manager is the topmost attached row. Its top can be negative when the
     * row is partly scrolled off, and scrollToPositionWithOffset accepts that value back.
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

    //让列表滚动到指定位置
    private void scrollToPosition() {
        // lastPosition starts at 0, so a resume before any scroll jumps to row 0 at offset 0.
        if (recyclerView.getLayoutManager() != null && lastPosition >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    /**
     * Uses the platform DatePickerDialog, whose month is zero-based, hence the + 1. Values are not
     * zero-padded: month index 2 and day 5 give "year-3-5". Dates after the current moment cannot
     * be picked.
     */
    protected void showDatePickDlg(final View v) {
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
                int month = monthOfYear + 1;
                if (v.getId() == R.id.tv_start_date) {
                    mTvStartDate.setText(year + "-" + month + "-" + dayOfMonth);
                    mStartTime = year + "-" + month + "-" + dayOfMonth;
                }

                if (v.getId() == R.id.tv_end_date) {
                    mTvEndDate.setText(year + "-" + month + "-" + dayOfMonth);
                    mEndTime = year + "-" + month + "-" + dayOfMonth;
                }


            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // 设置可以选择的最大日期
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.show();
    }

    /**
     * position indexes the full merged list in mReportBean. The selected row bean is passed to the
     * detail screen as the "point" extra.
     */
    @Override
    public void itemClick(int position) {
        mBean = mReportBean.getData().getDataList().get(position);
        Intent intent = new Intent(this,PointExchangeDetailActivity.class);
        intent.putExtra("point",mBean);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the row and offset saved by getPositionAndOffset when the screen comes back to
        // the front.
        scrollToPosition();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned store, operator, device, vip, order, state and remark values replace the
        // current filters before page 1 is queried again. memberCard is left as it was.
        if (resultCode == 666){
            String name = data.getStringExtra("Name");
            String name1 = data.getStringExtra("oilname");
            String order = data.getStringExtra("order");
            String operation = data.getStringExtra("operation");
            String device = data.getStringExtra("device");
            String identifyingState = data.getStringExtra("IdentifyingState");
            String mEt_search_by_bzxx = data.getStringExtra("et_search_by_bzxx");
            String store = data.getStringExtra("Store");
            String vip = data.getStringExtra("vip");
            mOperat = operation;
            mDevice = device;
            mSmGid = store;
            mVipCondition = vip;
            mOrder = order;
            sIdentifyingState = identifyingState;
            bZxx = mEt_search_by_bzxx;
            getGoodsOrderData(1,10);
        }
    }

    /**
     * date holds year, month and day, and each is passed to the builder minus one. On selection
     * the text gets zero-padded month and day, so {Y, 3, 5} becomes "Y-03-05" while 12 stays "12".
     * flags 0 stores it in mStartTime and flags 1 in mEndTime. The isCurTime results are ignored
     * here; the confirm button checks both dates again.
     */
    private void showDateDialog(List<Integer> date, final TextView mTextView, final int flags) {

        com.example.liangmutian.mypicker.DatePickerDialog.Builder builder = new com.example.liangmutian.mypicker.DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new com.example.liangmutian.mypicker.DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selectedDate) throws ParseException {
                mTextView.setText(selectedDate[0] + "-" + (selectedDate[1] > 9 ? selectedDate[1] : "0" + selectedDate[1]) + "-" + (selectedDate[2] > 9 ? selectedDate[2] : "0" + selectedDate[2]));
                if (flags == 0) {
                    mStartTime = mTvStartDate.getText().toString();
                    DateTimeUtil.isCurTime(IntegralExchangeActivity.this, mStartTime);
                } else if (flags == 1) {
                    mEndTime = mTvEndDate.getText().toString();
                    DateTimeUtil.isCurTime(IntegralExchangeActivity.this, mEndTime);
                }

            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        dateDialog = builder.create();
        dateDialog.show();
    }

}
