/*
 * Loads a paged staff commission report for one store and date range by posting to HttpAPI's
 * GETEMPLOYEECOMMISSIONSTATISTICSPAGE endpoint. It lists the rows and shows the sum of their
 * TotalMoney values. The range check boxes and the confirmed custom range set mStartTime and
 * mEndTime, then call getDData for page 1. Pull-to-refresh reloads page 1, and swipe-up fetches
 * the next page while mRefreshIndex does not exceed mPageTotal. The success callback either
 * replaces or extends mReportBean, depending on mIsLoadMore, before updateView builds or refreshes
 * the adapter. Filter changes arrive as ScreenConditionEvent through EventBus, which is registered
 * in lazyLoad and unregistered in stopLoad.
 */
package com.calvalio.android.yunpu.analysis.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.adapter.StaffCommissionStatisticsAdapter;
import com.calvalio.android.yunpu.analysis.bean.StaffConmissionStatisticsBean;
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
 * The fields below are shared by the view listeners, the network callback and the EventBus
 * handler, so a change to any date, filter or paging value affects every later request.
 */
public class StaffCommissionStatisticsFragment extends LazyLoadFragment {

    private View mView;
    private ListView listView;
    private TextView tvnull;
    private Dialog dateDialog;
    private TextView mTvDate;

    private String mRebateType, goodsType;
    private String mSmGid;
    private String mStartTime, mEndTime;
    private String mDep;
    private String mStaffName,Fwxm;
    /**
     * True only between sending a swipe-up request and getting its response; it decides whether
     * that response is appended to mReportBean or replaces it.
     */
    private boolean mIsLoadMore;
    /**
     * Next page number a swipe-up will request; page 1 comes from refreshes and filter changes, so
     * this restarts at 2 whenever page 1 is requested.
     */
    private int mRefreshIndex = 2;
    /**
     * Page count read from the current report; onLoad stops requesting pages once mRefreshIndex
     * exceeds it.
     */
    private double mPageTotal;
    private String mOrder;
    private String mVipCondition;
    /**
     * Report currently on screen; after swipe-up loads it holds every page fetched so far, not
     * just the latest one.
     */
    private StaffConmissionStatisticsBean mReportBean;
    private StaffCommissionStatisticsAdapter adapter;
    private CheckBox yesterday, today, thisWeek, customDay;
    private LinearLayout llCustomDateSelector;
    private TextView tvStartDate, tvEndDate, btnDateConfirm, tv_ttt, tv_sykcje,
            tv_kcsl, mTvFirstValue;
    private int mCurrentPosition;
    private GetValueEvent mEvent = new GetValueEvent();
    private WaveSwipeRefreshLayout mRefreshLayout;
    private StaffConmissionStatisticsBean.Data.DataList mBean;
    private CoordinatorLayout cl;
    private String et_search_spbm;
    private String et_search_by_czy;
    private String et_search_by_bzxx;

    @Override
    protected int setContentView() {
        return R.layout.fragment_staff_commission_record;
    }

    @Override
    protected void initView(View view) {
        // Store GID from shared preferences, or an empty string if none is stored; a
        // ScreenConditionEvent may replace it later.
        mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        mView = view;
        listView = (ListView) view.findViewById(R.id.list_view);
        tvnull = (TextView) mView.findViewById(R.id.tv_null);
        yesterday = (CheckBox) mView.findViewById(R.id.yesterday);
        today = (CheckBox) mView.findViewById(R.id.today);
        thisWeek = (CheckBox) mView.findViewById(R.id.this_week);
        customDay = (CheckBox) mView.findViewById(R.id.custom_day);
        llCustomDateSelector = (LinearLayout) mView.findViewById(R.id.ll_custom_date_selector);
        tvStartDate = (TextView) mView.findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) mView.findViewById(R.id.tv_end_date);
        btnDateConfirm = (TextView) mView.findViewById(R.id.btn_date_confirm);
        tv_ttt = (TextView) mView.findViewById(R.id.tv_ttt);

        tv_sykcje = (TextView) mView.findViewById(R.id.tv_sykcje);
        tv_kcsl = (TextView) mView.findViewById(R.id.tv_kcsl);
        mTvFirstValue = (TextView) mView.findViewById(R.id.tv_title_first_value);
        mRefreshLayout = (WaveSwipeRefreshLayout) mView.findViewById(R.id.member_delay_refresh);
        cl = (CoordinatorLayout) mView.findViewById(R.id.cl);


