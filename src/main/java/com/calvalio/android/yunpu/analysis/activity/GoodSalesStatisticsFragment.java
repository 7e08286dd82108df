/*
 * Shows a store's product-sales report for a chosen date range as a paged expandable list under
 * six summary figures. The date range comes from four check boxes that act as a radio group
 * (yesterday, today, this week, custom), and the custom range comes from two date pickers and a
 * confirm button. Each change of range or filter calls getDData for page 1. getDData posts the
 * filters, then on success either replaces mReportBean or appends rows to it, fills the summary
 * views, and passes the bean to the adapter through updateView. Pull-to-refresh reloads page 1,
 * and load-more requests mRefreshIndex while it does not exceed mPageTotal. Search filters arrive
 * as a ScreenConditionEvent over EventBus, which lazyLoad registers for and stopLoad unregisters.
 */
package com.calvalio.android.yunpu.analysis.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.adapter.GoodSalesStatisticsFragmentAdapter;
import com.calvalio.android.yunpu.analysis.bean.GoodSalesStatisticsFragmentBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.statistics.account.event.GetValueEvent;
import com.calvalio.android.yunpu.statistics.account.event.ScreenConditionEvent;
import com.calvalio.android.yunpu.statistics.account.fragment.LazyLoadFragment;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodSalesStatisticsFragment extends LazyLoadFragment {
    private View mView;
    private GoodSalesStatisticsFragmentBean mReportBean;
    private GoodSalesStatisticsFragmentBean.Data.DataList mBean;
    private GoodSalesStatisticsFragmentAdapter adapter;
    private TextView mTvDate;
    private ExpandableListView listView;
    private Dialog dateDialog;
    /**
     * First visible position of the list, recorded each time scrolling comes to rest.
     */
    private int mCurrentPosition;
    /**
     * Sent as PM_NameCode. It stays null until a ScreenConditionEvent supplies it.
     */
    private String mVipCondition;
    /**
     * mSmGid is sent as SM_GID and starts from the stored "StoreGid" preference. goodsType is sent
     * as PM_Type.
     */
    private String mSmGid, goodsType, mOrder;

    private TextView tvnull, tv_xssl, tv_xsze, tv_yhze, tv_ysje, tv_spcb, tv_mlr,
            tvStartDate, tvEndDate, btnDateConfirm;
    private CoordinatorLayout cl;
    private String et_search_by_czy;
    private String et_search_by_bzxx;
    private WaveSwipeRefreshLayout mRefreshLayout;
    /**
     * Page count from the last response. It is 0 before any success, so a load-more at that point
     * fails the 2 <= 0 test and only shows the no-more-data toast.
     */
    private double mPageTotal;
    private boolean mIsLoadMore;
    /**
     * The next page number for load-more. Page 1 is always fetched by pull-to-refresh or a filter
     * change, and loading it resets this to 2.
     */
    private int mRefreshIndex = 2;
    private LinearLayout llCustomDateSelector;
    private CheckBox yesterday, today, thisWeek, customDay;
    /**
     * The range sent as StartTime and EndTime. The picker writes these as year-MM-dd with
     * zero-padded month and day.
     */
    private String mStartTime;
    private String mEndTime;

    private GetValueEvent mEvent = new GetValueEvent();

    @Override
    protected void initView(View view) {
        // Falls back to an empty string when no store id has been saved.
        mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        mView = view;
        listView = view.findViewById(R.id.list_view);
        //无数据时候的提示
        tvnull = mView.findViewById(R.id.tv_null);
        yesterday = (CheckBox) mView.findViewById(R.id.yesterday);
        today = (CheckBox) mView.findViewById(R.id.today);
        thisWeek = (CheckBox) mView.findViewById(R.id.this_week);
        customDay = mView.findViewById(R.id.custom_day);
        llCustomDateSelector = mView.findViewById(R.id.ll_custom_date_selector);
        tvStartDate = mView.findViewById(R.id.tv_start_date);
        tvEndDate = mView.findViewById(R.id.tv_end_date);
        btnDateConfirm = mView.findViewById(R.id.btn_date_confirm);
        tv_xssl = mView.findViewById(R.id.tv_xssl);
        tv_xsze = mView.findViewById(R.id.tv_xsze);
        tv_yhze = mView.findViewById(R.id.tv_yhze);
        tv_ysje = mView.findViewById(R.id.tv_ysje);
        tv_spcb = mView.findViewById(R.id.tv_spcb);
        tv_mlr = mView.findViewById(R.id.tv_mlr);
        mRefreshLayout = mView.findViewById(R.id.member_delay_refresh);
        cl = mView.findViewById(R.id.cl);
        // Both dates start as today, matching the box clicked next.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        // The listeners are attached only afterwards in setListener, so this click toggles the box
        // without setting colours or sending a request. The first fetch comes from lazyLoad.
        today.performClick();
        listView.setDivider(null);
        setListener();
        // The report area stays hidden unless this feature check passes.
        if (YSLUtils.isOpenActivon("商品销售统计"))
        {
            cl.setVisibility(View.VISIBLE);
        }else
        {
            cl.setVisibility(View.GONE);
        }
    }

    /**
     * index selects 0 yesterday, 1 today, 2 this week, 3 custom. Unchecking the other three fires
     * their listeners with isChecked false, and those listeners ignore it.
     */
    private void setSelectColor(int index) {
        yesterday.setTextColor(getResources().getColor(index == 0 ? R.color.white : R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(index == 1 ? R.color.white : R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(index == 2 ? R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(index == 3 ? R.color.white : R.color.color_main_text_black));
        yesterday.setChecked(index == 0);
        today.setChecked(index == 1);
        thisWeek.setChecked(index == 2);
        customDay.setChecked(index == 3);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 with mIsLoadMore false, so the response replaces the whole report.
                getDData(mView, 1, 10);
                mRefreshIndex = 2;
            }

            @Override
            public void onLoad() {
                // Example: after page 1, mRefreshIndex is 2. With mPageTotal 3, pages 2 and 3
                // load, then 4 > 3 gives the toast and stops the loading spinner.
                if (mRefreshIndex <= mPageTotal) {
                    // This flag makes onSuccess append the page to the current list instead of
                    // replacing it. onSuccess clears it after rendering, onFailure at once.
                    mIsLoadMore = true;
                    getDData(mView, mRefreshIndex, 10);
                    // The counter advances as soon as the request is issued, and a failure sets it
                    // back.
                    mRefreshIndex++;
                } else {
                    CustomToast.makeText(mView.getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mRefreshLayout.setLoading(false);
                }
            }

            @Override
            public boolean canLoadMore() {
                return true;
            }

            @Override
            public boolean canRefresh() {
                return true;
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 0 is the idle scroll state.
                if (scrollState == 0) {
                    mCurrentPosition = listView.getFirstVisiblePosition();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        today.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked transition fetches; setSelectColor unchecks the other boxes and
                // fires these listeners with false.
                if (isChecked) {
                    //当天
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(1);
                    mStartTime = DateTimeUtil.getNowDate();
                    mEndTime = DateTimeUtil.getNowDate();
                    getDData(mView, 1, 10);
                }
            }
        });
        yesterday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //昨天
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(0);
                    mStartTime = DateTimeUtil.getLastDate();
                    mEndTime = DateTimeUtil.getLastDate();
                    getDData(mView, 1, 10);
                }
            }
        });

        thisWeek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //本周
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(2);
                    mStartTime = DateTimeUtil.getNowWeekFirstDate();
                    mEndTime = DateTimeUtil.getNowWeekFinalDate();
                    getDData(mView, 1, 10);
                }
            }
        });

        customDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Custom only reveals the date row. Nothing is fetched until the confirm button
                // passes its checks.
                if (isChecked) {
                    //自定义
                    llCustomDateSelector.setVisibility(View.VISIBLE);
                    setSelectColor(3);
                }
            }
        });

        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getText().toString() does not return null, so only the empty branch matters.
                // With no date chosen yet, the picker opens at today.
                if (tvStartDate.getText().toString() == null || tvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString(tvStartDate.getText().toString()), tvStartDate, 0);
                }
            }
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvEndDate.getText().toString() == null || tvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvEndDate, 1);
                } else {
                    showDateDialog(DateUtil.getDateForString(tvEndDate.getText().toString()), tvEndDate, 1);
                }
            }
        });

        btnDateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range is re-read from the text views, so the dates shown are the dates sent.
                mStartTime = tvStartDate.getText().toString();
                mEndTime = tvEndDate.getText().toString();
                if (mStartTime.isEmpty()) {
                    CustomToast.makeText(getActivity(), "请选择开始时间！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEndTime.isEmpty()) {
                    CustomToast.makeText(getActivity(), "请选择结束时间！", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    if (!mStartTime.isEmpty() && !mEndTime.isEmpty()) {
                        // Either date failing isCurTime stops here. The request is sent only when
                        // isOverTime then returns true for the pair.
                        if (!DateTimeUtil.isCurTime(getActivity(), mStartTime)) {
                            return;
                        }

                        if (!DateTimeUtil.isCurTime(getActivity(), mEndTime)) {
                            return;
                        }

                        if (DateTimeUtil.isOverTime(getActivity(), mStartTime, mEndTime)) {
                            getDData(mView, 1, 10);
                        }

                    }
                } catch (ParseException e) {
                    // A parse failure is only logged; no request is sent.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 展示日期选择器
     *
     * @param date    当前日期
     * @param textView
     * @param tag     0 start;1 end
     */
    private void showDateDialog(List<Integer> date, final TextView textView, final int tag) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // Month and day below 10 get a leading zero. For example, month 3 and day 12 give
                // "-03-12" after the year.
                String tvStartTime = dates[0] + "-" +
                        (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" +
                        (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                textView.setText(tvStartTime);
                // The isCurTime result is discarded here. The confirm button checks both dates
                // again before any request.
                if (tag == 0) {
                    mStartTime = tvStartTime;
                    DateTimeUtil.isCurTime(getActivity(), mStartTime);
                } else if (tag == 1) {
                    mEndTime = tvStartTime;
                    DateTimeUtil.isCurTime(getActivity(), mEndTime);
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    protected void lazyLoad() {
        // Guarded because lazyLoad can run more than once, and EventBus rejects registering the
        // same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        getDData(mView, 1, 10);
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // Unregistering here means update() receives no filter events while the fragment is
        // stopped.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_good_sales_statistics;
    }

    private void updateView(View view, int status) {
        // status is the page index. Page 1, or a missing adapter, builds a fresh adapter. Later
        // pages reuse it with the merged report, so the list keeps its state.
        if (adapter == null || status == 1) {
            adapter = new GoodSalesStatisticsFragmentAdapter(mReportBean, view.getContext());
            listView.setGroupIndicator(null);
            listView.setAdapter(adapter);
        } else {
            adapter.setParams(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * status is the page number sent as PageIndex, and it also decides replace versus append in
     * the callbacks.
     */
    private void getDData(final View view, final int status, int PageSize) {
        RequestParams params = new RequestParams();
        if (status == 1) {
            // A fresh first page makes page 2 the next load-more target.
            mRefreshIndex = 2;
        }
        params.put("PageIndex", status);
        params.put("PageSize", PageSize);
        // These filters hold whatever the last ScreenConditionEvent set, or null or empty before
        // one arrives.
        params.put("PM_NameCode", mVipCondition);
        params.put("PT_ID", "");
        params.put("PM_Type", goodsType);
        params.put("SM_GID", mSmGid);//商户编号
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
        CallBack callback = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                GoodSalesStatisticsFragmentBean mData = CommonFun.JsonToObj(response, GoodSalesStatisticsFragmentBean.class);
                // Appending needs both a held report and a load-more request. It builds a new list
                // of the old rows followed by the new ones, so 10 held rows plus 10 fetched rows
                // give 20. Only the rows of mData are used, and the summary figures and PageTotal
                // stay those of the report already held.
                if (mReportBean != null && mIsLoadMore) {
                    List<GoodSalesStatisticsFragmentBean.Data.DataList> list = new ArrayList<>();
                    list.addAll(mReportBean.getData().getDataList());
                    list.addAll(mData.getData().getDataList());
                    mReportBean.getData().setDataList(list);
                } else {
                    mReportBean = mData;
                }
                // Read before the null check, so it relies on the parsed response having data.
                mPageTotal = mReportBean.getData().getPageTotal();
                if (mReportBean != null) {
                    tv_xssl.setText(mReportBean.getData().getStatisticsInfo().getAllNumber() + "");
                    tv_xsze.setText(mReportBean.getData().getStatisticsInfo().getMonetary() + "");
                    tv_yhze.setText(mReportBean.getData().getStatisticsInfo().getDisAmount() + "");
                    tv_ysje.setText(mReportBean.getData().getStatisticsInfo().getDiscountMoney() + "");
                    tv_spcb.setText(mReportBean.getData().getStatisticsInfo().getCostMoney() + "");
                    tv_mlr.setText(mReportBean.getData().getStatisticsInfo().getGrossMargin() + "");
                }
                // An empty row list shows the no-data text in place of the list.
                if (mReportBean.getData().getDataList().size() > 0) {
                    tvnull.setVisibility(View.GONE);
                } else {
                    tvnull.setVisibility(View.VISIBLE);
                }

                updateView(view, status);
                // Both spinners stop and the append flag clears, so the next response replaces
                // again unless onLoad sets it.
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                mIsLoadMore = false;
            }

            @Override
            public void onFailure(String failureStr) {
                CustomToast.makeText(mView.getContext(), failureStr, Toast.LENGTH_SHORT).show();
                if (mIsLoadMore) {
                    // Restores the page that failed. For example, a failed page 3 left
                    // mRefreshIndex at 4 after onLoad, and this sets it back to 3 so the next
                    // load-more retries it.
                    mRefreshIndex = status;
                }
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                mIsLoadMore = false;
            }
        };
        callback.setLoadingAnimation(getActivity(), "加载中...", false);
        // The loading animation set above runs while this post is in flight, and the result
        // returns through the callback.
        HttpHelper.post(getActivity(), HttpAPI.API().GETSTATISTICSVIEW, params, callback);
    }


    /**
     * 搜索数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(ScreenConditionEvent event) {
        // All filter fields are overwritten from the event, including ones set to null.
        mVipCondition = event.getVipCondition();
        mOrder = event.getOrder();
        mSmGid = event.getGid();
        goodsType = event.getGoodsType();
        et_search_by_czy = event.getEt_search_by_czy();
        et_search_by_bzxx= event.getEt_search_by_bzxx();
        // A null gid falls back to the stored store id. An empty string is kept as it is.
        if (mSmGid == null) {
            mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        }
        // While the fragment is hidden, the new filters are only stored and are used by the next
        // fetch, such as the one in lazyLoad.
        if (getUserVisibleHint()) {
            getDData(mView, 1, 10);
        }
    }

}
