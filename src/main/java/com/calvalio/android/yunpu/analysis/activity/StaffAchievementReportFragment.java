/*
 * Shows a scrollable list of staff performance records for one store and a chosen date range,
 * fetched from the server page by page with swipe-to-refresh and load-more. The date chips
 * (yesterday, today, this week, custom) and the custom date picker set mStartTime and mEndTime,
 * and a chip change or the confirm button calls getDData. getDData posts those dates with the
 * department and store ids, then either replaces mReportBean or appends to it, depending on
 * mIsLoadMore. updateView then rebuilds or refreshes the adapter. Filter changes arrive as
 * ScreenConditionEvent through EventBus, which is registered only between lazyLoad and stopLoad.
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
import com.calvalio.android.yunpu.analysis.adapter.StaffAchievementReportAdapter;
import com.calvalio.android.yunpu.analysis.bean.StaffAchievementReportBean;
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

public class StaffAchievementReportFragment extends LazyLoadFragment {


    private ListView listView;
    private StaffAchievementReportAdapter adapter;
    private TextView tvnull;
    private CheckBox yesterday;
    private CheckBox today;
    private CheckBox thisWeek;
    private CheckBox customDay;
    private GetValueEvent mEvent = new GetValueEvent();
    private TextView tv_sykcje;
    private TextView tv_kcsl;
    private StaffAchievementReportBean mReportBean;
    /**
     * Row the user last tapped, sent to the detail screen.
     */
    private StaffAchievementReportBean.Data mBean;
    private View mView;
    private WaveSwipeRefreshLayout mRefreshLayout;
    /**
     * Set only by onLoad and cleared after every response, so only a load-more request appends
     * instead of replacing.
     */
    private boolean mIsLoadMore;
    /**
     * Next page number for load-more; it starts at 2 because page 1 comes from the initial load or
     * a refresh.
     */
    private int mRefreshIndex = 2;
    /**
     * Upper bound that onLoad compares mRefreshIndex against.
     */
    private double mPageTotal;
    private int mCurrentPosition;
    private CoordinatorLayout cl;
    private String mSmGid;
    private String mDep;
    private TextView mTvFirstValue;
    private LinearLayout llCustomDateSelector;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView btnDateConfirm;
    private Dialog dateDialog;
    private String goodsType;
    private String Fwxm;
    private String et_search_spbm;
    private String et_search_by_czy;
    private String et_search_by_bzxx;
    private String mOrder;
    private String mRebateType;
    private String mVipCondition;
    private String mStaffName;
    /**
     * Day strings without a time; getDData appends the start and end of day to them.
     */
    private String mStartTime;
    private String mEndTime;

    @Override
    protected int setContentView() {
        return R.layout.fragment_staff_achievement_record;
    }

    @Override
    protected void initView(final View view) {

        // Store id defaults to the saved StoreGid, or "" if none is saved; a ScreenConditionEvent
        // can later replace it.
        mSmGid = (String) uSharedPreferencesUtiles.get(getContext(),
                "StoreGid", "");
        mView = view;
        listView = (ListView) view.findViewById(R.id.list_view);
        tvnull = (TextView) mView.findViewById(R.id.tv_null);
        yesterday = mView.findViewById(R.id.yesterday);
        today = mView.findViewById(R.id.today);
        thisWeek = mView.findViewById(R.id.this_week);
        customDay = mView.findViewById(R.id.custom_day);
        llCustomDateSelector = mView.findViewById(R.id.ll_custom_date_selector);
        tvStartDate = mView.findViewById(R.id.tv_start_date);
        tvEndDate = mView.findViewById(R.id.tv_end_date);
        btnDateConfirm = mView.findViewById(R.id.btn_date_confirm);
        tv_sykcje = (TextView) view.findViewById(R.id.tv_sykcje);
        tv_kcsl = (TextView) view.findViewById(R.id.tv_kcsl);
        mTvFirstValue = view.findViewById(R.id.tv_title_first_value);
        mRefreshLayout = view.findViewById(R.id.member_delay_refresh);
        cl = view.findViewById(R.id.cl);

        // Both bounds start at today, so the first lazyLoad fetch covers today only.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        // This runs before setListener attaches the chip listeners, so it toggles the chip without
        // sending a request; the first fetch comes from lazyLoad.
        today.performClick();


        listView.setDivider(null);
        setListener();
        // The container cl is shown only when YSLUtils.isOpenActivon returns true for the named
        // feature, and hidden otherwise.
        if (YSLUtils.isOpenActivon("员工提成")) {
            cl.setVisibility(View.VISIBLE);
        } else {
            cl.setVisibility(View.GONE);
        }
    }


    /**
     * 选中日期范围时修改文字颜色
     */
    private void setSelectColor(int i) {
        // Index 0 is yesterday, 1 today, 2 this week and 3 custom; the chosen chip gets white text
        // and every other chip gets black. For example, i = 2 makes thisWeek white and checked and
        // unchecks the other three.
        yesterday.setTextColor(getResources().getColor(i == 0 ? R.color.white : R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(i == 1 ? R.color.white : R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(i == 2 ? R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(i == 3 ? R.color.white : R.color.color_main_text_black));

        // Unchecking the other chips fires their listeners with isChecked false, and those
        // listeners do nothing, so this cascade sends no extra request.
        yesterday.setChecked(i == 0);
        today.setChecked(i == 1);
        thisWeek.setChecked(i == 2);
        customDay.setChecked(i == 3);
    }

    private void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The position indexes mReportBean's data directly, because the adapter is built
                // from that same bean in the same order.
                mBean = mReportBean.getData().get(position);

                Intent intent = new Intent(getActivity(), StaffAchievementReportDetailActivity.class);

                intent.putExtra("mBean", mBean);
                startActivity(intent);


            }
        });


        mRefreshLayout.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh loads page 1, which goes through updateView's index 1 branch and
                // rebuilds the adapter, then resets the next load-more page to 2.
                getDData(mView, 1, 10);
                mRefreshIndex = 2;
            }

            @Override
            public void onLoad() {
                // A load-more runs only while the next page number is within mPageTotal; the flag
                // makes onSuccess append the new rows.
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    getDData(mView, mRefreshIndex, 10);
                    mRefreshIndex++;
                } else {
                    // With no page left, the user gets a toast and the loading indicator stops,
                    // since no response will arrive to stop it.
                    CustomToast.makeText(mView.getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mRefreshLayout.setLoading(false);
                }

            }

            @Override
            public boolean canLoadMore() {
                // Both gestures stay enabled at all times; whether load-more actually fetches is
                // decided inside onLoad.
                return true;
            }

            @Override
            public boolean canRefresh() {
                return true;
            }
        });

        today.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acts only when the chip becomes checked; today sets both bounds to the current
                // day, hides the custom selector and reloads page 1.
                if (isChecked) {
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(1);
                    mStartTime = DateTimeUtil.getNowDate();
                    mEndTime = DateTimeUtil.getNowDate();
                    getDData(mView, 1, 10);
                }
            }
        });
        yesterday.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Yesterday uses DateTimeUtil.getLastDate for both bounds, so the request covers
                // that single day.
                if (isChecked) {
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(0);
                    mStartTime = DateTimeUtil.getLastDate();
                    mEndTime = DateTimeUtil.getLastDate();
                    getDData(mView, 1, 10);
                }
            }
        });
        thisWeek.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This week spans from DateTimeUtil's first to final date of the current week.
                if (isChecked) {
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(2);
                    mStartTime = DateTimeUtil.getNowWeekFirstDate();
                    mEndTime = DateTimeUtil.getNowWeekFinalDate();
                    getDData(mView, 1, 10);
                }
            }
        });

        customDay.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Custom only reveals the date selector; the fetch waits for the confirm button.
                if (isChecked) {
                    llCustomDateSelector.setVisibility(View.VISIBLE);
                    setSelectColor(3);
                }
            }
        });
        
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field opens the picker at today; otherwise the picker opens at the date
                // already shown.
                if (tvStartDate.getText().toString() == null || tvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString(tvStartDate.getText().toString()), tvStartDate, 0);
                }
            }
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 1 tells showDateDialog to store the picked value as the end date.
                if (tvEndDate.getText().toString() == null || tvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvEndDate, 1);
                } else {
                    showDateDialog(DateUtil.getDateForString(tvEndDate.getText().toString()), tvEndDate, 1);
                }
            }
        });

        btnDateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both bounds are read back from the text views, so the button uses what the
                // fields show even if an earlier pick set the fields differently.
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
                    if (!mStartTime.isEmpty() &&
                            !mEndTime.isEmpty()) {
                        // If either date fails DateTimeUtil.isCurTime, the method returns without
                        // a request.
                        if (!DateTimeUtil.isCurTime(getActivity(), mStartTime)) {
                            return;
                        }

                        if (!DateTimeUtil.isCurTime(getActivity(), mEndTime)) {
                            return;
                        }

                        // The request is sent only when isOverTime returns true for the pair; a
                        // ParseException from these checks is printed and nothing is loaded.
                        if (DateTimeUtil.isOverTime(getActivity(), mStartTime, mEndTime)) {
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
     * 选择日期dialog
     */
    private void showDateDialog(List<Integer> dateForString, final TextView mTextView, final int tag) {
        // Receives the parsed date as a list whose first three entries are year, month and day,
        // and passes each to the builder minus one.
        final DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(final int[] date) {

                // Month and day are zero-padded to two digits, so the picked values year Y, 3 and
                // 7 become "Y-03-07".
                String dateString = date[0] + "-" + (date[1] > 9 ? date[1] : ("0" + date[1])) + "-" + (date[2] > 9 ? date[2] : ("0" + date[2]));
                mTextView.setText(dateString);
                // Tag 0 updates the start date and tag 1 the end date; the isCurTime result is
                // ignored here, because confirm checks both dates again.
                if (tag == 0) {
                    mStartTime = dateString;
                    DateTimeUtil.isCurTime(getActivity(), mStartTime);
                } else if (tag == 1) {
                    mEndTime = dateString;
                    DateTimeUtil.isCurTime(getActivity(), mEndTime);
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(dateForString.get(0) - 1).setSelectMonth(dateForString.get(1) - 1).setSelectDay(dateForString.get(2) - 1);
        dateDialog = builder.create();
        dateDialog.show();

    }

    @Override
    protected void lazyLoad() {

        // The guard prevents a second registration each time the fragment lazily loads again,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);
        }
        // Every lazy load fetches page 1 with the current range and filters.
        getDData(mView, 1, 10);


    }

    @Override
    protected void stopLoad() {
        super.stopLoad();


        // After unregistering, filter events sent while the fragment is stopped are not received.
        if (EventBus.getDefault().isRegistered(this)) {


            EventBus.getDefault().unregister(this);
        }
    }


    private void updateView(View view, int index) {

        // Page 1, or the first response of all, builds a new adapter and resets the list. Any
        // later page (index 2 or more) updates the existing adapter in place, so load-more keeps
        // the scroll position.
        if (adapter != null && !(index == 1)) {
            adapter.setParm(mReportBean);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new StaffAchievementReportAdapter(view.getContext(), mReportBean);
            listView.setAdapter(adapter);
        }

    }


    private void getDData(final View view, final int index, int page) {

        RequestParams params = new RequestParams();
        // The employee id is always empty here; the department id stays null until a
        // ScreenConditionEvent supplies one.
        params.put("SM_EmployeeGID", "");
        // Bounds expand to whole days, so a start and end on the same day cover that day from
        // midnight to the last second.
        params.put("StartDate", mStartTime + " 00:00:00");
        params.put("EndDate", mEndTime + " 23:59:59");
        params.put("DM_DeptGID", mDep);
        params.put("SM_GID", mSmGid);


        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {

                StaffAchievementReportBean bean = CommonFun.JsonToObj(
                        result, StaffAchievementReportBean.class);
                // Appending copies the old rows and then the new ones into a fresh list; for
                // example, 10 existing rows plus 10 new rows give 20. Any other response replaces
                // the bean entirely.
                if (mReportBean != null && mIsLoadMore) {

                    List<StaffAchievementReportBean.Data> list = new ArrayList<>();


                    list.addAll(mReportBean.getData());
                    list.addAll(bean.getData());
                    mReportBean.setData(list);
                } else {
                    mReportBean = bean;
                }


                // The empty-state text is shown exactly when the resulting list has no rows.
                if (mReportBean.getData().size() > 0) {
                    tvnull.setVisibility(View.GONE);
                } else {
                    tvnull.setVisibility(View.VISIBLE);
                }

                updateView(view, index);
                // Both indicators are stopped whichever gesture started the request.
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);

                // Cleared after every response so the next request replaces the list again unless
                // onLoad sets the flag once more.
                mIsLoadMore = false;
            }

            @Override
            public void onFailure(String error) {
                // A failure shows the server error text and clears mIsLoadMore, so a failed
                // load-more does not make the next request append.
                CustomToast.makeText(mView.getContext(), error, Toast.LENGTH_SHORT).show();
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                mIsLoadMore = false;
            }
        };
        // A loading animation with the given message is shown while the request runs.
        callBack.setLoadingAnimation(getActivity(),
                "加载中...", false);
        HttpHelper.post(getActivity(), HttpAPI.API().GETEMPLOYEEPERFORMANCE,
                params, callBack);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(ScreenConditionEvent event) {
        // The event's fields are copied into this fragment's filter state; of these fields,
        // getDData only sends mDep and mSmGid.
        mStaffName = event.getVipCondition();
        mOrder = event.getOrder();
        mSmGid = event.getGid();
        goodsType = event.getGoodsType();
        et_search_spbm = event.getEt_search_spbm();
        et_search_by_czy = event.getEt_search_by_czy();
        et_search_by_bzxx = event.getEt_search_by_bzxx();
        mRebateType = event.getType();
        mDep = event.getDep();
        Fwxm = event.
                getFwxm();
        // A null store id from the event falls back to the saved StoreGid, the same default
        // initView uses.
        if (mSmGid == null) {
            mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        }
        // The fetch runs only when the fragment is visible to the user; otherwise the new filters
        // wait for the next getDData call.
        if (getUserVisibleHint()) {
            getDData(mView, 1, 10);
        }
    }

}
