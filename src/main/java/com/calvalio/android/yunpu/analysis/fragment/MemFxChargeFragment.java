/*
 * Shows member charge analysis for a chosen date range. Yesterday, today and this-week checkboxes
 * each set mStartTime and mEndTime and fetch at once; the custom option reveals two date pickers
 * and fetches only when the confirm button accepts the dates. lazyLoad makes the first request
 * with the default range of today. A reply fills four summary totals, shows or hides the
 * empty-list label and hands the bean to the list adapter. The list's top item and offset are
 * saved whenever scrolling changes state and are restored in onResume.
 */
package com.calvalio.android.yunpu.analysis.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.adapter.MemberChargeFxAdapter;
import com.calvalio.android.yunpu.analysis.bean.GetMemberChargeAnalysisBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.statistics.account.fragment.LazyLoadFragment;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;

public class MemFxChargeFragment extends LazyLoadFragment {
    private View mView;
    private RecyclerView listView;
    private MemberChargeFxAdapter adapter;

    /**
     * Written by getPositionAndOffset and read by scrollToPosition; both start at 0, so a resume
     * before any scroll goes to the first item with no offset.
     */
    private int lastPosition;
    private int lastOffset;
    /**
     * Replaced on each successful reply and shared with the adapter; null until the first reply
     * arrives.
     */
    private GetMemberChargeAnalysisBean mReportBean;
    private CheckBox today;
    private CheckBox yesterday, thisWeek, customDay;
    private LinearLayout llCustomDateSelector;      //自定义日期选择器布局
    private TextView tvStartDate, tvEndDate;            //开始时间、结束时间
    private TextView btnDateConfirm;          //确定按钮
    /**
     * Date-only strings; getDate adds the start-of-day and end-of-day times, and the checkbox
     * listeners, the picker and the confirm button all write them.
     */
    private String mStartTime, mEndTime;

    private CoordinatorLayout cl;
    private TextView tv_today_cc, tv_month_cc, tv_total_cc, tv_dontuse_cc;
    private  TextView tvnull;

    @Override
    protected int setContentView() {
        return R.layout.fragment_hyfx_cc;
    }

    @Override
    protected void initView(View view) {
        mView = view;
        listView = (RecyclerView) view.findViewById(R.id.list_view);
        tvnull= (TextView) mView.findViewById(R.id.tv_null);

        yesterday = (CheckBox) mView.findViewById(R.id.yesterday);
        today = (CheckBox) mView.findViewById(R.id.today);
        thisWeek = (CheckBox) mView.findViewById(R.id.this_week);
        customDay = (CheckBox) mView.findViewById(R.id.custom_day);
        llCustomDateSelector = (LinearLayout) mView.findViewById(R.id.ll_custom_date_selector);
        tvStartDate = (TextView) mView.findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) mView.findViewById(R.id.tv_end_date);
        btnDateConfirm = (TextView) mView.findViewById(R.id.btn_date_confirm);
        tv_today_cc = (TextView) mView.findViewById(R.id.tv_today_cc);
        tv_month_cc = (TextView) mView.findViewById(R.id.tv_month_cc);
        tv_total_cc = (TextView) mView.findViewById(R.id.tv_total_cc);
        tv_dontuse_cc = (TextView) mView.findViewById(R.id.tv_dontuse_cc);
        cl = (CoordinatorLayout) mView.findViewById(R.id.cl);
        // Defaults the range to today so a lazyLoad that runs before any checkbox event still has
        // both bounds.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();


