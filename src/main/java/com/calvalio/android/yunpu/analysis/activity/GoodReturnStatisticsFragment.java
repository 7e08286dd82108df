/*
 * Shows paged goods-return statistics for one store and date range in an expandable list, with a
 * quantity total and an amount total above it. Date chips, a custom range and filter events from
 * EventBus set the shared query fields and then call getDData. getDData posts them with a page
 * number, and its callback replaces or extends mReportBean. updateView then hands that data to the
 * adapter. mRefreshIndex, mPageTotal and mIsLoadMore together drive pull-to-refresh and load-more
 * paging. Events are received only between lazyLoad, which registers the fragment and loads page
 * 1, and stopLoad, which unregisters it.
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
import com.calvalio.android.yunpu.analysis.adapter.GoodReturnStatisticsFragmentAdapter;
import com.calvalio.android.yunpu.analysis.bean.GoodReturnStatisticsFragmentBean;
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

/**
 * LazyLoadFragment calls initView with the inflated layout, then lazyLoad and stopLoad as the
 * fragment starts and stops loading.
 */
public class GoodReturnStatisticsFragment extends LazyLoadFragment {
    @Override
    protected int setContentView() {
        return R.layout.fragment_good_return_statistics;
    }
    private GetValueEvent mEvent = new GetValueEvent();
    private View mView;
    /**
     * Store id sent as SM_GID, read from shared preferences at start. A filter event replaces it,
     * and a null id from the event falls back to the stored value.
     */
    private String mSmGid;
    private String mOrder;
    /**
     * Filter text from ScreenConditionEvent, sent to the server as PM_Name.
     */
    private String mVipCondition;
    private GoodReturnStatisticsFragmentAdapter adapter;
private ExpandableListView listView;
    private TextView tv_slhj,tvnull,tv_jehj;
    /**
     * Current list data. A load-more response appends its rows to this object's list instead of
     * replacing the object.
     */
    private GoodReturnStatisticsFragmentBean mReportBean;
    private WaveSwipeRefreshLayout mRefreshLayout;
    /**
     * The next page that load-more will request. Page 1 always comes from a refresh, a date chip,
     * a confirm or a filter event, and loading it sets this back to 2.
     */
    private int mRefreshIndex = 2;
    /**
     * Page count from the last response; onLoad fetches only while mRefreshIndex is at most this.
     */
    private double mPageTotal;
    /**
     * Set only by onLoad so that onSuccess appends instead of replacing, and cleared after every
     * response, success or failure.
     */
    private boolean mIsLoadMore;
    /**
     * First visible list position, recorded each time scrolling comes to rest.
     */
    private int mCurrentPosition;
private LinearLayout llCustomDateSelector;
    private CoordinatorLayout cl;
    private CheckBox yesterday,today, thisWeek, customDay;
    private TextView tvStartDate, tvEndDate,btnDateConfirm;
    private String mStartTime,mEndTime;
/**
 * Filter values copied from ScreenConditionEvent. The request sends et_search_spbm as PM_Code and
 * goodsType as PM_Type.
 */
private  String et_search_spbm, et_search_by_czy, et_search_by_bzxx, goodsType;
    private Dialog dateDialog;
    private TextView mTvDate;
    private GoodSalesStatisticsFragmentBean.Data.DataList mBean;
    @Override
    protected void initView(View view) {
        // An empty string stands in when no store id is stored, so SM_GID is never null at start.
        mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        mView = view;
        listView = (ExpandableListView) view.findViewById(R.id.list_view);
        tvnull = (TextView) mView.findViewById(R.id.tv_null);
        yesterday = (CheckBox) mView.findViewById(R.id.yesterday);
        today = (CheckBox) mView.findViewById(R.id.today);
        thisWeek = (CheckBox) mView.findViewById(R.id.this_week);
        customDay = (CheckBox) mView.findViewById(R.id.custom_day);
        llCustomDateSelector = (LinearLayout) mView.findViewById(R.id.ll_custom_date_selector);
        tvStartDate = (TextView) mView.findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) mView.findViewById(R.id.tv_end_date);
        btnDateConfirm = (TextView) mView.findViewById(R.id.btn_date_confirm);
        tv_slhj = (TextView) mView.findViewById(R.id.tv_slhj);
        tv_jehj = (TextView) mView.findViewById(R.id.tv_jehj);
        mRefreshLayout = (WaveSwipeRefreshLayout) mView.findViewById(R.id.member_delay_refresh);
        cl = (CoordinatorLayout) mView.findViewById(R.id.cl);
        // Both ends default to the current date until a chip or the custom range changes them.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        // setListener has not run yet, so this click only toggles the box. No listener fires,
        // setSelectColor is not called and no request is sent; the first load comes from lazyLoad.
        today.performClick();
        listView.setDivider(null);
        setListener();
        // The CoordinatorLayout is shown only when YSLUtils.isOpenActivon returns true for this
        // feature name.
        if (YSLUtils.isOpenActivon("商品退货统计")){
            cl.setVisibility(View.VISIBLE);
        }else {
            cl.setVisibility(View.GONE);
        }
    }
    /**
     * Index 0 is yesterday, 1 today, 2 this week and 3 custom. Exactly one box ends up checked
     * with white text. Unchecking the other boxes fires their listeners with false, which they
     * ignore. Re-checking the box that is already checked does not fire again, so the listeners do
     * not loop.
     */
    private void setSelectColor(int position) {
        yesterday.setTextColor(getResources().getColor(position == 0 ? R.color.white : R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(position == 1 ? R.color.white : R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(position == 2 ? R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(position == 3 ? R.color.white : R.color.color_main_text_black));
        yesterday.setChecked(position == 0);
        today.setChecked(position == 1);
        thisWeek.setChecked(position == 2);
        customDay.setChecked(position == 3);
    }
    private void setListener() {

        mRefreshLayout.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getDData resets mRefreshIndex to 2 itself for page 1; the next line repeats
                // that.
                getDData(mView, 1, 10);
                mRefreshIndex = 2;
            }

            @Override
            public void onLoad() {
                // With a page total of 3, a refresh leaves the index at 2. Loads then request page
                // 2 and page 3, leaving the index at 4. At that point 4 <= 3 is false and the
                // toast appears instead of a request.
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    getDData(mView, mRefreshIndex, 10);
                    // The index moves ahead before the response arrives; onFailure moves it back
                    // to the failed page.
                    mRefreshIndex++;
                } else {
                    CustomToast.makeText(mView.getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    // No request is sent, so the loading indicator is stopped here.
                    mRefreshLayout.setLoading(false);
                }
            }

            @Override
            public boolean canLoadMore() {
                // Always allowed; onLoad itself decides whether a page remains.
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
                if (scrollState == SCROLL_STATE_IDLE) {
                    mCurrentPosition = listView.getFirstVisiblePosition();

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

//设置全部的checkbox的选择状态变化的监听，改变相应的adapter的数据，重新刷新整个界面
today.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check acts. The uncheck that setSelectColor causes when another chip is chosen
        // does nothing.
        if (isChecked) {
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
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(0);
                    // Start and end get the same value, so the query covers a single day.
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
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(2);
                    // Range runs from DateTimeUtil's first date of the current week to its final
                    // date.
                    mStartTime = DateTimeUtil.getNowWeekFirstDate();
                    mEndTime = DateTimeUtil.getNowWeekFinalDate();
                    getDData(mView, 1, 10);
                }
            }
        });

        customDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only reveals the custom range selector. The request waits for the confirm
                // button.
                if (isChecked) {
                    llCustomDateSelector.setVisibility(View.VISIBLE);
                    setSelectColor(3);
                }
            }
        });
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date already shown, or on the current date when the
                // field is empty.
                if (tvStartDate.getText().toString() != null && !tvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(tvStartDate.getText().toString()), tvStartDate, 0);
                } else
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvStartDate, 0);
            }
        });
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvEndDate.getText().toString() != null && !tvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(tvEndDate.getText().toString()), tvEndDate, 1);
                } else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvEndDate, 1);
                }
            }
        });
        btnDateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the range from the text views, which the picker writes together with the
                // matching field.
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
                    if (mStartTime.isEmpty() || mEndTime.isEmpty()) {
                        return;
                    }

                    // Each date must pass DateTimeUtil.isCurTime before the range check; any false
                    // result stops without a request.
                    if (!DateTimeUtil.isCurTime(getActivity(), mStartTime)) {
                        return;
                    }
                    if (!DateTimeUtil.isCurTime(getActivity(), mEndTime)) {
                        return;
                    }

                    // isOverTime validates start against end; false stops here.
                    if (!DateTimeUtil.isOverTime(getActivity(), mStartTime, mEndTime)) {
                        return;
                    }
                    getDData(mView, 1, 10);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * date holds year, month and day from DateUtil.getDateForString, and each value is passed to
     * the builder reduced by one. tag 0 writes the start date and tag 1 the end date.
     */
    private void showDateDialog(List<Integer> date, final TextView mTextView, final int tag) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // Month and day are padded to two digits, so {Y, 3, 12} becomes "Y-03-12".
                String str = dates[0] + "-" + (dates[1] > 9 ? dates[1] : ("0" + dates[1])) + "-" + (dates[2] > 9 ? dates[2] : ("0" + dates[2]));
                mTextView.setText(str);
                if (tag == 0) {
                    mStartTime = str;
                    // The result of isCurTime is not used here; the confirm button checks the date
                    // again before querying.
                    DateTimeUtil.isCurTime(getActivity(), mStartTime);
                } else if (tag == 1) {
                    mEndTime = str;
                    DateTimeUtil.isCurTime(getActivity(), mEndTime);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        builder.setSelectYear(date.get(0) - 1)
                .setSelectMonth(date.get(1) - 1)
                .setSelectDay(date.get(2) - 1);
        // Kept in a field, which holds only the most recently opened dialog.
        dateDialog = builder.create();
        dateDialog.show();
    }
    @Override
    protected void lazyLoad() {
        // The guard keeps a second lazyLoad from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getDData(mView, 1, 10);
    }

    @Override
    protected void stopLoad() {
        // After unregistering, filter events no longer reach update or trigger requests while the
        // fragment is stopped.
        super.stopLoad();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void updateView(View mView, int index) {
        // Page 1, or no adapter yet, builds a fresh adapter, which resets the list. Later pages
        // pass the merged data to the existing adapter and notify it.
        if (adapter == null || index == 1) {
            adapter = new GoodReturnStatisticsFragmentAdapter(mReportBean, mView.getContext());
            listView.setGroupIndicator(null);
            listView.setAdapter(adapter);
        } else {
            adapter.setParams(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    private void getDData(final View mView, final int pageIndex, int pageSize) {
        RequestParams pra = new RequestParams();
        // Any first-page load restarts paging, so the next load-more asks for page 2.
        if (pageIndex == 1) {
            mRefreshIndex = 2;
        }
        pra.put("PageIndex", pageIndex);
        pra.put("PageSize", pageSize);
        // PM_Name and the two filters below stay null until a filter event sets them.
        pra.put("PM_Name", mVipCondition);
        pra.put("PM_Code", et_search_spbm);
        pra.put("PM_Type", goodsType);
        pra.put("PT_ID", "");
        pra.put("SM_GID", mSmGid);
        pra.put("StartTime", mStartTime);
        pra.put("EndTime", mEndTime);
        CallBack callback = new CallBack() {

            @Override
            public void onSuccess(String content, Gson gson) {
                GoodReturnStatisticsFragmentBean bean = CommonFun.JsonToObj(content, GoodReturnStatisticsFragmentBean.class);
                // On load-more, old and new rows are copied into a new list; 10 existing rows plus
                // 10 new rows give 20.
                if (mReportBean != null && mIsLoadMore) {
                    List<GoodReturnStatisticsFragmentBean.Data.DataList> lists = new ArrayList<>();
                        lists.addAll(mReportBean.getData().getDataList());
                        lists.addAll(bean.getData().getDataList());
                        mReportBean.getData().setDataList(lists);
                } else {
                    mReportBean = bean;
                }
                // When rows are appended, mReportBean keeps the earlier response's data object, so
                // the page total and the totals below come from that earlier response.
                mPageTotal = mReportBean.getData().getPageTotal();
                if (mReportBean != null) {
                    tv_slhj.setText(""+mReportBean.getData().getStatisticsInfo().getAllNumber());
                    tv_jehj.setText(""+mReportBean.getData().getStatisticsInfo().getMonetary());
                }
                // The empty-state text shows only when the merged list has no rows.
                if (mReportBean.getData().getDataList().size() > 0) {
                    tvnull.setVisibility(View.GONE);
                }else{
                    tvnull.setVisibility(View.VISIBLE);
                }
                // pageIndex decides between a new adapter (page 1) and updating the existing one.
                updateView(mView, pageIndex);
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                mIsLoadMore=false;
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(mView.getContext(), msg, Toast.LENGTH_SHORT).show();
                // If load-more asked for page 3 and moved the index to 4, a failure sets it back
                // to 3 so the next pull retries that page. A failed page 1 leaves the index at 2.
                if (pageIndex > 1) {
                    mRefreshIndex = pageIndex;
                }
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                mIsLoadMore = false;
            }
        };
        // Shows the loading message while the request runs; the boolean is passed to CallBack
        // unchanged.
        callback.setLoadingAnimation(getActivity(), "加载中...", false);
        HttpAPI.API();
        // The page, size, filters, store id and date range all travel as form parameters in this
        // one post.
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.QUERYORDERDETAILLIST, pra, callback);
    }


    /**
     * Runs on the main thread because it may start a request and update views. It copies every
     * filter field from the event, and a null store id falls back to the stored one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(ScreenConditionEvent mEvent) {
        mVipCondition = mEvent.getVipCondition();
        mOrder = mEvent.getOrder();
        mSmGid = mEvent.getGid();
        goodsType=mEvent.getGoodsType();
        et_search_spbm=mEvent.getEt_search_spbm();
        et_search_by_czy=mEvent.getEt_search_by_czy();
        et_search_by_bzxx=mEvent.getEt_search_by_bzxx();
        if (mSmGid == null) {
            mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        }
        // When the fragment is not visible, the new filters are only stored and are used by the
        // next fetch.
        if (getUserVisibleHint()) {
            getDData(mView, 1, 10);
        }
    }

}
