/*
 * Shows a paged, expandable list of statistics records from the GETSTOCKINPRODUCTDATALIST
 * endpoint, with quantity and amount totals, for a date range picked through four mutually
 * exclusive check boxes or a custom start/end picker. Every load goes through getDData, which
 * posts the page, page size, dates, store Gid and filter fields. On success it either replaces
 * mReportBean or appends the new page to it, then rebuilds or refreshes the adapter. Date changes,
 * filter events and pull-to-refresh ask for page 1, while pull-up asks for page mRefreshIndex.
 * Filters arrive as ScreenConditionEvent over EventBus, registered in lazyLoad and unregistered in
 * stopLoad.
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
import com.calvalio.android.yunpu.analysis.adapter.GoodWarehousingStatisticsFragmentAdapter;
import com.calvalio.android.yunpu.analysis.bean.GoodSalesStatisticsFragmentBean;
import com.calvalio.android.yunpu.analysis.bean.GoodWarehousingStatisticsFragmentBean;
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
 * The overrides below are the LazyLoadFragment hooks: setContentView gives the layout, initView
 * binds views and listeners, and lazyLoad and stopLoad bracket the event subscription and issue
 * the first request.
 */
public class GoodWarehousingStatisticsFragmet extends LazyLoadFragment {

    private ExpandableListView listView;
    private View mView;
    private CheckBox today, yesterday, thisWeek, customDay;
    private TextView tvnull;
    private GoodSalesStatisticsFragmentBean.Data.DataList mBean;
    private String goodsType;
    //自定义日期选择控件
    private LinearLayout llCustomDateSelector;
    private TextView tvStartDate, tvEndDate;
    private Dialog dateDialog;
    private TextView btnDateConfirm;
    private GetValueEvent mEvent = new GetValueEvent();
    private String sName;
    private String et_search_spbm;//商品编码
    private String et_search_by_czy;//操作员
    private String et_search_by_bzxx;//备注信息
    private String et_gyspp;//供应商品牌
    private String et_gysbz;//供应商备注
    private GoodWarehousingStatisticsFragmentAdapter adapter;
    /**
     * Page count from the last successful response; onLoad refuses to load once mRefreshIndex is
     * greater than it.
     */
    private double mPageTotal;
    private String mStartTime;
    private String mEndTime;
    private String mVipCondition;
    private String mOrder;
    private int mCurrentPosition;
    /**
     * Starts as the StoreGid saved in preferences and is replaced by the Gid carried by each
     * ScreenConditionEvent.
     */
    private String mSmGid; //门店的Gid
    private CoordinatorLayout cl;
    private TextView tv_slhj, tv_jehj;
    private WaveSwipeRefreshLayout mRefreshLayout;
    /**
     * Accumulated response: the bean of the last page-1 load, with the DataList entries of later
     * pages appended to it.
     */
    private GoodWarehousingStatisticsFragmentBean mReportBean;
    /**
     * Next page a pull-up asks for. It starts at 2 because page 1 comes with every refresh, date
     * change or filter event, and getDData sets it back to 2 whenever page 1 is requested.
     */
    private int mRefreshIndex = 2;
    /**
     * True only between a load-more request and its result, so onSuccess appends instead of
     * replacing.
     */
    private boolean mIsLoadMore;
    private TextView mTvDate;

    @Override
    protected int setContentView() {
        return R.layout.fragment_good_warehousing_statistics;
    }

    @Override
    protected void initView(View view) {
        // With no stored value the Gid is the empty string, which is sent as SM_GID as it is.
        mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        this.mView = view;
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

        // The default range is today's date at both ends, matching the today box checked just
        // below.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        // This runs before setListener, so it checks today without firing its listener and without
        // a request; the first load comes from lazyLoad.
        today.performClick();
        listView.setDivider(null);

        setListener();
        // The CoordinatorLayout cl is shown only when YSLUtils.isOpenActivon returns true for this
        // key, and hidden otherwise.
        if (YSLUtils.isOpenActivon("商品入库统计")){
            cl.setVisibility(View.VISIBLE);
        }else {
            cl.setVisibility(View.GONE);

        }
    }

