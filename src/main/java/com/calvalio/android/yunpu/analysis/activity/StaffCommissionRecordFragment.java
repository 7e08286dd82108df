/*
 * Shows a paged list of staff commission records for one store and date range, with the total
 * amount above it. A date choice (yesterday, today, this week or a confirmed custom range),
 * pull-to-refresh, load-more and filter events from EventBus all end in getDData, which posts the
 * current filter fields and page number and merges or replaces mReportBean before the list adapter
 * is refreshed. The paging state in mRefreshIndex, mPageTotal and mIsLoadMore is shared between
 * the refresh listener and the request callback. EventBus registration lasts from lazyLoad to
 * stopLoad, so filter events reach this fragment only in that window.
 */
package com.calvalio.android.yunpu.analysis.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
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
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.statistics.account.event.GetValueEvent;
import com.calvalio.android.yunpu.statistics.account.event.ScreenConditionEvent;
import com.calvalio.android.yunpu.statistics.account.fragment.LazyLoadFragment;
import com.calvalio.android.yunpu.statistics.staff.activity.StaffRebateDetailActivity;
import com.calvalio.android.yunpu.statistics.staff.adapter.StaffRebateAdapter;
import com.calvalio.android.yunpu.statistics.staff.bean.StaffRebateReportBean;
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

public class StaffCommissionRecordFragment extends LazyLoadFragment {
    /**
     * Data behind the list: after load-more it holds every page fetched so far, so list positions
     * index straight into its data list.
     */
    private StaffRebateReportBean mReportBean;
    private StaffRebateAdapter adapter;
    private View mView;
    private ListView listView;
    private TextView tvnull;
    private TextView mTvDate;
    private TextView mTvFirstValue;
    private GetValueEvent mEvent = new GetValueEvent();
    private String mVipCondition;
    /**
     * mStartTime and mEndTime are day strings in the format the date picker writes (year-month-day
     * with zero-padded month and day); getDData adds the time of day.
     */
    private String mStartTime, mEndTime, mOrder, mSmGid, goodsType, et_search_spbm, et_search_by_czy, et_search_by_bzxx;
    /**
     * Page count from the last successful response; onLoad compares the next page number against
     * it.
     */
    private double mPageTotal;
    /**
     * Number of the next page that load-more will request; page 1 comes from refresh or a filter
     * change, so it starts at 2 and goes back to 2 whenever page 1 is fetched.
     */
    private int mRefreshIndex = 2;
    /**
     * Set by onLoad just before a request, so the callback appends the page instead of replacing
     * the data; the callback clears it again.
     */
    private boolean mIsLoadMore;
    private WaveSwipeRefreshLayout mRefreshLayout;
    private LinearLayout llCustomDateSelector;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView btnDateConfirm;
    private StaffRebateReportBean.DataBean.DataListBean mBean;
    private Dialog dateDialog;

    private String mStaffName;
    private String mDep;
    private String mRebateType;

    private CheckBox yesterday;
    private CheckBox today;
    private CheckBox thisWeek;
    private CheckBox customDay;

    private TextView tv_sykcje, tv_kcsl;

    private int mCurrentPosition;

    private CoordinatorLayout cl;

    //服务项目编号
    private String Fwxm;

    @Override
    protected int setContentView() {
        return R.layout.fragment_staff_commission_record;
    }

    @Override
    protected void initView(View view) {
        // Default store id, used until a filter event supplies another one.
        mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        mView = view;
        listView = view.findViewById(R.id.list_view);
        tvnull = mView.findViewById(R.id.tv_null);
        yesterday = mView.findViewById(R.id.yesterday);
        today = mView.findViewById(R.id.today);
        thisWeek = mView.findViewById(R.id.this_week);
        customDay = mView.findViewById(R.id.custom_day);
        llCustomDateSelector = mView.findViewById(R.id.ll_custom_date_selector);
        tvStartDate = mView.findViewById(R.id.tv_start_date);
        tvEndDate = mView.findViewById(R.id.tv_end_date);
        btnDateConfirm = mView.findViewById(R.id.btn_date_confirm);
        tv_sykcje = mView.findViewById(R.id.tv_sykcje);
        tv_kcsl = mView.findViewById(R.id.tv_kcsl);
        mTvFirstValue = mView.findViewById(R.id.tv_title_first_value);
        mRefreshLayout = mView.findViewById(R.id.member_delay_refresh);
        cl = mView.findViewById(R.id.cl);
        // Both ends start at today, so a request made before any date choice covers the current
        // day.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        // setListener has not run yet, so this click only toggles the box and fires no request;
        // the first load comes from lazyLoad.
        today.performClick();
        listView.setDivider(null);
        setListener();

        // The commission panel is shown only when this check returns true for the given name and
        // is hidden otherwise.
        if (YSLUtils.isOpenActivon("员工提成")) {
            cl.setVisibility(View.VISIBLE);
        } else {
            cl.setVisibility(View.GONE);
        }


    }