        // Runs before setListener attaches the listeners, so only the checked state changes here
        // and no request is sent; the first load comes from lazyLoad.
        today.performClick();  //设置selected实现点击效果
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);

        setListener();

    }

    /**
     * Checks exactly one box and whitens its text. The boxes it unchecks fire their listeners with
     * isChecked false, which each listener ignores, so calling this from inside a listener does
     * not start a second request.
     */
    private void setSelectColor(int selectIndex) {
        /*
            index 的意义：0：昨天， 1：今天，2：本周，3 ：自定义日期
         */
        yesterday.setTextColor(getResources().getColor(selectIndex == 0 ?
                R.color.white : R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(selectIndex == 1 ?
                R.color.white : R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(selectIndex == 2 ?
                R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(selectIndex == 3 ?
                R.color.white : R.color.color_main_text_black));
        yesterday.setChecked(selectIndex == 0);
        today.setChecked(selectIndex == 1);
        thisWeek.setChecked(selectIndex == 2);
        customDay.setChecked(selectIndex == 3);
    }

    private void setListener() {
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getPositionAndOffset casts the layout manager, so it runs only when one is set.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });
        today.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the check event acts; uncheck events caused by setSelectColor fall through.
                if (isChecked) {
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(1);
                    mStartTime = DateTimeUtil.getNowDate();
                    mEndTime = DateTimeUtil.getNowDate();
                    getDate(mView);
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
                    getDate(mView);
                }
            }
        });
        thisWeek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(2);
                    // The week range comes from DateTimeUtil's first and final dates of the
                    // current week.
                    mStartTime = DateTimeUtil.getNowWeekFirstDate();
                    mEndTime = DateTimeUtil.getNowWeekFinalDate();
                    getDate(mView);
                }
            }
        });
        customDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Custom mode only shows the selector; the request waits for the confirm button.
                if (isChecked) {
                    llCustomDateSelector.setVisibility(View.VISIBLE);
                    setSelectColor(3);
                }

            }
        });

        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker on the date already shown, or on today when the field is empty;
                // tag 0 marks the start field and tag 1 the end field.
                if (tvStartDate.getText().toString() != null && !tvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(tvStartDate.getText().toString()), tvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvStartDate,0);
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
                // Reads the text views rather than the fields, so whatever the pickers last wrote
                // becomes the range.
                mStartTime = tvStartDate.getText().toString();
                mEndTime = tvEndDate.getText().toString();
                if (mStartTime.isEmpty()) {
                    CustomToast.makeText(getActivity(), "请选择开始时间！", 0).show();
                    return;
                }
                if (mEndTime.isEmpty()) {
                    CustomToast.makeText(getActivity(), "请选择结束时间！", 0).show();
                    return;
                }
                try {
                    if (!mStartTime.isEmpty() && !mEndTime.isEmpty()) {
                        // Stops without fetching unless DateTimeUtil.isCurTime accepts both dates,
                        // then fetches only when isOverTime returns true for the pair; a
                        // ParseException is printed and no request is sent.
                        if (!DateTimeUtil.isCurTime(getActivity(), mStartTime)) {
                            return;
                        }
                        if (!DateTimeUtil.isCurTime(getActivity(), mEndTime)) {
                            return;
                        }
                        if (DateTimeUtil.isOverTime(getActivity(), mStartTime, mEndTime)) {
                            getDate(mView);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Holds the most recently created picker; each call replaces it.
     */
    private Dialog dateDialog;

    /**
     * 自定义时间选择器
     *
     * @param date
     */
    private void showDateDialog(List<Integer> date, final TextView mTextView, final int tag) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        // Pads month and day to two digits: month 3 and day 7 give "03" and "07",
                        // while 12 stays "12", matching the yyyy-MM-dd shape getDate expects.
                        String date = dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                        mTextView.setText(date);
                        if (tag == 0) {
                            mStartTime = date;
                            // The result of isCurTime is not used here; the confirm button checks
                            // both dates again before fetching.
                            DateTimeUtil.isCurTime(getActivity(), mStartTime);
                        } else if (tag == 1) {
                            mEndTime = date;
                            DateTimeUtil.isCurTime(getActivity(), mEndTime);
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


    @Override
    protected void lazyLoad() {
        // Fetches with whatever range is current, which is today unless a checkbox has changed it.
        getDate(mView);
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
    }

    private void updateView() {

        // The first reply creates and attaches the adapter; later replies swap the bean into the
        // same adapter and refresh it, so the adapter lives across requests.
        if (adapter == null) {
            adapter = new MemberChargeFxAdapter(mReportBean, mView.getContext());
            listView.setAdapter(adapter);
        } else {
            adapter.setParams(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    private void getDate(final View view) {
        RequestParams params = new RequestParams();
        // Asks for at most 10 rows over whole days: a single-day range D is sent as "D 00:00:00"
        // to "D 23:59:59".
        params.put("Limit", 10);
        params.put("StartTime", mStartTime + " 00:00:00");
        params.put("EndTime", mEndTime + " 23:59:59");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String Result, Gson gson) {

                mReportBean = CommonFun.JsonToObj(Result, GetMemberChargeAnalysisBean.class);
                // With no payload the empty label is shown, but updateView still runs and passes
                // the bean to the adapter.
                if (mReportBean.getData() != null) {
                    if(mReportBean.getData().getMcaStatic()!=null) {
                        // "#.##" keeps at most two decimals and drops trailing zeros: 3.456 shows
                        // as "3.46", 12.50 as "12.5" and 7.0 as "7".
                        DecimalFormat df=new DecimalFormat("#.##");
                        tv_today_cc.setText(df.format(mReportBean.getData().getMcaStatic().getMC_Today()));
                        tv_month_cc.setText(df.format(mReportBean.getData().getMcaStatic().getMC_Month()));
                        tv_total_cc.setText(df.format(mReportBean.getData().getMcaStatic().getMC_Total()));
                        tv_dontuse_cc.setText(df.format(mReportBean.getData().getMcaStatic().getMC_Balance()));
                    }
                    // The empty label shows only when the returned list has no rows.
                    if (mReportBean.getData().getMcaList().size()>0) {
                        tvnull.setVisibility(View.GONE);
                    } else {
                        tvnull.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvnull.setVisibility(View.VISIBLE);
                }
                updateView();
            }

            @Override
            public void onFailure(String Result) {
                // On failure the server text is shown as a toast, and the totals and list keep
                // their previous values.
                CustomToast.makeText(mView.getContext(), Result, 0).show();
            }
        };
        // The loading indicator is set on the callback before the request is posted.
        callBack.setLoadingAnimation(getActivity(),"加载中...",false);
        HttpAPI.API();
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.GET_MEMBER_CHARGE_ANALYSIS, params, callBack);
    }

    /**
     * Child 0 is the top attached view. Its top edge is negative when it is partly scrolled off,
     * so item 5 moved 30px up saves lastPosition 5 and lastOffset -30.
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    //让列表滑动到原来的位置
    private void scrollToPosition() {
        // Skips restoring when the saved position is negative; otherwise
        // scrollToPositionWithOffset(5, -30) puts item 5 back exactly 30px above the top.
        if (listView.getLayoutManager() != null && lastPosition >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the list position saved during the last scroll.
        scrollToPosition();
    }
}
