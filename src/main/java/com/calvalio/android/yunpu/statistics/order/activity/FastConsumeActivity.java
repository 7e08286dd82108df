/*
 * Shows a paged list of fast-consume orders for a chosen date range and filter set, with a totals
 * summary, and opens a detail screen for a tapped row. Every fetch goes through getGoodsOrderData,
 * which posts the current filter fields and date range. On success it merges or replaces
 * mReportBean, sends the same parameters to a second summary request, and rebuilds or refreshes
 * the adapter. Tabs, the custom-date confirm button, pull-to-refresh and the filter screen's
 * result each rewrite the shared date and filter fields and then request page 1, while load-more
 * requests the page held in mRefreshIndex. The list's scroll point is saved on scroll state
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
import com.calvalio.android.yunpu.statistics.order.adapter.KuaiSuRecoderAdapter;
import com.calvalio.android.yunpu.statistics.order.bean.FastConsumeReportBean;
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
 * Serves as the row click listener for its own adapter, so itemClick receives positions into the
 * list currently held by mReportBean.
 */
public class FastConsumeActivity extends BaseActivity implements KuaiSuRecoderAdapter.OnItemClickListener {

    private TextView tv_shaixuan;
    private SaveScreenStateUtil mStateUtil;
    /**
     * Name of the SaveScreenStateUtil store whose Pay, IdentifyingState, Device and Store entries
     * are blanked in onDestroy.
     */
    private final String mFileName = "GO_data";
    /**
     * Filter values sent with every list request. Apart from mSmGid and memberCard, these are
     * assigned only in onActivityResult, so they stay null until the filter screen returns.
     * memberCard is sent only when non-empty.
     */
    private String mOrder,mBig,mSmall,mPayWayCode,mDevice,mOperat,mIdentifyingState,mSmGid, memberCard,bZxx,tCyg;
    private String VipCard;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Date range sent with each request. The tabs set it from DateTimeUtil, and the custom picker
     * writes zero-padded year-month-day text.
     */
    private String mStartTime,mEndTime;
    /**
     * Holds the rows accumulated across load-more pages; any response that is not a load-more
     * replaces it.
     */
    private FastConsumeReportBean mReportBean;
    /**
     * Next page number load-more will request. Page 1 always comes from refresh, filter or date
     * changes, so this restarts at 2. Example with three pages: load-more asks for 2 and then 3,
     * leaving 4, after which load-more only closes the footer.
     */
    private int mRefreshIndex = 2;
    /**
     * Page count taken from the response and compared with mRefreshIndex to decide whether
     * load-more fetches anything.
     */
    private int mPageTotal;
    private KuaiSuRecoderAdapter adapter;
    /**
     * Set just before a load-more request so onSuccess appends instead of replacing; both
     * callbacks clear it.
     */
    private boolean mIsLoadMore;

