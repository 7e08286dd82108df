/*
 * Shows member consumption analysis for a chosen date range: four check boxes act as one exclusive
 * choice of yesterday, today, this week or a custom range. Each choice sets mStartTime and
 * mEndTime and calls getDate, which posts the range and, on success, fills the totals, toggles the
 * empty hint and feeds the list adapter through updateView. A custom range is picked with date
 * dialogs that write into the start and end text views, and is fetched only after the confirm
 * button's checks pass. The top row's position and offset are recorded while scrolling and
 * restored in onResume.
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
import com.calvalio.android.yunpu.analysis.adapter.MemberConsumeFxAdapter;
import com.calvalio.android.yunpu.analysis.bean.GetMemberConsumeAnalysisBean;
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

/**
 * The layout comes from setContentView; initView runs on the inflated view and lazyLoad triggers
 * the first fetch.
 */
public class MemFxConsumeFragment extends LazyLoadFragment {

    /**
     * Root view kept for getDate, whose callbacks use it for the adapter and toast context.
     */
    private View mView;
    private TextView mTvDate;
    /**
     * Holds a date only; getDate appends the time of day, and the dialog writes it in
     * year-month-day form.
     */
    private String mStartTime;
    private String mEndTime;
    private RecyclerView listView;
    /**
     * setSelectColor keeps these exclusive, with at most one checked at a time.
     */
    private CheckBox yesterday, today, thisWeek, customDay;
    private Dialog dateDialog;
    private TextView btnDateConfirm;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private LinearLayout llCustomDateSelector;
    /**
     * Latest parsed response, replaced on each successful fetch and handed to the adapter.
     */
    private GetMemberConsumeAnalysisBean mReportBean;
    private MemberConsumeFxAdapter adapter;
    private TextView tvnull;
    private TextView tv_average_consume;
    private TextView tv_total_consume;
    private CoordinatorLayout cl;
    /**
     * Adapter position and pixel top of the first visible row; both start at 0, so an unrecorded
     * restore scrolls to the top.
     */
    private int lastPosition;
    private int lastOffset;


    @Override
    protected void initView(View view) {
        mView = view;
        listView = mView.findViewById(R.id.list_view);
        tvnull = mView.findViewById(R.id.tv_null);
        yesterday = mView.findViewById(R.id.yesterday);
        today = mView.findViewById(R.id.today);
        thisWeek = mView.findViewById(R.id.this_week);
        customDay = mView.findViewById(R.id.custom_day);
        llCustomDateSelector = mView.findViewById(R.id.ll_custom_date_selector);
        tvStartDate = mView.findViewById(R.id.tv_start_date);
        tvEndDate = mView.findViewById(R.id.tv_end_date);
        btnDateConfirm = mView.findViewById(R.id.btn_date_confirm);
        tv_average_consume = mView.findViewById(R.id.tv_average_consume);
        tv_total_consume = mView.findViewById(R.id.tv_total_consume);
        cl = mView.findViewById(R.id.cl);

        // Both ends default to today, which is the range the first lazyLoad fetch uses.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();

        // Listeners are attached only later by setListener, so this click just checks the box
        // without running the today listener or sending a request.
        today.performClick();


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);