    /**
     * Makes the four date boxes act like one radio group: 0 is yesterday, 1 today, 2 this week, 3
     * custom. Unchecking the other boxes fires their listeners with isChecked false, which they
     * ignore, so only the box the user chose starts a request.
     */
    private void setSelectColor(int current) {
        yesterday.setTextColor(getResources().getColor(current == 0 ? R.color.white : R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(current == 1 ? R.color.white : R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(current == 2 ? R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(current == 3 ? R.color.white : R.color.color_main_text_black));
        yesterday.setChecked(current == 0);
        today.setChecked(current == 1);
        thisWeek.setChecked(current == 2);
        customDay.setChecked(current == 3);

    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public boolean canRefresh() {
                return true;
            }

            @Override
            public boolean canLoadMore() {
                return true;
            }

            @Override
            public void onRefresh() {
                // Refresh always fetches page 1 and resets the counter, dropping any pages
                // appended earlier.
                getDData(mView, 1, 10);
                mRefreshIndex = 2;
            }

            @Override
            public void onLoad() {
                // Example: with mPageTotal 3, successive loads fetch pages 2 and 3, leaving
                // mRefreshIndex at 4; the next pull is over the total and only shows the toast.
                if (mRefreshIndex > mPageTotal) {
                    CustomToast.makeText(mView.getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mRefreshLayout.setLoading(false);
                } else {
                    mIsLoadMore = true;
                    getDData(mView, mRefreshIndex, 10);
                    // Incremented right away rather than on success; onFailure puts it back if the
                    // request fails.
                    mRefreshIndex++;
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly onto the merged list in mReportBean, which updateView
                // also hands to the adapter.
                mBean = mReportBean.getData().getDataList().get(position);
                Intent intent = new Intent(getActivity(), StaffRebateDetailActivity.class);
                intent.putExtra("staff", mBean);
                startActivity(intent);
            }
        });


        today.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                    mStartTime = DateTimeUtil.getNowWeekFirstDate();
                    mEndTime = DateTimeUtil.getNowWeekFinalDate();
                    getDData(mView, 1, 10);
                }
            }
        });

        customDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Picking custom only shows the date selector; nothing is fetched until the
                // confirm button passes its checks.
                if (isChecked) {
                    llCustomDateSelector.setVisibility(View.VISIBLE);
                    setSelectColor(3);
                }
            }
        });

        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date already shown, or on today when the field is empty;
                // the tag 0 marks the start field and 1 the end field.
                if (tvStartDate.getText().toString() != null && !tvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(tvStartDate.getText().toString()), tvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvStartDate, 0);
                }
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
            public void onClick(View v) {
                // The displayed text is read again here, so the range sent is whatever the two
                // fields show.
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
                        // Each date must first pass isCurTime, and the request is made only when
                        // isOverTime then returns true for the pair; any false result returns
                        // without fetching.
                        boolean startState = DateTimeUtil.isCurTime(getActivity(), mStartTime);
                        if (!startState) {
                            return;
                        }
                        boolean endState = DateTimeUtil.isCurTime(getActivity(), mEndTime);
                        if (!endState) {
                            return;
                        }
                        boolean overState = DateTimeUtil.isOverTime(getActivity(), mStartTime, mEndTime);
                        if (overState) {
                            getDData(mView, 1, 10);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * sDate holds year, month and day in that order, and each is passed to the picker minus one.
     * The chosen date is written into the given field and into mStartTime or mEndTime according to
     * tag.
     */
    private void showDateDialog(List<Integer> sDate, final TextView view, final int tag) {
        DatePickerDialog.Builder builer = new DatePickerDialog.Builder(getActivity());
        dateDialog = builer.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Month and day below 10 get a leading zero, so month 3 and day 7 become "03" and
                // "07", while 12 stays "12".
                String re = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-"
                        + (date[2] > 9 ? date[2] : "0" + date[2]);
                view.setText(re);

                switch (tag) {
                    case 0:
                        mStartTime = re;

                        // The result of this check is not used here; the confirm button runs it
                        // again before any request.
                        DateTimeUtil.isCurTime(getActivity(), mStartTime);
                        break;
                    case 1:
                        mEndTime = re;
                        DateTimeUtil.isCurTime(getActivity(), mEndTime);
                        break;
                }

            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(sDate.get(0) - 1).setSelectMonth(sDate.get(1) - 1).setSelectDay(sDate.get(2) - 1).create();

        dateDialog.show();
    }

    @Override
    protected void lazyLoad() {
        // The guard stops a second registration when lazyLoad runs more than once, since EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getDData(mView, 1, 10);
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void updateView(View v, int index) {
        // Page 1 or a missing adapter builds a new adapter, which also resets the scroll position;
        // later pages reuse the adapter with the merged data.
        if (adapter == null || index == 1) {
            adapter = new StaffRebateAdapter(v.getContext(), mReportBean);
            listView.setAdapter(adapter);
        } else {
            adapter.setParm(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }


    private void getDData(final View v, final int index, int pageSize) {
        RequestParams parms = new RequestParams();
        // Any page-1 request, whatever started it, restarts load-more at page 2.
        if (index == 1) {
            mRefreshIndex = 2;
        }
        parms.put("PageIndex", index);
        parms.put("PageSize", pageSize);
        parms.put("SS_EmployeeName", mStaffName);
        parms.put("SS_CommissionType", mRebateType);
		// SS_DeptGID is put again below with mDep; loopj RequestParams keeps one string value per
		// key, so mDep is the value sent.
		parms.put("SS_DeptGID","");
        // The day strings are widened to full days, so a single-day range runs from its first
        // second to its last.
        parms.put("StartDate", mStartTime + " 00:00:00");
        parms.put("EndDate", mEndTime + " 23:59:59");
        parms.put("SM_GID", mSmGid);
        parms.put("SS_DeptGID", mDep);
        parms.put("PM_GID", Fwxm);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                StaffRebateReportBean bean = CommonFun.JsonToObj(responseString, StaffRebateReportBean.class);
                // Load-more appends the new page after the rows already held; any other result
                // replaces mReportBean completely.
                if (mReportBean != null && mIsLoadMore) {
                    List<StaffRebateReportBean.DataBean.DataListBean> mInformationBeans = new ArrayList<>();
                    mInformationBeans.addAll(mReportBean.getData().getDataList());
                    mInformationBeans.addAll(bean.getData().getDataList());
                    mReportBean.getData().setDataList(mInformationBeans);
                } else {
                    mReportBean = bean;
                }
                // The page total is taken from every response, so a change in the filter updates
                // the load-more limit.
                mPageTotal = mReportBean.getData().getPageTotal();
                if (mReportBean != null) {
                    mTvFirstValue.setText(mReportBean.getData().getStatisticsInfo().getMonetary() + "");

                }

                // The empty-state text shows only when the merged list has no rows.
                if (mReportBean.getData().getDataList().size() > 0) {
                    tvnull.setVisibility(View.GONE);
                } else {
                    tvnull.setVisibility(View.VISIBLE);
                }
                updateView(v, index);
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                // Clearing the flag here makes the next request replace the data unless onLoad
                // sets the flag again.
                mIsLoadMore = false;
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(mView.getContext(), msg, Toast.LENGTH_SHORT).show();
                if (mIsLoadMore) {
                    // Puts the counter back to the page that failed, so the next load-more retries
                    // it; for example, a failed page 3 left the counter at 4 and sets it back to
                    // 3.
                    mRefreshIndex = index;
                    mIsLoadMore = false;
                }
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
            }
        };
        callBack.setLoadingAnimation(getActivity(), "加载中...", false);
        HttpAPI.API();
        // Both callbacks run after the response, so mReportBean, the paging fields and the list
        // change only when the request finishes.
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.REPORT_STAFF_REBATE, parms, callBack);
    }

    /**
     * Runs on the main thread, so the fields and views it touches are updated on the UI thread
     * like the rest of the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(ScreenConditionEvent event) {
        // The filter values are kept in fields, so later refreshes, load-more and date changes
        // reuse them until the next event.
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
        // A missing store id in the event falls back to the stored default instead of being sent
        // empty.
        if (mSmGid == null) {
            mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        }
        // The list is reloaded from page 1 only while the fragment is visible to the user;
        // otherwise the new filter is first used by the next request.
        if (getUserVisibleHint()) {
            getDData(mView, 1, 10);
        }

    }
}
