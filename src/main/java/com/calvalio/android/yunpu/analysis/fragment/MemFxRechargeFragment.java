/*
 * Shows member recharge analysis for a chosen date range. Four check boxes (yesterday, today, this
 * week, custom) act as one single-choice group: each preset writes mStartTime and mEndTime and
 * calls getDate. getDate posts that range to the server, fills the four summary text views and
 * hands the parsed bean to the list adapter. A custom range is picked through date dialogs and is
 * only fetched when the confirm button's checks pass. The list's top position is saved when
 * scrolling changes state and restored in onResume.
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
import com.calvalio.android.yunpu.analysis.adapter.MemberFxAdapter;
import com.calvalio.android.yunpu.analysis.bean.GetMemberRechargeAnalysisBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.statistics.account.fragment.LazyLoadFragment;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import java.text.ParseException;
import java.util.List;

/**
 * @description:会员分析 - 会员充值
 */
public class MemFxRechargeFragment extends LazyLoadFragment {

    private RecyclerView listView;
    /**
     * Last parsed server response. getDate writes it and updateView reads it, so updateView must
     * run after it is set.
     */
    private GetMemberRechargeAnalysisBean mReportBean;
    private MemberFxAdapter adapter;
    private View mView;
    private TextView tvnull;

    //昨天、今天、本周、自定义日期选择器
    private CheckBox yesterday,today,thisWeek,customDay;
    //自定义日期选择器
    private LinearLayout llCustomDateSelector;
    //开始日期
    private String mStartTime;
    //结束日期
    private String mEndTime;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView btnDateConfirm;

    /**
     * Pixel offset and adapter position of the first visible row, saved by getPositionAndOffset
     * and replayed by scrollToPosition. Both start at 0, so a resume before any scroll goes to the
     * top.
     */
    private int lastOffset;
    private int lastPosition;

    /**
     * Holds the most recently created picker; each call to showDateDialog replaces it.
     */
    private Dialog dateDialog;

    private TextView mTvDate;
    private TextView tv_today_recharge;
    private TextView tv_month_recharge;
    private TextView tv_total_recharge;
    private TextView tv_dontuse_recharge;
    private CoordinatorLayout cl;

    @Override
    protected int setContentView() {
        return R.layout.fragment_hyfx_cz;
    }
    @Override
    protected void initView(View view) {
        mView = view;
        listView = mView.findViewById(R.id.list_view);
        tvnull = mView.findViewById(R.id.tv_null);

        yesterday = (CheckBox) mView.findViewById(R.id.yesterday);
        today = (CheckBox) mView.findViewById(R.id.today);
        thisWeek = (CheckBox) mView.findViewById(R.id.this_week);
        customDay = (CheckBox) mView.findViewById(R.id.custom_day);
        llCustomDateSelector = (LinearLayout) mView.findViewById(R.id.ll_custom_date_selector);
        tvStartDate = (TextView) mView.findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) mView.findViewById(R.id.tv_end_date);
        btnDateConfirm = (TextView) mView.findViewById(R.id.btn_date_confirm);
        tv_today_recharge = mView.findViewById(R.id.tv_today_recharge);
        tv_month_recharge = mView.findViewById(R.id.tv_month_recharge);
        tv_total_recharge = mView.findViewById(R.id.tv_total_recharge);
        tv_dontuse_recharge = mView.findViewById(R.id.tv_dontuse_recharge);
        cl = mView.findViewById(R.id.cl);

        // Default range is today to today, so a lazyLoad fetch before any selection still sends a
        // valid one-day range.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();