        setListener();
    }


    /**
     * Positions 0 to 3 map to yesterday, today, this week and custom; any other value unchecks all
     * four. Unchecking the others fires their listeners with false, which they ignore, and
     * re-checking an already checked box fires nothing.
     */
    private void setSelectColor(int position) {
        //都选中白色  不选中黑色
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
        // Records the top row each time the scroll state changes, so the last saved spot is
        // current when the user stops scrolling.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    getPositionAndOffset();
                }
            }
        });
        // Acts only on becoming checked; the custom date row is hidden because the range is fixed
        // to today.
        today.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(2);
                    mStartTime = DateTimeUtil.getNowWeekFirstDate();
                    mEndTime = DateTimeUtil.getNowWeekFinalDate();
                    getDate(mView);
                }
            }
        });

        // Unlike the other choices this sends no request; the fetch waits for the confirm button.
        customDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llCustomDateSelector.setVisibility(View.VISIBLE);
                    setSelectColor(3);
                }
            }
        });

        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker at the date already shown, or at today when the field is empty;
                // tag 0 marks the start field.
                if (tvStartDate.getText().toString() != null && !tvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(tvStartDate.getText().toString()), tvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvStartDate, 0);
                }
            }
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the start field, with tag 1 so the chosen date goes to mEndTime.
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
                // Rereads both fields, so the range fetched is exactly what the text views show.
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
                        // Any helper check returning false stops here and nothing is sent; a fetch
                        // needs both dates to pass isCurTime and the pair to pass isOverTime.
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

    private void showDateDialog(List<Integer> date, final TextView mTextView, final int tag) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Pads month and day to two digits, so a month of 3 becomes "03" while 12 stays
                // "12".
                String startDate = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);
                mTextView.setText(startDate);
                switch (tag) {
                    case 0:
                        mStartTime = startDate;
                        // The helper's result is not used here; the check that blocks fetching
                        // runs again on confirm.
                        DateTimeUtil.isCurTime(getActivity(), mStartTime);
                        break;
                    case 1:
                        mEndTime = startDate;
                        DateTimeUtil.isCurTime(getActivity(), mEndTime);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1)
                .setSelectDay(date.get(2) - 1);
        // Each call builds a new dialog and replaces the reference to the previous one.
        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    protected void lazyLoad() {
        // First fetch when the fragment becomes visible, using whatever range is currently set.
        getDate(mView);
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
    }

    private void updateView() {
        // The adapter is built on the first response; later responses reuse it, swapping in the
        // new bean and refreshing the rows.
        if (adapter == null) {
            adapter = new MemberConsumeFxAdapter(mReportBean, mView.getContext());
            listView.setAdapter(adapter);
        } else {
            adapter.setParams(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    private void getDate(View view) {

        RequestParams rq = new RequestParams();
        // Asks for at most 10 rows. The start gets 00:00:00 and the end 23:59:59, so a one-day
        // range covers that whole day.
        rq.put("Limit", 10);
        rq.put("StartTime", mStartTime + " 00:00:00");
        rq.put("EndTime", mEndTime + " 23:59:59");
        CallBack cb = new CallBack() {
            @Override
            public void onSuccess(String s, Gson gson) {
                mReportBean = CommonFun.JsonToObj(s, GetMemberConsumeAnalysisBean.class);
                if (mReportBean.getData() != null) {
                    // When the summary is absent, the totals shown for the previous range stay on
                    // screen.
                    if (mReportBean.getData().getMcaStatic() != null) {
                        // Prints at most two decimals and drops trailing zeros: 12.5 shows as
                        // "12.5" and 3.456 as "3.46".
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        tv_average_consume.setText(decimalFormat.format(mReportBean.getData().getMcaStatic().getAverageCost()));
                        tv_total_consume.setText(decimalFormat.format(mReportBean.getData().getMcaStatic().getCountCost()));
                    }
                    // The empty hint shows when the list has no rows or when the response has no
                    // data at all.
                    if (mReportBean.getData().getMcaList().size() > 0) {
                        tvnull.setVisibility(View.GONE);
                    } else {
                        tvnull.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvnull.setVisibility(View.VISIBLE);
                }
                // Runs in every success case, so an empty result also replaces the rows in the
                // list.
                updateView();
            }

            @Override
            public void onFailure(String s) {
                // Only the message is shown; the previous results stay in place.
                CustomToast.makeText(mView.getContext(), s, 0).show();
            }
        };
        // Shows a non-cancellable loading indicator for the duration of the request.
        cb.setLoadingAnimation(getActivity(), "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.GETMEMBERCONSUMEANALYSIS, rq, cb);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_hyfx_xf;
    }


    /**
     * Child 0 is the topmost attached row. Its top is negative when partly scrolled off: row 5
     * with 40 pixels hidden saves position 5 and offset -40.
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            lastOffset = topView.getTop();
            lastPosition = layoutManager.getPosition(topView);

        }
    }

    /**
     * Puts the saved row back at its saved pixel offset, so the view returns to the same spot
     * rather than just to the row start.
     */
    private void scrollToPosition() {
        if (listView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the scroll spot each time the fragment resumes.
        scrollToPosition();
    }
}
