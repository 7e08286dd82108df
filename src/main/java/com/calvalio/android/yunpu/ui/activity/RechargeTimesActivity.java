/*
 * Shows a paged, filterable report of recharge-times records with a date-range bar, a running
 * money total and a count total. The date buttons, the filter screen's result and the pull
 * gestures all set filter fields and then call getRechargeTimesReport, which posts every filter
 * together to the report API. Its callback either replaces the held report or appends the new page
 * to it, refreshes the totals and then hands the report to updateView for the list adapter. Paging
 * state is shared between the load-more listener and the callback through mRefreshIndex,
 * mPageTotal and mIsLoadMore.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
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
import com.calvalio.android.yunpu.statistics.account.activity.TimesRechargeDetailActivity;
import com.calvalio.android.yunpu.statistics.account.activity.TimesRechargeScreenActivity;
import com.calvalio.android.yunpu.statistics.account.adapter.InflateCountAdapter;
import com.calvalio.android.yunpu.statistics.account.bean.RechargeTimesReportBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the adapter's item-click listener, so a row tap opens that row's detail screen.
 */
public class RechargeTimesActivity extends BaseActivity implements InflateCountAdapter.OnItemClickListener {

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_screen)
    ImageView ivTitleScreen;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.rl_title_title)
    RelativeLayout rlTitleTitle;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.tv_recharge_times_money)
    TextView tvRechargeTimesMoney;
    @BindView(R.id.tv_count_cs)
    TextView tvCountCs;
    @BindView(R.id.recycler_view_f_r_t)
    RecyclerView recyclerView;
    @BindView(R.id.recharge_times_refresh)
    SmartRefreshLayout rechargeTimesRefresh;
    /**
     * Vertical layout manager for the record list, created once in initView.
     */
    private LinearLayoutManager manager;
    /**
     * Page count reported by the last successful response; load-more stops once mRefreshIndex
     * passes it.
     */
    private int mPageTotal;
    /**
     * Set just before a load-more request so the success callback appends rather than replaces;
     * each response clears it.
     */
    private boolean mIsLoadMore;
    private String mVipCondition;
    private String mOrder;
    private String mBig;
    private String mSmall;
    private String mPayWayCode;
    private String et_spsj_dayu;
    private String et_spsj_xiaoyu;
    private String et_search_by_czy;
    private String IdentifyingState;
    private String et_search_by_bzxx;
    private String et_search_by_tcyg;
    private RechargeTimesReportBean mReportBean;
    private InflateCountAdapter adapter;
    private String mStartTime;
    private String mEndTime;
    /**
     * Next page number a load-more will request; starts at 2 because the first load always fetches
     * page 1.
     */
    private int mRefreshIndex = 2;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_day_select)
    LinearLayout llDaySelect;
    @BindView(R.id.yesterday)
    CheckBox yesterday;
    @BindView(R.id.today)
    CheckBox today;
    @BindView(R.id.this_week)
    CheckBox thisWeek;
    @BindView(R.id.custom_day)
    CheckBox customDay;
    private String mDevice;
    /**
     * Name of the key-value store that SaveScreenStateUtil writes to; onDestroy blanks several of
     * its keys.
     */
    private final String mFileName = "CC_data";
    private SaveScreenStateUtil mStateUtil;
    private RechargeTimesReportBean.DataBean.DataListBean mBean;
    private String mServiceName;
    private Dialog dateDialog;
    /**
     * Store id sent as SM_GID; it comes from shared preferences unless the filter screen returns a
     * store.
     */
    private String mSmGid;
    @BindView(R.id.ll_custom_date_selector)
    LinearLayout llCustomDateSelector;
    @BindView(R.id.btn_date_confirm)
    TextView btnDateConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_times);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // The state helper must exist before onDestroy runs, because onDestroy writes through it
        // unconditionally.
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks the saved pay, identifying-state, device and store selections in the "CC_data"
        // store, so later reads of those keys find empty strings.
        mStateUtil.put("Pay", "");
        mStateUtil.put("IdentifyingState", "");
        mStateUtil.put("Device", "");
        mStateUtil.put("Store", "");
    }

    private void initView() {
        tvTitleName.setText("充次记录");
        // Reads the store id with an empty-string default, so a missing preference becomes ""
        // rather than null.
        mSmGid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        // Both ends of the range start at today, so the "today" box is checked to match.
        setSelectColor(1);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        rechargeTimesRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 with the current filters each time the screen returns to the foreground,
        // which also resets paging.
        getRechargeTimesReport(1, 10);
    }

    private void setListener() {
        rechargeTimesRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getRechargeTimesReport(1, 10);
                mRefreshIndex = 2;
            }
        });
        rechargeTimesRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Worked case with mPageTotal 3: pages 2 and 3 are requested in turn,
                // mRefreshIndex then reaches 4, and the next pull only closes the footer after
                // 1000 ms without a request.
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    getRechargeTimesReport(mRefreshIndex, 10);
                    // The index is advanced as soon as the request is sent; onFailure moves it
                    // back so the same page can be retried.
                    mRefreshIndex++;
                } else {
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
    }

    /**
     * A new adapter is built for a first-page load or when none exists yet; otherwise the merged
     * report is pushed into the existing adapter and the whole list is redrawn.
     */
    private void updateView(int i) {
        if (adapter == null || i == 1) {
            adapter = new InflateCountAdapter(this, mReportBean, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setParams(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the request from every filter field, including null ones, posts it with a loading
     * dialog, and handles the reply in the callback below. Page 1 replaces the list and later
     * pages append, depending on mIsLoadMore.
     */
    private void getRechargeTimesReport(final int i, final int pageSize) {
        // Loading the first page restarts paging, so the next load-more asks for page 2
        if (i == 1) {
            mRefreshIndex = 2;
        }
        // Rewrites two pay-way codes into the form sent as MC_Code; the field itself is changed,
        // so the rewritten value persists until the filter screen sets it again.
        if (!TextUtils.isEmpty(mPayWayCode)) {
            if (mPayWayCode.equals("WXJZ")) {
                mPayWayCode = "WX_JZ";
            }
            if (mPayWayCode.equals("ZFBJZ")) {
                mPayWayCode = "ZFB_JZ";
            }
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", i);
        params.put("PageSize", pageSize);
        params.put("OrderCode", mOrder);
        params.put("VCH_CardName", mVipCondition);
        params.put("MC_Code", mPayWayCode);
        params.put("MC_AmountDisMin", mBig);
        params.put("MC_AmountDisMax", mSmall);
        params.put("PM_UnitPriceMin", et_spsj_dayu);
        params.put("PM_UnitPriceMax", et_spsj_xiaoyu);
        params.put("Operator", et_search_by_czy);
        params.put("IdentifyingState", IdentifyingState);
        params.put("Remark", et_search_by_bzxx);
        params.put("CO_EMName", et_search_by_tcyg);
        params.put("MC_ChargeTimeMin", mStartTime);
        params.put("MC_ChargeTimeMax", mEndTime);
        params.put("SG_Name", mServiceName);
        params.put("Device", mDevice);
        params.put("SM_GID", mSmGid);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String json, Gson gson) {
                RechargeTimesReportBean rechargeTimesReportBean = CommonFun.JsonToObj(json, RechargeTimesReportBean.class);
                // Appending copies the old rows and then the new page into a fresh list, so
                // earlier rows stay first; without load-more the response simply replaces the held
                // report.
                if (mReportBean != null && mIsLoadMore) {
                    List<RechargeTimesReportBean.DataBean.DataListBean> dataListBeans = new ArrayList<RechargeTimesReportBean.DataBean.DataListBean>();
                    dataListBeans.addAll(mReportBean.getData().getDataList());
                    dataListBeans.addAll(rechargeTimesReportBean.getData().getDataList());
                    mReportBean.getData().setDataList(dataListBeans);
                } else {
                    mReportBean = rechargeTimesReportBean;
                }
                // The empty-state label is driven by the merged list, so it stays hidden after an
                // empty later page if earlier rows exist.
                if (mReportBean.getData().getDataList().size() > 0)
                    tvNull.setVisibility(View.GONE);
                else tvNull.setVisibility(View.VISIBLE);
                // Page total and both totals are taken from the latest response, so each page
                // overwrites them with the server's current figures.
                mPageTotal = mReportBean.getData().getPageTotal();
                // The money total is turned into a string and passed through Decima2KeeplUtil for
                // display, while the count is shown as it arrives.
                tvRechargeTimesMoney.setText(Decima2KeeplUtil.stringToDecimal(mReportBean.getData().getStatisticsInfo().getRechargeTimeTotalMoney() + ""));
                tvCountCs.setText(mReportBean.getData().getStatisticsInfo().getTotalTimesNum() + "");
                updateView(i);
                rechargeTimesRefresh.finishLoadMore();
                rechargeTimesRefresh.finishRefresh();
                // Cleared after the view update so that a later refresh or filter change replaces
                // the list instead of appending to it.
                mIsLoadMore = false;
            }

            @Override
            public void onFailure(String json) {
                // Only a failed load-more rewinds the index: if page 3 fails, mRefreshIndex goes
                // from 4 back to 3 so the next pull retries page 3.
                if (mIsLoadMore && i > 1) {
                    mRefreshIndex = i;
                }
                mIsLoadMore = false;
                rechargeTimesRefresh.finishLoadMore();
                rechargeTimesRefresh.finishRefresh();
                // The raw failure text from the HTTP layer is shown to the user as a toast.
                CustomToast.makeText(RechargeTimesActivity.this,json,Toast.LENGTH_SHORT).show();
            }
        };
        // The final false is passed to the loading animation helper along with the loading text.
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpHelper.post(this, HttpAPI.API().REPORT_RECHARGE_TIMES, params, callBack);
    }

    @OnClick({R.id.tv_title_back, R.id.iv_title_screen, R.id.tv_sx, R.id.tv_start_date, R.id.tv_end_date, R.id.today, R.id.this_week, R.id.yesterday, R.id.custom_day, R.id.btn_date_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_back:
                this.finish();
                break;
            case R.id.iv_title_screen:
            case R.id.tv_sx:
                // The filter screen receives the current store id, and its result comes back
                // through onActivityResult with request code 666.
                Intent intent = new Intent(this, TimesRechargeScreenActivity.class);
                intent.putExtra("Store", mSmGid);
                startActivityForResult(intent, 666);
                break;
            case R.id.tv_start_date:
                // When the field is empty the picker opens on today's date; otherwise it opens on
                // the date already shown.
                if (tvStartDate.getText().toString() == null || tvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString(tvStartDate.getText().toString()), tvStartDate, 0);
                }
                break;
            case R.id.tv_end_date:
                if (tvEndDate.getText().toString() == null || tvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvEndDate, 1);
                } else {
                    showDateDialog(DateUtil.getDateForString(tvEndDate.getText().toString()), tvEndDate, 1);
                }
                break;
            case R.id.yesterday:
                // Each preset hides the custom range row, checks only its own box, sets both ends
                // of the range and reloads from page 1.
                llCustomDateSelector.setVisibility(View.GONE);
                setSelectColor(0);
                mStartTime = DateTimeUtil.getLastDate();
                mEndTime = DateTimeUtil.getLastDate();
                getRechargeTimesReport(1, 10);
                break;
            case R.id.today:
                llCustomDateSelector.setVisibility(View.GONE);
                setSelectColor(1);
                mStartTime = DateTimeUtil.getNowDate();
                mEndTime = DateTimeUtil.getNowDate();
                getRechargeTimesReport(1, 10);
                break;
            case R.id.this_week:
                llCustomDateSelector.setVisibility(View.GONE);
                setSelectColor(2);
                // This week runs from the first to the last date that DateTimeUtil gives for the
                // current week.
                mStartTime = DateTimeUtil.getNowWeekFirstDate();
                mEndTime = DateTimeUtil.getNowWeekFinalDate();
                getRechargeTimesReport(1, 10);
                break;
            case R.id.custom_day:
                // Choosing a custom range only shows the date row; nothing is loaded until the
                // confirm button is pressed.
                llCustomDateSelector.setVisibility(View.VISIBLE);
                setSelectColor(3);
                break;
            case R.id.btn_date_confirm:
                // The dates are read back from the two text views, so whatever the pickers last
                // wrote is what gets checked and sent.
                mStartTime = tvStartDate.getText().toString();
                mEndTime = tvEndDate.getText().toString();
                if (mStartTime.isEmpty()) {
                    CustomToast.makeText(this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
                } else {
                    if (mEndTime.isEmpty()) {
                        CustomToast.makeText(this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            if (!mStartTime.isEmpty() && !mEndTime.isEmpty()) {
                                // Each end must pass isCurTime and the pair must pass isOverTime,
                                // otherwise no request is sent; a ParseException from these checks
                                // is only printed.
                                if (!DateTimeUtil.isCurTime(this, mStartTime))
                                    return;
                                if (!DateTimeUtil.isCurTime(this, mEndTime))
                                    return;

                                if (DateTimeUtil.isOverTime(this, mStartTime, mEndTime)) {
                                    getRechargeTimesReport(1, 10);
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens a date picker seeded from a year-month-day list and writes the picked date to the
     * given text view; type 0 updates mStartTime, type 1 updates mEndTime, and any other value
     * changes neither.
     */
    private void showDateDialog(List<Integer> dataForString, final TextView mTextView, final int type) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // Month and day are zero-padded to two digits, so month 3 becomes "03" while month
                // 12 stays "12"; the year is added unchanged.
                String mTime = dates[0]
                        + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1])
                        + "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                mTextView.setText(mTime);
                if (type == 0) {
                    mStartTime = mTime;
                    // The result of this check is not used, so a date that fails it is still kept
                    // in the field.
                    DateTimeUtil.isCurTime(RechargeTimesActivity.this, mStartTime);
                } else if (type == 1) {
                    mEndTime = mTime;
                    DateTimeUtil.isCurTime(RechargeTimesActivity.this, mEndTime);
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(dataForString.get(0) - 1)
                .setSelectMonth(dataForString.get(1) - 1)
                .setSelectDay(dataForString.get(2) - 1);
        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter fields are replaced only when the result code is 666; any other result leaves
        // the current filters as they are.
        if (resultCode == 666) {
            mVipCondition = data.getStringExtra("Name");
            mOrder = data.getStringExtra("Order");
            mBig = data.getStringExtra("Big");
            mSmall = data.getStringExtra("Small");
            mServiceName = data.getStringExtra("service_name");
            et_spsj_dayu = data.getStringExtra("et_spsj_dayu");
            et_spsj_xiaoyu = data.getStringExtra("et_spsj_xiaoyu");
            mPayWayCode = data.getStringExtra("Pay");
            mDevice = data.getStringExtra("Device");
            et_search_by_czy = data.getStringExtra("et_search_by_czy");
            IdentifyingState = data.getStringExtra("IdentifyingState");
            String mStore = data.getStringExtra("Store");
            et_search_by_bzxx = data.getStringExtra("et_search_by_bzxx");
            et_search_by_tcyg = data.getStringExtra("et_search_by_tcyg");
            data.getStringExtra("Type");
            // A missing store extra falls back to the store id in shared preferences rather than
            // keeping the previous value.
            if (mStore == null) {
                mSmGid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");
            } else {
                mSmGid = mStore;
            }
            // The fresh filters are loaded from page 1, which also resets load-more paging.
            getRechargeTimesReport(1, 10);
        }
    }

    /**
     * Checks and whitens exactly the box with index i (0 yesterday, 1 today, 2 this week, 3
     * custom) and resets the rest to the black text colour; any other index leaves all four
     * unchecked.
     */
    private void setSelectColor(int i) {
        yesterday.setTextColor(getResources().getColor(i == 0 ? R.color.white : R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(i == 1 ? R.color.white : R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(i == 2 ? R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(i == 3 ? R.color.white : R.color.color_main_text_black));
        yesterday.setChecked(i == 0);
        today.setChecked(i == 1);
        thisWeek.setChecked(i == 2);
        customDay.setChecked(i == 3);
    }

    @Override
    public void itemClick(int i) {
        // The position indexes the merged list held in mReportBean, which holds the same rows the
        // adapter was last given.
        mBean = mReportBean.getData().getDataList().get(i);
        Intent intent = new Intent(RechargeTimesActivity.this, TimesRechargeDetailActivity.class);
        intent.putExtra("time", mBean);
        startActivity(intent);
    }
}