        // No checked-change listener is attached yet, so this click only toggles the box's checked
        // state. It runs no fetch and no setSelectColor; the first data comes from lazyLoad.
        today.performClick();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // Listeners are attached last because they use the views found above.
        setListener();
    }

    /**
     * Index t picks the box to highlight: 0 yesterday, 1 today, 2 this week, 3 custom. Unchecking
     * the others fires their listeners with false, which do nothing. Re-checking the already
     * checked box raises no event, so no second fetch is triggered.
     */
    private void setSelectColor(int t) {
        yesterday.setTextColor(getResources().getColor(t==0?R.color.white:R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(t==1?R.color.white:R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(t==2?R.color.white:R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(t==3?R.color.white:R.color.color_main_text_black));
        yesterday.setChecked(t==0);
        today.setChecked(t==1);
        thisWeek.setChecked(t==2);
        customDay.setChecked(t==3);
    }
    private void setListener() {
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Saving the position on every scroll-state change keeps the restore point current
                // before the fragment pauses.
                if(recyclerView.getLayoutManager() != null){
                    getPositionAndOffset();
                }
            }
        });



        //今天日期选择
        today.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    llCustomDateSelector.setVisibility(View.GONE);

                    setSelectColor(1);

                    // Each preset overwrites both dates before fetching, so getDate always sees a
                    // matching pair.
                    mStartTime = DateTimeUtil.getNowDate();
                    mEndTime = DateTimeUtil.getNowDate();
                    //获取数据
                    getDate(mView);
                }
            }
        });
        //昨天日期选择
        yesterday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    llCustomDateSelector.setVisibility(View.GONE);

                    setSelectColor(0);

                    mStartTime = DateTimeUtil.getLastDate();
                    mEndTime = DateTimeUtil.getLastDate();
                    //获取数据
                    getDate(mView);
                }
            }
        });
        //本周日期选择
        thisWeek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    llCustomDateSelector.setVisibility(View.GONE);

                    setSelectColor(2);

                    // The week bounds come from DateTimeUtil, so the range spans whatever days
                    // that helper treats as the current week.
                    mStartTime=DateTimeUtil.getNowWeekFirstDate();
                    mEndTime=DateTimeUtil.getNowWeekFinalDate();
                    //获取数据
                    getDate(mView);
                }
            }
        });
        //自定义日期选择
        customDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    // Only shows the start and end pickers; nothing is fetched until the confirm
                    // button is pressed.
                    llCustomDateSelector.setVisibility(View.VISIBLE);
                    setSelectColor(3);
                }
            }
        });

        //开始日期
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the field already has a date, the picker opens on it; otherwise it opens on
                // today.
                if(tvStartDate.getText().toString()!=null && !tvStartDate.getText().toString().equals("")){
                    //获取开始时间
                    showDateDialog(DateUtil.getDateForString(tvStartDate.getText().toString()),tvStartDate,0);
                }else{
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()),tvStartDate,0);
                }
            }
        });

        //结束日期
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(tvEndDate.getText().toString()!=null && !tvEndDate.getText().toString().equals("")){
                    //获取结束时间
                    showDateDialog(DateUtil.getDateForString(tvEndDate.getText().toString()),tvEndDate,1);
                }else{
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()),tvEndDate,1);
                }
            }
        });



        btnDateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range is read back from the text views, which the picker fills, so what is
                // shown is what gets sent.
                mStartTime = tvStartDate.getText().toString();
                mEndTime = tvEndDate.getText().toString();
                // 时间判断
                if(mStartTime.isEmpty()){
                    CustomToast.makeText(getActivity(),"请选择开始时间！",Toast.LENGTH_SHORT).show();
                }else if(mEndTime.isEmpty()){
                    CustomToast.makeText(getActivity(),"请选择结束时间！",Toast.LENGTH_SHORT).show();
                }else{
                    try {
                        if(!mStartTime.isEmpty() && !mEndTime.isEmpty()){
                            // If either date fails isCurTime, the click ends here without
                            // fetching. isCurTime itself decides whether to show a message.
                            if(!DateTimeUtil.isCurTime(getActivity(),mStartTime)){
                                return;
                            }
                            if(!DateTimeUtil.isCurTime(getActivity(),mEndTime)){
                                return;
                            }
                            // Fetching happens only when isOverTime returns true for the start/end
                            // pair. A false result leaves the old data on screen.
                            if (DateTimeUtil.isOverTime(getActivity(),mStartTime,mEndTime)){
                                // 获取数据
                                getDate(mView);
                            }

                        }
                    } catch (ParseException e) {
                        // A ParseException from the date checks is only logged, so no fetch
                        // happens and the user sees nothing new.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //日期选择弹窗
    private void showDateDialog(List<Integer> dateList, final TextView mTextView, final int tag) {
        // tag 0 makes the chosen date the start date and tag 1 makes it the end date. dateList is
        // read at indexes 0, 1 and 2 as year, month and day, so it needs at least three entries.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());

        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // 2018-12-12
                //获取选择的日期
                StringBuilder value = new StringBuilder().append(date[0]).append("-").append(date[1]>9?date[1]:"0"+date[1]).append("-").append(date[2]>9?date[2]:"0"+date[2]);

                // Writing to the text view matters because the confirm button reads the range from
                // there, not from the fields set below.
                mTextView.setText(value);

                if(tag == 0){
                    //获取开始日期
                    mStartTime = value.toString();
                    // The result is not used here. The same check runs again on confirm, and that
                    // one can stop the fetch.
                    DateTimeUtil.isCurTime(getActivity(),mStartTime);
                }else if(tag == 1){
                    //获取结束日期
                    mEndTime = value.toString();
                    DateTimeUtil.isCurTime(getActivity(),mEndTime);
                }
            }

            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(dateList.get(0)-1)
                .setSelectMonth(dateList.get(1)-1)
                .setSelectDay(dateList.get(2)-1);

        dateDialog = builder.create();
        dateDialog.show();

    }

    @Override
    protected void lazyLoad() {
        // Fetches with whatever range is current; on first load that is today's default.
        getDate(mView);
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
    }

    private void updateView() {

        // The adapter is built once on the first response. Later responses reuse it, updating its
        // bean and refreshing the list.
        if (adapter == null) {
            adapter = new MemberFxAdapter(mReportBean, mView.getContext());

            listView.setAdapter(adapter);
        } else {
            adapter.setParams(mReportBean);
            adapter.notifyDataSetChanged();
        }

    }

    private void getDate(View view) {
        RequestParams params = new RequestParams();
        // The server is asked for at most 10 rows.
        params.put("Limit",10);
        // Times are added so whole days are covered. Start and end "2018-12-12" become 2018-12-12
        // 00:00:00 to 2018-12-12 23:59:59.
        params.put("StartTime" ,mStartTime+" 00:00:00" );
        params.put("EndTime" ,mEndTime +" 23:59:59");
        CallBack mCallback=new CallBack() {
            @Override
            public void onSuccess(String str, Gson gson) {
                mReportBean = CommonFun.JsonToObj(str, GetMemberRechargeAnalysisBean.class);
                //可为空数据处理
                if (mReportBean.getData()!=null){
                    // Summary figures are updated only when the static block is present; otherwise
                    // the last values stay on screen.
                    if (mReportBean.getData().getMraStatic()!=null){
                        tv_today_recharge.setText(mReportBean.getData().getMraStatic().getMR_Today());
                        tv_month_recharge.setText(mReportBean.getData().getMraStatic().getMR_Month());
                        tv_total_recharge.setText(mReportBean.getData().getMraStatic().getMR_Total());
                        tv_dontuse_recharge.setText(mReportBean.getData().getMraStatic().getMR_Balance());
                    }

                    // The empty hint follows the list size: any rows hide it, zero rows show it.
                    if (mReportBean.getData().getMraList().size()>0){
                        tvnull.setVisibility(View.GONE);
                    }else{
                        tvnull.setVisibility(View.VISIBLE);
                    }

                }else{
                    tvnull.setVisibility(View.VISIBLE);
                }

                // Runs on every success, including null data, so the adapter always holds the
                // latest bean.
                updateView();
            }

            @Override
            public void onFailure(String error) {
                // On failure only a toast is shown. mReportBean, the summary views and the list
                // keep their earlier state.
                CustomToast.makeText(mView.getContext(), error, Toast.LENGTH_SHORT).show();
            }
        };
        // A loading animation with the given text is tied to this request's callback.
        mCallback.setLoadingAnimation(getActivity(),"加载中...",false);
        HttpHelper.post(getActivity(), HttpAPI.API().GET_MEMBER_RECHARGE_ANALYSIS, params, mCallback);


    }

    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if(topView != null){
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    //让列表滑动到指定位置
    private void scrollToPosition() {
        // With no layout manager there is nothing to restore, so the call is skipped.
        if (listView.getLayoutManager() != null && lastPosition >= 0) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
            // Replays the saved pair; position 5 with offset -40 puts row 5 back 40 px above the
            // list's top edge.
            linearLayoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //恢复列表位置
        scrollToPosition();
    }
}