    /**
     * Index 0 is yesterday, 1 today, 2 this week and 3 custom; the matching box gets white text
     * and is checked, and the rest get black text and are unchecked. Any other index unchecks all
     * four.
     */
    private void setSelectColor(int index) {
        yesterday.setTextColor(getResources().getColor(index == 0 ?
                R.color.white : R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(index == 1 ?
                R.color.white : R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(index == 2 ?
                R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(index == 3 ?
                R.color.white : R.color.color_main_text_black));
        // Unchecking the other boxes fires their listeners with false, which they ignore. Checking
        // the clicked box again fires nothing because it is already checked, so one click leads to
        // at most one request.
        yesterday.setChecked(index == 0 ? true : false);
        today.setChecked(index == 1 ? true : false);
        thisWeek.setChecked(index == 2 ? true : false);
        customDay.setChecked(index == 3 ? true : false);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getDData already sets mRefreshIndex to 2 for page 1; the line after it sets the
                // same value again.
                getDData(mView, 1, 10);
                mRefreshIndex = 2;
            }

            @Override
            public void onLoad() {
                // Example with mPageTotal 3: loads ask for page 2 and then page 3, leaving the
                // index at 4. The next pull-up finds 4 > 3, shows the toast and only stops the
                // loading spinner.
                if (mRefreshIndex > mPageTotal) {
                    CustomToast.makeText(mView.getContext(), "没有更多数据了", Toast.LENGTH_SHORT)
                            .show();
                    mRefreshLayout.setLoading(false);
                } else {
                    mIsLoadMore = true;
                    getDData(mView, mRefreshIndex, 10);
                    // The index advances when the request is sent, and a failure sets it back.
                    mRefreshIndex++;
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
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // State 0 is SCROLL_STATE_IDLE, so the first visible position is recorded only
                // when scrolling comes to rest.
                if (scrollState == 0) {
                    mCurrentPosition = listView.getFirstVisiblePosition();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });

        today.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                // Unchecking events arrive with b false and are ignored, so only the newly
                // selected preset hides the custom selector, sets the range and reloads page 1.
                if (b) {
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
                    // The week range comes from DateTimeUtil; like the other presets, it discards
                    // any custom dates previously entered.
                    mStartTime = DateTimeUtil.getNowWeekFirstDate();
                    mEndTime =  DateTimeUtil.getNowWeekFinalDate();;
                    getDData(mView, 1, 10);
                }
            }
        });
        customDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Choosing custom only reveals the date selector and sends no request; loading
                // waits for the confirm button.
                if (isChecked) {
                    llCustomDateSelector.setVisibility(View.VISIBLE);
                    setSelectColor(3);
                }
            }
        });
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field seeds the picker with today's date; otherwise the picker opens on
                // the date already shown.
                if (tvStartDate.getText().toString() != null && !tvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(tvStartDate.getText()
                            .toString()), tvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvStartDate, 0);
                }
            }
        });
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvEndDate.getText().toString() != null && !tvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(tvEndDate.getText()
                            .toString()), tvEndDate, 1);
                } else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvEndDate, 1);
                }
            }
        });

        btnDateConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The range is read back from the two text views, so what the user sees is what
                // gets sent.
                mStartTime = tvStartDate.getText().toString();
                mEndTime = tvEndDate.getText().toString();
                if (mStartTime.isEmpty()){
                    CustomToast.makeText(getActivity(), "请选择开始时间！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEndTime.isEmpty()){
                    CustomToast.makeText(getActivity(), "请选择结束时间！", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    // Both dates must pass DateTimeUtil.isCurTime, and page 1 is loaded only when
                    // isOverTime returns true; any false result returns without a request.
                    if (!mStartTime.isEmpty() && !mEndTime.isEmpty()){
                        if (!DateTimeUtil.isCurTime(getActivity(),mStartTime)){
                            return;
                        }
                        if (!DateTimeUtil.isCurTime(getActivity(),mEndTime)){
                            return;
                        }
                        if (DateTimeUtil.isOverTime(getActivity(),mStartTime,mEndTime)==true){
                            getDData(mView, 1, 10);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private void showDateDialog(List<Integer> date, final TextView mTextView, final int tag) {

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {

                // Month and day are zero-padded to two digits: month 3 and day 7 become 03 and 07,
                // while 12 stays 12, giving a year-month-day string.
                String s = "" + date[0] + "-" + (date[1] > 9 ? date[1] : ("0" + date[1])) + "-"
                        + (date[2] > 9 ? date[2] : "0" + date[2]);
                mTextView.setText(s);
                // Tag 0 feeds the start date and tag 1 the end date. The field changes at once, so
                // a pull-to-refresh before confirm already uses the picked date. The boolean from
                // isCurTime is not used here.
                if (tag == 0){
                    mStartTime = s;
                    DateTimeUtil.isCurTime(getActivity(),mStartTime);
                }else if (tag == 1){
                    mEndTime = s;
                    DateTimeUtil.isCurTime(getActivity(),mEndTime);
                }
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(date.get(0) - 1)
                .setSelectMonth(date.get(1) - 1)
                .setSelectDay(date.get(2) - 1);

        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    protected void lazyLoad() {
        // The guard keeps a repeated lazyLoad from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getDData(mView, 1, 10);
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // While unregistered, filter events are not received, so a change made then is not applied
        // to this list.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void updateView(View mView, int index) {
        // Page 1, or no adapter yet, builds a new adapter and resets the list. Later pages hand
        // the accumulated bean to the existing adapter so the scroll position is kept.
        if (adapter == null || index == 1) {
            adapter = new GoodWarehousingStatisticsFragmentAdapter(mReportBean, mView.getContext());
            listView.setGroupIndicator(null);
            listView.setAdapter(adapter);
        } else {
            adapter.setParams(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    private void getDData(final View view, final int index, int limit) {
        RequestParams params = new RequestParams();
        // Requesting page 1 means a fresh result set, so the next pull-up must ask for page 2.
        if (index == 1) {
            mRefreshIndex = 2;
        }
        params.put("PageIndex", index);
        params.put("PageSize", limit);
        params.put("PmName", mVipCondition);
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
        params.put("PT_ID", "");
        params.put("SL_Addr", "");
        params.put("SL_Name", sName);
        params.put("SM_GID", mSmGid);
        params.put("SL_Brand", et_gyspp);
        params.put("SL_Remark", et_gysbz);
        params.put("Type", goodsType);

        CallBack mCallBack = new CallBack() {
            @Override
            public void onSuccess(String str, Gson gson) {
                GoodWarehousingStatisticsFragmentBean bean = CommonFun.JsonToObj(str,
                        GoodWarehousingStatisticsFragmentBean.class);
                // Appending happens only for a load-more result when an earlier bean exists. Every
                // other result replaces the whole bean, including the totals.
                if (mReportBean == null || !mIsLoadMore){
                    mReportBean = bean;
                }else {
                    //上拉加载更多，添加数据
                    List list = new ArrayList<>();
                    // A new list is built from both pages and set back on the accumulated bean, so
                    // the old entries are followed by the new ones in page order.
                    list.addAll(mReportBean.getData().getDataList());
                    list.addAll(bean.getData().getDataList());
                    mReportBean.getData().setDataList(list);
                }
                // Read from the accumulated bean, which after an append still carries the header
                // of its page-1 response.
                mPageTotal = mReportBean.getData().getPageTotal();

                if (mReportBean != null) {
                    tv_slhj.setText(mReportBean.getData().getStatisticsInfo().getAllNumber() + "");
                    tv_jehj.setText(mReportBean.getData().getStatisticsInfo().getMonetary() + "");
                }

                // The empty-state label shows only when the accumulated list has no entries.
                if (mReportBean.getData().getDataList().size() > 0) {
                    tvnull.setVisibility(View.GONE);
                } else {
                    tvnull.setVisibility(View.VISIBLE);
                }
                // The adapter is updated first, then both spinners stop and the load-more flag is
                // cleared for the next request.
                updateView(view, index);
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                mIsLoadMore = false;
            }

            @Override
            public void onFailure(String str) {
                CustomToast.makeText(mView.getContext(), str, Toast.LENGTH_SHORT).show();
                // Only load-more pages roll back: the index returns to the page that failed, so
                // the next pull-up retries it instead of skipping it.
                if (index > 1) {
                    mRefreshIndex = index;
                }
                mIsLoadMore = false;
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
            }
        };
        // Shows a loading animation tied to the activity while the request runs.
        mCallBack.setLoadingAnimation(getActivity(), "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.GETSTOCKINPRODUCTDATALIST, params, mCallBack);
    }

    /**
     * Runs on the main thread, so it can touch views and start getDData directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(ScreenConditionEvent mScreenConditionEvent) {
        // Every filter field is overwritten from the event, so a filter left out of the event
        // becomes null rather than keeping its earlier value.
        mVipCondition = mScreenConditionEvent.getVipCondition();
        mOrder = mScreenConditionEvent.getOrder();
        mSmGid = mScreenConditionEvent.getGid();
        goodsType = mScreenConditionEvent.getGoodsType();
        sName = mScreenConditionEvent.getsName();
        et_search_spbm = mScreenConditionEvent.getEt_search_spbm();
        et_search_by_czy = mScreenConditionEvent.getEt_search_by_czy();
        et_search_by_bzxx = mScreenConditionEvent.getEt_search_by_bzxx();
        et_gyspp = mScreenConditionEvent.getEt_gyspp();
        et_gysbz = mScreenConditionEvent.getEt_gysbz();
        // A null Gid in the event falls back to the stored StoreGid, the same source initView
        // used.
        if (mSmGid == null) {
            mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        }
        // Only a visible fragment reloads page 1 at once. A hidden one keeps the new filters, and
        // its next getDData call sends them.
        if (getUserVisibleHint()) {
            getDData(mView, 1, 10);
        }
    }
}