        // Both ends start at today's date, so the first request covers today only.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        // This runs before setListener attaches the check listeners, so the click only toggles the
        // box and sends no request; the dates set above and lazyLoad supply the first load.
        today.performClick();
        listView.setDivider(null);
        setListener();
        tv_ttt.setText("员工提成统计");
        // The cl container is shown only when YSLUtils.isOpenActivon returns true for the given
        // key; otherwise it is removed from the layout.
        if (YSLUtils.isOpenActivon("员工提成")) {
            cl.setVisibility(View.VISIBLE);
        } else {
            cl.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the four range boxes act as a single choice: 0 is yesterday, 1 today, 2 this week and
     * 3 custom, and the chosen one gets white text and the checked state. Unchecking the other
     * boxes fires their listeners with isChecked false, which they ignore, so no extra request is
     * sent.
     */
    private void setSelectColor(int index) {
        yesterday.setTextColor(getResources().getColor(
                index == 0 ? R.color.white : R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(
                index == 1 ? R.color.white : R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(
                index == 2 ? R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(
                index == 3 ? R.color.white : R.color.color_main_text_black));

        yesterday.setChecked(index == 0);
        today.setChecked(index == 1);
        thisWeek.setChecked(index == 2);
        customDay.setChecked(index == 3);
    }

    private void setListener() {
        // 下拉刷新和上滑加载更多的监听
        mRefreshLayout.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always reloads from page 1, so the next swipe-up asks for page 2 again.
                getDData(mView, 1, 10);
                mRefreshIndex = 2;
            }

            @Override
            public void onLoad() {
                // 叠加加载
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    getDData(mView, mRefreshIndex, 10);
                    mRefreshIndex++;
                } else {
                    CustomToast.makeText(mView.getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    // No request is sent on this path, so the loading indicator must be stopped
                    // here.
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

        today.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked box acts. Each preset range sets both dates and reloads
                // page 1, which also restarts paging.
                if (isChecked) {
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(1);

                    mStartTime = DateTimeUtil.getNowDate();
                    mEndTime = DateTimeUtil.getNowDate();
                    getDData(mView, 1, 10);
                }
            }
        });
        yesterday.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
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
        thisWeek.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            llCustomDateSelector.setVisibility(View.GONE);
                            setSelectColor(2);

                            mStartTime = DateTimeUtil.getNowWeekFirstDate();
                            mEndTime = DateTimeUtil.getNowWeekFinalDate();
                            getDData(mView, 1, 10);
                        }
                    }
                });
        customDay.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The custom range only reveals the date selector; nothing loads until the
                        // confirm button passes its checks.
                        if (isChecked) {
                            llCustomDateSelector.setVisibility(View.VISIBLE);
                            setSelectColor(3);
                        }
                    }
                });

        tvStartDate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker opens on today's date when the field is empty, otherwise on
                        // the date it already shows; tag 0 marks the start field and tag 1 the end
                        // field.
                        if (tvStartDate.getText().toString() == null ||
                                tvStartDate.getText().toString().equals("")) {
                            showDateDialog(
                                    DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvStartDate, 0);
                        } else {
                            showDateDialog(DateUtil.getDateForString(tvStartDate.getText().toString()),
                                    tvStartDate, 0);
                        }
                    }
                });
        tvEndDate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tvEndDate.getText().toString() == null ||
                                tvEndDate.getText().toString().equals("")) {
                            showDateDialog(
                                    DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvEndDate, 1);
                        } else {
                            showDateDialog(DateUtil.getDateForString(tvEndDate.getText().toString()),
                                    tvEndDate, 1);
                        }
                    }
                });

        btnDateConfirm.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dates are re-read from the text fields, so the range sent is whatever
                        // the two fields show at confirm time, not only what the picker stored.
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
                            // Each date must pass DateTimeUtil.isCurTime and the pair must pass
                            // isOverTime before page 1 is requested. Any false result returns
                            // without a request, and a ParseException is only printed.
                            if (!DateTimeUtil.isCurTime(getActivity(), mStartTime)) {
                                return;
                            }
                            if (!DateTimeUtil.isCurTime(getActivity(), mEndTime)) {
                                return;
                            }

                            if (DateTimeUtil.isOverTime(getActivity(), mStartTime, mEndTime)) {
                                getDData(mView, 1, 10);
                            }
                        } catch (ParseException p) {
                            p.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Presets the picker from date, read as year, month and day at positions 0 to 2, with each
     * value passed one lower to the builder's setters.
     */
    private void showDateDialog(final List<Integer> date, final TextView mTextView, final int tag) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());
        builder.setOnDateSelectedListener(
                new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        // Month and day are zero-padded to two digits, so year Y, month 3, day 12
                        // becomes "Y-03-12". This is the form the confirm checks read back and
                        // that getDData extends with a time.
                        String s = dates[0] + "-" + ((dates[1] > 9) ? dates[1] : ("0" + dates[1])) +
                                "-" + ((dates[2] > 9) ? dates[2] : ("0" + dates[2]));
                        mTextView.setText(s);
                        if (tag == 0) {
                            mStartTime = s;
                            // The result is not used here; the confirm button repeats this check
                            // before any request is made.
                            DateTimeUtil.isCurTime(getActivity(), mStartTime);
                        } else if (tag == 1) {
                            mEndTime = s;
                            DateTimeUtil.isCurTime(getActivity(), mEndTime);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1)
                .setSelectDay(date.get(2) - 1);

        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    protected void lazyLoad() {
        // The isRegistered check keeps a repeated lazyLoad from registering this fragment with
        // EventBus twice; page 1 is then loaded with the current range and filters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getDData(mView, 1, 10);
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // While stopped, filter events are not received; the next lazyLoad reloads page 1 with
        // whatever filters were last stored.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Page 1 always gets a new adapter set on the list, while later pages reuse the adapter and
     * hand it the merged report. If the adapter is still null on a later page, the else branch
     * creates it too.
     */
    private void updateView(View view, int index) {
        if (adapter != null && index != 1) {
            adapter.setParm(mReportBean);

            adapter.notifyDataSetChanged();
        } else {
            adapter = new StaffCommissionStatisticsAdapter(view.getContext(),mReportBean);
            listView.setAdapter(adapter);
        }
    }

    private void getDData(final View view, final int index, int pageSize) {

        RequestParams params = new RequestParams();
        // Any page-1 request restarts paging, so the next swipe-up asks for page 2.
        if (index == 1) {
            mRefreshIndex = 2;
        }
        params.put("PageIndex", index);// 页数
        params.put("PageSize", pageSize);
        // SS_EmployeeGID is always sent empty. Commission type and department come from the last
        // ScreenConditionEvent and stay null until one arrives.
        params.put("SS_EmployeeGID", "");
        params.put("SS_CommissionType", mRebateType);
        // The appended times make the range cover whole days, from midnight on the start date to
        // 23:59:59 on the end date; with both dates set to today, only today is covered.
        params.put("StartDate", mStartTime + " 00:00:00");
        params.put("EndDate", mEndTime + " 23:59:59");
        params.put("SS_DeptGID", mDep);
        params.put("SM_GID", mSmGid);

        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                StaffConmissionStatisticsBean bean = CommonFun.JsonToObj(responseString, StaffConmissionStatisticsBean.class);
                // When appending, a new list of the old rows followed by the new page is stored in
                // the existing report. Otherwise the response replaces the report entirely.
                if (mReportBean != null && mIsLoadMore) {
                    List<StaffConmissionStatisticsBean.Data.DataList> list = new ArrayList<>();
                    list.addAll(mReportBean.getData().getDataList());
                    list.addAll(bean.getData().getDataList());
                    mReportBean.getData().setDataList(list);
                } else {
                    mReportBean = bean;
                }
                // After an append, mReportBean still carries the page total of the response that
                // last replaced it, since only its row list was swapped.
                mPageTotal = mReportBean.getData().getPageTotal();
                if (mReportBean != null) {
                    double v = 0;
                    // The sum runs over every accumulated row, so after pages 1 and 2 the figure
                    // covers both. The double is shown by plain concatenation: rows of 10 and 5.5
                    // display "15.5", and a whole sum of 15 displays "15.0".
                    for (int i = 0; i < mReportBean.getData().getDataList().size(); i++) {
                        v += mReportBean.getData().getDataList().get(i).getTotalMoney();
                    }

                    mTvFirstValue.setText(v + "");
                }

                // listView隐藏空布局
                if (mReportBean.getData().getDataList().size() > 0) {
                    tvnull.setVisibility(View.GONE);
                } else {
                    tvnull.setVisibility(View.VISIBLE);
                }

                updateView(view, index);
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                // This is cleared after every response, so the next refresh or filter change
                // replaces the data again.
                mIsLoadMore = false;
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(mView.getContext(), msg, Toast.LENGTH_SHORT).show();
                // A failed swipe-up sets mRefreshIndex back to the failed page so the next
                // swipe-up retries it. For example, onLoad sent page 3 and advanced to 4, and the
                // failure sets it back to 3. Page-1 failures leave it untouched.
                if (index > 1) {
                    mRefreshIndex = index;
                }
                mIsLoadMore = false;
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
            }
        };
        callBack.setLoadingAnimation(getActivity(), "加载中...", false);
        HttpHelper.post(getActivity(), HttpAPI.API().GETEMPLOYEECOMMISSIONSTATISTICSPAGE, params, callBack);
    }


    /**
     * Runs on the main thread and stores the event's filter values; getDData sends mRebateType,
     * mDep and mSmGid. A null gid falls back to the stored StoreGid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(ScreenConditionEvent event) {
        mStaffName = event.getVipCondition();
        mOrder = event.getOrder();
        mSmGid = event.getGid();
        goodsType = event.getGoodsType();
        et_search_spbm = event.getEt_search_spbm();
        et_search_by_czy = event.getEt_search_by_czy();
        et_search_by_bzxx = event.getEt_search_by_bzxx();
        mRebateType = event.getType();
        mDep = event.getDep();
        Fwxm = event.getFwxm();
        if (mSmGid == null) {
            mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        }

        // Reloads only while the fragment is visible to the user; otherwise the new filters wait
        // for the next lazyLoad, refresh or range change.
        if (getUserVisibleHint()) {
            getDData(mView, 1, 10);
        }
    }

}
