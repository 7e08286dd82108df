/*
 * Fragment for a count-based member card report that lets the user pick a date range and shows the
 * server's figures for it. Four checkboxes act as a single-choice group: choosing today, yesterday
 * or this week sets mStartTime and mEndTime and calls getDate at once, while choosing custom
 * reveals two date fields that only take effect through the confirm button. getDate posts the
 * range, fills the average and total text views from the parsed response, and hands the whole bean
 * to a list adapter that is created once and then reused. The scroll position of the list is
 * recorded whenever scrolling changes state and is restored in onResume.
 */
package com.calvalio.android.yunpu.analysis.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.adapter.MemberWouldFxAdapter;
import com.calvalio.android.yunpu.analysis.bean.GetWouldOrderAnalysisBean;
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
 * <pre>
 *     desc   :报表 --> 会员卡分析  --> 计次报表
 * </pre>
 */

public class MemFxWouldFragment extends LazyLoadFragment {

    /**
     * Root view from initView, kept so getDate, updateView and the failure toast can use it and
     * its context later.
     */
    private View mView;
    private TextView tvnull;
    private RecyclerView listView;


    /**
     * Pixel offset and adapter position of the top row, written by getPositionAndOffset and read
     * by scrollToPosition; both start at 0, so a restore before any scrolling goes to the top.
     */
    private int lastOffset;
    private int lastPosition;
    private CoordinatorLayout cl;
    private GetWouldOrderAnalysisBean mReportBean;// 从网络获取到的JavaBean

    private MemberWouldFxAdapter adapter;

    private CheckBox today, yesterday, thisWeek, customDay;
    private Dialog dateDialog;
    /**
     * Date-only strings for the range; getDate appends the start and end time of day to them.
     */
    private String mStartTime, mEndTime;
    private LinearLayout llCustomDateSelector;
    private TextView tvStartDate, tvEndDate, btnDateConfirm,tv_average_jc,tv_total_jc;

    @Override
    protected void initView(View view) {
        mView = view;
        listView = (RecyclerView) view.findViewById(R.id.list_view);
        tvnull = (TextView) mView.findViewById(R.id.tv_null);
        yesterday = (CheckBox) mView.findViewById(R.id.yesterday);
        today = (CheckBox) mView.findViewById(R.id.today);
        thisWeek = (CheckBox) mView.findViewById(R.id.this_week);
        customDay = (CheckBox) mView.findViewById(R.id.custom_day);
        llCustomDateSelector = (LinearLayout) mView.findViewById(R.id.ll_custom_date_selector);
        tvStartDate = (TextView) mView.findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) mView.findViewById(R.id.tv_end_date);
        btnDateConfirm = (TextView) mView.findViewById(R.id.btn_date_confirm);
        tv_average_jc = (TextView) mView.findViewById(R.id.tv_average_jc);
        tv_total_jc = (TextView) mView.findViewById(R.id.tv_total_jc);
        cl = (CoordinatorLayout) mView.findViewById(R.id.cl);