    /**
     * Pixel top and adapter position of the first attached row, captured on scroll state changes
     * and reapplied in onResume; both start at 0.
     */
    private int lastOffset;
    private int lastPosition;
    private TabLayout mTabLayout;
    private String[] mTabs;
    private LinearLayout mLlDateSelector;
    private TextView mTvStartDate;
    private TextView mTvEndDate;
    private TextView mTvNum;
    private TextView mTvMoney;
    private Handler mHandler;
    private String mVipCondition;
    private TextView yesterday,today,this_week,custom_day;
    private Dialog dateDialog;
    private FastConsumeReportBean.DataBean.DataListBean mBean;
    private TextView tvMoney,tvNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_fast_consume);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil =new SaveScreenStateUtil(this,mFileName);
        // The store id defaults to an empty string when none was saved; the filter screen's result
        // can replace it.
        mSmGid = (String) uSharedPreferencesUtiles.get(this,"StoreGid","");
        // initVariable selects the Today tab before setListener registers the tab listener, so
        // that selection triggers no request; loadData then makes the single initial page-1
        // request for today.
        initView();
        initVariable();
        loadData();
        setListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets these four entries in the GO_data store to empty strings when the screen is
        // destroyed.
        mStateUtil.put("Pay","");
        mStateUtil.put("IdentifyingState","");
        mStateUtil.put("Device","");
        mStateUtil.put("Store","");
    }

    private void initView() {
        tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.goods_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTabLayout = (TabLayout) findViewById(R.id.tab_analysis_good);
        mLlDateSelector = (LinearLayout) findViewById(R.id.ll_statistics_time_other);
        // The custom date row stays hidden until the custom tab is selected.
        mLlDateSelector.setVisibility(View.GONE);
        mTvStartDate = (TextView) findViewById(R.id.tv_start_date);
        mTvEndDate = (TextView) findViewById(R.id.tv_end_date);
        mTvNum = (TextView) findViewById(R.id.tv_goods_sale_num);
        mTvMoney = (TextView) findViewById(R.id.tv_goods_sale_money);

        //查询
        tvMoney = (TextView) findViewById(R.id.tv_sale_money);
        tvNumber = (TextView) findViewById(R.id.tv_sale_number);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
    }

    private void initVariable() {

        // Tab titles are yesterday, today, this week and custom; their indices match the cases in
        // the tab listener.
        mTabs = new String[] {"昨日", "今日","本周","自定义"};

        // Each tab uses its own inflated layout, and the TextView inside is kept in a field so the
        // tab listener can recolour it.
        TabLayout.Tab tab1 = mTabLayout.newTab();
        View view=LayoutInflater.from(this).inflate(R.layout.tab_yseterday_item, null);
        yesterday = (TextView) view.findViewById(R.id.yesterday);
        yesterday.setText(mTabs[0]);
        tab1.setCustomView(view);
        mTabLayout.addTab(tab1);

        TabLayout.Tab tab2 = mTabLayout.newTab();
        View view2 = LayoutInflater.from(this).inflate(R.layout.tab_today_item, null);
        today = (TextView) view2.findViewById(R.id.today);
        today.setText(mTabs[1]);
        tab2.setCustomView(view2);
        mTabLayout.addTab(tab2);

        TabLayout.Tab tab3 = mTabLayout.newTab();
        View view3 = LayoutInflater.from(this).inflate(R.layout.tab_this_week_item, null);
        this_week = (TextView) view3.findViewById(R.id.this_week);
        this_week.setText(mTabs[2]);
        tab3.setCustomView(view3);
        mTabLayout.addTab(tab3);

        TabLayout.Tab tab4 = mTabLayout.newTab();
        View view4 = LayoutInflater.from(this).inflate(R.layout.tab_custom_day_item, null);
        custom_day = (TextView) view4.findViewById(R.id.custom_day);
        custom_day.setText(mTabs[3]);
        tab4.setCustomView(view4);
        mTabLayout.addTab(tab4);

        // Starts on the Today tab and colours it white by hand, because no tab listener is
        // registered yet.
        mTabLayout.getTabAt(1).select();
        today.setTextColor(getResources().getColor(R.color.white));

        // The callback handles no message codes and returns false for every message.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {

                }
                return false;
            }
        });
    }

    /**
     * Sends the list query for one page with all current filters and the date range. A pageIndex
     * of 1 starts a new result set: paging restarts and updateView builds a new adapter. Higher
     * pages are sent only by load-more.
     */
    private void getGoodsOrderData(final int pageIndex, int pageSize) {
        if (pageIndex == 1) {
            // a fresh first page restarts paging for load-more
            mRefreshIndex = 2;
        }
        //时间，操作员，订单号，会员手机号或卡号，支付方式，大额，小额
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("CO_OrderCode", mOrder);
        params.put("Operator", mOperat);
        params.put("VIP_CardName",mVipCondition);
        // VIP_Card is included only when memberCard is non-null and non-empty.
        if(memberCard != null && !memberCard.equals("")){
            params.put("VIP_Card",memberCard);
        }
        params.put("CO_WayCode",mPayWayCode);
        params.put("CO_GtMonetary",mBig);
        params.put("CO_LessMonetary",mSmall);
        // The order type code is fixed for this screen.
        params.put("CO_TypeCode","KSXF");
        params.put("DeviceType",mDevice);
        params.put("CO_StartUpdateTime",mStartTime);
        params.put("CO_EndUpdateTime",mEndTime);
        params.put("SM_GID",mSmGid);
        params.put("IdentifyingState",mIdentifyingState);
        params.put("Remark",bZxx);
        params.put("CO_EMName",tCyg);

        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {

                FastConsumeReportBean bean = CommonFun.JsonToObj(response,FastConsumeReportBean.class);
                // Appends only when a previous result exists and this call came from load-more;
                // otherwise the response becomes the whole result. For example, pull-to-refresh
                // after three loaded pages drops back to one page.
                if (mReportBean != null && mIsLoadMore) {
                    // Builds a new list from the old rows followed by the new rows, so rows
                    // already shown keep their positions.
                    List<FastConsumeReportBean.DataBean.DataListBean> beanList = new ArrayList<>();
                    beanList.addAll(mReportBean.getData().getDataList());
                    beanList.addAll(bean.getData().getDataList());
                    mReportBean.getData().setDataList(beanList);

                } else {
                    mReportBean = bean;
                }
                // In the append case mReportBean keeps its own data object, so this reads the page
                // total stored with the earlier response.
                mPageTotal = mReportBean.getData().getPageTotal();
                // The totals request follows every successful list page, load-more pages included,
                // and reuses the identical parameters.
                getQueryOrderDate(params);
                // Runs after the merge so the adapter sees the combined rows.
                updateView(pageIndex);
                // Both indicators are stopped because the same callback serves refresh and
                // load-more.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // mIsLoadMore is cleared here after the merge has read it, and also on failure.
                mIsLoadMore = false;
            }

            @Override
            public void onFailure(String error) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mIsLoadMore = false;
                // Rewinds paging when a load-more page fails. Example: requesting page 2 left
                // mRefreshIndex at 3, so a failure sets it back to 2 and the next load-more asks
                // for page 2 again. A failure on page 1 leaves it unchanged.
                if (pageIndex > 1 && pageIndex < mRefreshIndex) {
                    mRefreshIndex = pageIndex;
                }
                CustomToast.makeText(FastConsumeActivity.this,error,Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(FastConsumeActivity.this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(FastConsumeActivity.this, HttpAPI.HttpAPIOfficial.History, params, callBack);
    }

    /**
     * Page 1, or the first response, gets a fresh adapter set on the RecyclerView, which shows the
     * list from its top. Later pages hand the merged bean to the existing adapter and signal a
     * full data change.
     */
    private void updateView(int pageIndex) {
        if (adapter != null && pageIndex != 1) {
            adapter.setParam(mReportBean);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new KuaiSuRecoderAdapter(this, mReportBean,this);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Posts the list parameters to the summary endpoint. tvNumber receives getMonetary and tvMoney
     * receives getDiscountMoney from the response data. A failure only shows a toast and leaves
     * the previous totals on screen.
     */
    private void getQueryOrderDate(RequestParams params){
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                QueryOrderBean bean = CommonFun.JsonToObj(response,QueryOrderBean.class);
                tvNumber.setText(bean.getData().getMonetary()+"");
                tvMoney.setText(bean.getData().getDiscountMoney()+"");

            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(FastConsumeActivity.this,error, Toast.LENGTH_SHORT).show();
            }
        };
        HttpAPI.API();
        HttpHelper.post(FastConsumeActivity.this, HttpAPI.HttpAPIOfficial.QUERY_ORDER, params, callBack);
    }

    /**
     * The initial range runs from today to today, the same as the Today tab.
     */
    private void loadData() {
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        getGoodsOrderData(1,10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Recognises the filter screen's result by result code 666, whatever the request code.
        // Every field is overwritten, so a value missing from the returned intent becomes null,
        // the store id included.
        if (resultCode == 666){
            String vipName = data.getStringExtra("Name");
            String oilname = data.getStringExtra("oilname");
            String Order = data.getStringExtra("Order");
            String Big = data.getStringExtra("Big");
            String Small = data.getStringExtra("Small");
            String Pay = data.getStringExtra("Pay");
            String Device = data.getStringExtra("Device");
            String Opreat = data.getStringExtra("Opreat");
            String IdentifyingState = data.getStringExtra("IdentifyingState");
            String Store = data.getStringExtra("Store");
            String et_search_bzxx = data.getStringExtra("et_search_bzxx");
            String et_search_tcyg = data.getStringExtra("et_search_tcyg");
            String state = data.getStringExtra("state");
            mVipCondition = vipName;
            mOrder = Order;
            mBig = Big;
            mSmall = Small;
            mPayWayCode = Pay;
            mDevice = Device;
            mOperat = Opreat;
            mIdentifyingState = IdentifyingState;
            mSmGid = Store;
            bZxx=et_search_bzxx;
            tCyg=et_search_tcyg;
            // A new filter set restarts from page 1.
            getGoodsOrderData(1,10);
        }
    }

    private void setListener() {

        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current VipCard and store id to the filter screen; its result arrives
                // in onActivityResult.
                Intent intent = new Intent(FastConsumeActivity.this, FastScreenActivity.class);
                intent.putExtra("vipcard",VipCard);
                intent.putExtra("Store",mSmGid);
                startActivityForResult(intent,666);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh leaves mIsLoadMore false, so the response replaces the list instead of
                // appending to it.
                getGoodsOrderData(1,10);
                mRefreshIndex = 2;
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more sends a request only while pages remain; otherwise the footer closes
                // after 1000 ms. The post-increment sends the current index and then advances it.
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    getGoodsOrderData(mRefreshIndex++, 10);

                } else {
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Saves the position on every scroll state change, so the latest stopping point is
                // what onResume restores.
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
                // Cases 0 to 2 each colour their own tab white and the others black, hide the
                // custom date row, set the range and reload page 1.
                switch (tab.getPosition()) {
                    case 0:// 昨日
                        yesterday.setTextColor(getResources().getColor(R.color.white));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mStartTime = DateTimeUtil.getLastDate();
                        mEndTime = DateTimeUtil.getLastDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getGoodsOrderData(1,10);
                        break;
                    case 1:// 今日
                        today.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mLlDateSelector.setVisibility(View.GONE);
                        mStartTime = DateTimeUtil.getNowDate();
                        mEndTime = DateTimeUtil.getNowDate();
                        getGoodsOrderData(1,10);
                        break;
                    case 2:// 本周
                        this_week.setTextColor(getResources().getColor(R.color.white));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        custom_day.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        //本周的第一天和最后一天
                        mStartTime = DateTimeUtil.getNowWeekFirstDate();
                        mEndTime = DateTimeUtil.getNowWeekFinalDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        getGoodsOrderData(1,10);
                        break;
                    // The custom tab only reveals the date row; no request is made until the
                    // confirm button accepts both dates.
                    case 3:// 自定义
                        custom_day.setTextColor(getResources().getColor(R.color.white));
                        today.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        yesterday.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        this_week.setTextColor(getResources().getColor(R.color.color_main_text_black));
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

        findViewById(R.id.btn_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both empty-field toasts can show together. A request is made only when both
                // dates are present, each passes DateTimeUtil.isCurTime, and isOverTime returns
                // true for the pair.
                String start = mTvStartDate.getText().toString();
                String end = mTvEndDate.getText().toString();
                if (start.isEmpty()){
                    CustomToast.makeText(FastConsumeActivity.this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
                }
                if (end.isEmpty()){
                    CustomToast.makeText(FastConsumeActivity.this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
                }
                if (!(start.isEmpty() || end.isEmpty())) {
                    if(!DateTimeUtil.isCurTime(FastConsumeActivity.this,start)){
                        return;
                    }
                    if(!DateTimeUtil.isCurTime(FastConsumeActivity.this,end)){
                        return;
                    }
                    try {
                        if (DateTimeUtil.isOverTime(FastConsumeActivity.this,start,end)){
                            mStartTime = start;
                            mEndTime = end;
                            getGoodsOrderData(1,10);
                        }
                    } catch (ParseException e) {
                        // A parse failure is only logged; the range and the list stay unchanged.
                        e.printStackTrace();
                    }
                }
            }
        });
        mTvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field opens the picker at today's date; otherwise it opens at the date
                // already shown.
                if (mTvStartDate.getText().toString()==null ||mTvStartDate.getText().toString().equals("")){
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()),mTvStartDate,0);
                }else{
                    showDateDialog(DateUtil.getDateForString(mTvStartDate.getText().toString()),mTvStartDate,0);
                }
            }
        });
        mTvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTvEndDate.getText().toString()==null ||mTvEndDate.getText().toString().equals("")){
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()),mTvEndDate,1);
                }else{
                    showDateDialog(DateUtil.getDateForString(mTvEndDate.getText().toString()),mTvEndDate,1);
                }
            }
        });
    }

    /**
     * Child 0 is the first attached row. Its top is negative when it is partly scrolled off, and
     * scrollToPositionWithOffset reuses that value to put the row back at the same pixel offset.
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if(topView != null){
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    //让RecyclerView滚动到指定位置
    private void scrollToPosition() {
        // On the first resume, lastPosition and lastOffset are still 0, so the list is asked to
        // scroll to its top.
        if (recyclerView.getLayoutManager() != null && lastPosition >=0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    /**
     * Platform date picker limited to today or earlier. It writes the field and the range
     * directly, without the confirm button. Calendar's zero-based month index 2 becomes 3, and
     * single digits get no zero padding, unlike showDateDialog.
     */
    protected void showDatePickDlg(final View v) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                FastConsumeActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                int month = monthOfYear + 1;
                // The clicked view's id decides whether the start or the end field and time are
                // written.
                if (v.getId() == R.id.tv_start_date) {
                    mTvStartDate.setText(year + "-" + month + "-" + dayOfMonth);
                    mStartTime = year + "-" + month+ "-" + dayOfMonth;
                }
                if (v.getId() == R.id.tv_end_date) {
                    mTvEndDate.setText(year + "-" + month + "-" + dayOfMonth);
                    mEndTime = year + "-" + month + "-" + dayOfMonth;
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
        // The position indexes the merged list, so rows from load-more pages map to their own
        // beans.
        mBean = mReportBean.getData().getDataList().get(position);
        Intent intent = new Intent(FastConsumeActivity.this,FastConsumeDetailActivity.class);
        intent.putExtra("fast",mBean);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the saved scroll point on each resume, for example when returning from the
        // detail screen.
        scrollToPosition();
    }

    /**
     * Opens the picker library's dialog seeded from selectedDate, read as year, month and day at
     * indices 0 to 2. A flags value of 0 targets the start date and 1 targets the end date.
     */
    private void showDateDialog(List<Integer> selectedDate, final TextView mTextView, final int flags) {
        com.example.liangmutian.mypicker.DatePickerDialog.Builder builder = new com.example.liangmutian.mypicker.DatePickerDialog.Builder(FastConsumeActivity.this);
        builder.setOnDateSelectedListener(new com.example.liangmutian.mypicker.DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) throws ParseException {
                // A month or day below 10 gets a leading zero, so month 3 and day 7 become 03 and
                // 07, while 11 stays 11.
                mTextView.setText(date[0] + "-" + (date[1]>9?date[1]:("0"+date[1])) + "-" + (date[2]>9?date[2]:("0"+date[2])));
                if (flags ==0){//开始日期
                    // The chosen date becomes the range right away, before confirm is pressed.
                    mStartTime=mTvStartDate.getText().toString();
                    DateTimeUtil.isCurTime(FastConsumeActivity.this,mStartTime);
                }else if (flags==1){//结束日期
                    mEndTime=mTvEndDate.getText().toString();
                    DateTimeUtil.isCurTime(FastConsumeActivity.this,mEndTime);
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(selectedDate.get(0) - 1).setSelectMonth(selectedDate.get(1) - 1).setSelectDay(selectedDate.get(2) - 1);
        dateDialog = builder.create();
        dateDialog.show();
    }
}