        // The range defaults to today, so lazyLoad fetches today's figures even though the click
        // below triggers no listener.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        // Listeners are attached only afterwards in setListener, so this click just leaves today
        // checked without running its listener or recoloring the checkboxes.
        today.performClick();
        // Must stay a LinearLayoutManager, because getPositionAndOffset and scrollToPosition cast
        // to it.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        setListener();
    }

    /**
     * 设置选中和未选中的颜色
     *
     * @param selector 传入当前选中的id
     */
    private void setSelectColor(int selector) {
        // Selector index 0 is yesterday, 1 today, 2 this week and 3 custom; the chosen one gets
        // white text and the rest the main black text color.
        yesterday.setTextColor(getResources().getColor(selector == 0 ? R.color.white : R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(selector == 1 ? R.color.white : R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(selector == 2 ? R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(selector == 3 ? R.color.white : R.color.color_main_text_black));

        // Unchecking the others makes them behave like a radio group; their listeners then fire
        // with false and do nothing, and the already checked box fires no second event.
        yesterday.setChecked(selector == 0);
        today.setChecked(selector == 1);
        thisWeek.setChecked(selector == 2);
        customDay.setChecked(selector == 3);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // Saves the top row each time scrolling starts, settles or is flung, so the last saved
        // state is what onResume restores.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });

        // Each preset listener acts only when its box becomes checked: it hides the custom fields,
        // recolors the group, sets the range and fetches immediately.
        today.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                    // This week spans from the week's first date to its final date as DateTimeUtil
                    // computes them.
                    mStartTime = DateTimeUtil.getNowWeekFirstDate();
                    mEndTime = DateTimeUtil.getNowWeekFinalDate();
                    getDate(mView);
                }
            }
        });

        // Custom only shows the date fields and recolors; nothing is fetched until the confirm
        // button passes its checks.
        customDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llCustomDateSelector.setVisibility(View.VISIBLE);
                    setSelectColor(3);
                }
            }
        });

        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field opens the picker at today's date, otherwise at the date already
                // shown; tag 0 marks the start field.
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
                // Same as the start field, but tag 1 makes the picked date the end of the range.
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
                // The range is read back from the text fields, so it overrides any preset values
                // still held in the fields.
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

                // The request is sent only when both dates pass DateTimeUtil.isCurTime and
                // DateTimeUtil.isOverTime returns true for the pair; a ParseException is printed
                // and nothing is fetched.
                try {
                    if (!mStartTime.isEmpty() && !mEndTime.isEmpty()) {
                        if (!DateTimeUtil.isCurTime(getActivity(), mStartTime)) return;
                        if (!DateTimeUtil.isCurTime(getActivity(), mEndTime)) return;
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
     * 弹出时间选择框
     *
     * @param date 初始选中的年、月、日
     */
    private void showDateDialog(List<Integer> date, final TextView mTextView, final int tag) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Month and day are zero-padded to two digits, so month 3 and day 7 become "03"
                // and "07", while 12 stays "12".
                String dateStr =
                        date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);
                mTextView.setText(dateStr);
                // The picked date is stored immediately, but the isCurTime result is discarded
                // here, so a failing date is still kept until confirm checks it again.
                if (tag == 0) {
                    mStartTime = dateStr;
                    DateTimeUtil.isCurTime(getActivity(), mStartTime);
                } else if (tag == 1) {
                    mEndTime = dateStr;
                    DateTimeUtil.isCurTime(getActivity(), mEndTime);
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        // The dialog is kept in a field, but a new one is built on every field click.
        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    protected void lazyLoad() {
        // Runs the fetch with whatever range is currently stored.
        getDate(mView);
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
    }


    /**
     * 更新UI
     */
    private void updateView() {
        // The adapter is created on the first response and only refreshed afterwards, so the list
        // keeps its layout manager and scroll state.
        if (adapter == null) {
            adapter = new MemberWouldFxAdapter(mReportBean, mView.getContext());
            listView.setAdapter(adapter);
        } else {
            adapter.setParams(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    private void getDate(View view) {
        RequestParams params = new RequestParams();
        // The request asks for 10 entries, and the time suffixes make the range whole days, so a
        // single day is sent as that day's 00:00:00 to 23:59:59.
        params.put("Limit", 10);
        params.put("StartTime", mStartTime + " 00:00:00");
        params.put("EndTime", mEndTime + " 23:59:59");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The bean is replaced on every success and also kept for later adapter refreshes.
                mReportBean = CommonFun.JsonToObj(responseString, GetWouldOrderAnalysisBean.class);
                if (mReportBean.getData() != null) {
                    if (mReportBean.getData().getWoaStatic() != null) {
                        // The pattern shows at most two decimals and drops trailing zeros, so 12.5
                        // shows as "12.5" and 3.0 as "3".
                        DecimalFormat df = new DecimalFormat("#.##");
                        tv_average_jc.setText(df.format(mReportBean.getData().getWoaStatic().getAverageCost()));
                        tv_total_jc.setText((df.format(mReportBean.getData().getWoaStatic().getCountCost())));
                    }

                    // The empty-state text is shown when the list is empty or there is no data,
                    // and hidden otherwise.
                    if (mReportBean.getData().getWoaList().size() > 0) {
                        tvnull.setVisibility(View.GONE);
                    } else {
                        tvnull.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvnull.setVisibility(View.VISIBLE);
                }
                // The adapter is refreshed on every success, even when the data part is null.
                updateView();
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the message is shown; the summary, list and empty-state views
                // keep their previous contents.
                CustomToast.makeText(mView.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        // Shows a loading animation labeled "加载中..." while the request runs.
        callBack.setLoadingAnimation(getActivity(), "加载中...", false);
        // HttpAPI.API() is called on every request before the endpoint constant is read.
        HttpAPI.API();
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.GET_MEMBER_WOULD_ANALYSIS, params, callBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns the list to the row and offset saved by the scroll listener.
        scrollToPosition();
    }

    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) listView.getLayoutManager());
        // The first attached child is taken as the top row; its top is negative when it is partly
        // scrolled off, and that offset is replayed as is.
        View topView = layoutManager.getChildAt(0);  //获取可视的第一个view
        if (topView != null) {
            lastOffset = topView.getTop();  //获取与该view的顶部的偏移量
            lastPosition = layoutManager.getPosition(topView);  //得到该View的数组位置
        }
    }

    //让列表滑动到原来的位置
    private void scrollToPosition() {
        // Skips the restore while the list has no layout manager.
        if (listView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) listView.getLayoutManager())
                    .scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    protected int setContentView() {
        // Layout resource this fragment inflates; it must contain every view id looked up in
        // initView.
        return R.layout.fragment_hyfx_jc;
    }
}
