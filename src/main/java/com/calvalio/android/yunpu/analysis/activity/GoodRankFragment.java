/*
 * Shows a store's product sales ranking for a chosen date range. Four check boxes (yesterday,
 * today, this week, custom) and a custom start/end picker set mStartTime and mEndTime, and each
 * completed choice calls getDData. getDData posts the range and the current filters to the server
 * and passes the parsed bean to updateView, which fills the list. The filters (store id, rank
 * type, top count, hot/unsalable) arrive as a ScreenConditionEvent over EventBus. The fragment
 * subscribes in lazyLoad and unsubscribes in stopLoad, so it only hears those events while loaded.
 */
package com.calvalio.android.yunpu.analysis.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.adapter.GoodRankFragmentAdapter;
import com.calvalio.android.yunpu.analysis.bean.GoodRankFragmentBean;
import com.calvalio.android.yunpu.analysis.bean.GoodSalesStatisticsFragmentBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.statistics.account.event.GetValueEvent;
import com.calvalio.android.yunpu.statistics.account.event.ScreenConditionEvent;
import com.calvalio.android.yunpu.statistics.account.fragment.LazyLoadFragment;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.ui.view.MyListView;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import java.text.ParseException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodRankFragment extends LazyLoadFragment {

    private GetValueEvent mEvent = new GetValueEvent();
    // 加载完毕布局
    private View mView;

    //选择开始日期
    private TextView tvStartDate;
    //选择结束日期
    private TextView tvEndDate;

    private TextView btnDateConfirm;
    private LinearLayout llCustomDateSelector;
    private TextView mTvDate;
    private CheckBox yesterday;
    private CheckBox today;
    private CheckBox thisWeek;
    private CheckBox customDay;
    private String mVipCondition;
    private String mOrder;
    private MyListView listView;
    private GoodRankFragmentAdapter adapter;
    private TextView tvnull;
    private String et_search_spbm;
    private String et_search_by_czy ;
    private String et_search_by_bzxx;
    GoodRankFragmentBean  reportBean ;
    private GoodSalesStatisticsFragmentBean.Data.DataList mBean;

    private TextView tv_slhj;
    private TextView tv_jehj ;
    private TextView tv_ttt;
    private int mCurrentPosition;
    private boolean mIsLoadMore;
    private String mSmGid;
    private Dialog dateDialog ;
    private String mStartTime;
    private String mEndTime;
    private int mRefreshIndex = 2 ;


    /**
     * Sent as TopNumber. tjlxType is sent as RankType and also picks the list title and adapter
     * layout, and xslxType is sent as HotSellOrUnsalable. All three are replaced by each
     * ScreenConditionEvent.
     */
    private String goodsType = "10";
    private String tjlxType = "0";
    private String xslxType = "0";
    private CoordinatorLayout cl;

    @Override
    protected int setContentView() {
        return R.layout.fragment_good_rank;
    }

    // 初始化view
    @Override
    protected void initView(View view) {
        // The store id falls back to an empty string when none is saved, and update() may replace
        // it later.
        mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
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
        tv_slhj = mView.findViewById(R.id.tv_slhj);
        tv_jehj = mView.findViewById(R.id.tv_jehj);
        tv_ttt = mView.findViewById(R.id.tv_ttt);
        cl = mView.findViewById(R.id.cl);

        // Both ends start on the current date, so the default range is a single day.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        // setListener has not run yet, so this click only checks the box and sends no request, and
        // setSelectColor is not applied. The first fetch comes from lazyLoad instead.
        today.performClick();
        listView.setDivider(null);
        setListener();
        // The layout cl is shown only when YSLUtils.isOpenActivon returns true for this label.
        if (YSLUtils.isOpenActivon("商品销售排行")) {
            cl.setVisibility(View.VISIBLE);
        }else {
            cl.setVisibility(View.GONE);
        }


    }

    /**
     * Positions 0 to 3 map to yesterday, today, this week and custom. The chosen box gets white
     * text and stays checked, and the others turn black and unchecked. Any other value unchecks
     * all four. Unchecking fires the other boxes' listeners with isChecked false, which is why
     * every listener below acts only on true.
     */
    private void setSelectColor(int position){
        yesterday.setTextColor(getResources().getColor(position == 0 ? R.color.white : R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(position == 1? R.color.white : R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(position == 2 ? R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(position == 3 ? R.color.white : R.color.color_main_text_black));

        yesterday.setChecked(position == 0);
        today.setChecked(position == 1);
        thisWeek.setChecked(position == 2);
        customDay.setChecked(position == 3);


    }

    private void setListener() {
        // When scrolling stops, the first visible row index is saved into mCurrentPosition.
        // Nothing else in this class reads it.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 记录当前可见位置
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
                if (isChecked) {
                    llCustomDateSelector.setVisibility(View.GONE);
                    // Calling setSelectColor(1) on the box that is already checked changes
                    // nothing, so this listener does not fire again.
                    setSelectColor(1);
                    mStartTime = DateTimeUtil.getNowDate();
                    mEndTime = DateTimeUtil.getNowDate();

                    // The request takes the range just written to the fields, because getDData
                    // reads mStartTime and mEndTime directly rather than taking them as arguments.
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
                    // Yesterday is sent as a one-day range, with the same date at both ends.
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
                    // The range runs from the first to the last date of the current week, as
                    // computed by DateTimeUtil.
                    mStartTime = DateTimeUtil.getNowWeekFirstDate();
                    mEndTime = DateTimeUtil.getNowWeekFinalDate();
                    getDData(mView, 1, 10);
                }
            }
        });
        customDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Custom only reveals the picker row. No request goes out until the confirm
                    // button passes its checks.
                    llCustomDateSelector.setVisibility(View.VISIBLE);
                    setSelectColor(3);
                }
            }
        });

        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field opens the picker at today. Otherwise it opens at the date already
                // shown, which DateUtil parses into a year, month, day list for showDateDialog.
                if(tvStartDate.getText().toString() == null || tvStartDate.getText().toString().equals("")){
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvStartDate, 0);
                }else {
                    showDateDialog(DateUtil.getDateForString(tvStartDate.getText().toString()), tvStartDate, 0);

                }

            }
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tvEndDate.getText().toString() == null || tvEndDate.getText().toString().equals("")){

                    // This is the same as the start field, but tag 1 makes the picker write
                    // mEndTime.
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvEndDate, 1);
                }else {
                    showDateDialog(DateUtil.getDateForString(tvEndDate.getText().toString()), tvEndDate, 1);

                }
            }
        });

        btnDateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The range is re-read from the visible text, so the confirmed values are whatever
                // the two fields display now.
                mStartTime = tvStartDate.getText().toString();
                mEndTime = tvEndDate.getText().toString();

                // Start is checked before end, so when both are empty only the start message
                // appears.
                if(mStartTime.isEmpty()){
                    CustomToast.makeText(getActivity(), "请选择开始时间！", Toast.LENGTH_SHORT).show();
                    return;
                }
               else if(mEndTime.isEmpty()){
                    CustomToast.makeText(getActivity(), "请选择结束时间！", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    if (!mStartTime.isEmpty() && !mEndTime.isEmpty()) {
                        // A false result from either isCurTime check ends the handler without a
                        // request. Only when isOverTime returns true for the pair is data fetched.
                        if(!DateTimeUtil.isCurTime(getActivity(), mStartTime)){
                            return;
                        }
                        if(!DateTimeUtil.isCurTime(getActivity(), mEndTime)){
                            return;
                        }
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
     * The list holds year, month and day in that order. Each value is passed to the builder minus
     * one.
     */
    private void showDateDialog(List<Integer> date, final TextView mTextView, final int tag) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Single-digit months and days are zero-padded, so a picked [Y, 3, 7] becomes
                // "Y-03-07". Two-digit values such as 12 are used as they are.
                String s = date[0] + "-" + (date[1] > 9 ? date[1] : ("0" + date[1])) + "-" + (date[2] > 9 ? date[2] : ("0" + date[2])
                );
                mTextView.setText(s);
                if (tag == 0) {
                    mStartTime = s;
                    // The isCurTime result is ignored here. Only the confirm button acts on it.
                    DateTimeUtil.isCurTime(getActivity(),mStartTime);

                } else if (tag == 1) {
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
        // The dialog is kept in a field, but a new one is built on every field tap.
        dateDialog = builder.create();
        dateDialog.show();

    }
    @Override
    protected void lazyLoad() {
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice, and lazyLoad can run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each lazy load re-fetches with the current range and filters, which refreshes the list
        // after the fragment was stopped.
        getDData(mView, 1, 10);
    }
    @Override
    protected void stopLoad() {
        super.stopLoad();
        // After unregistering, filter changes made while the fragment is stopped are not received
        // here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * The first result creates the adapter and binds it to the list. Later results reuse it
     * through setParams and notifyDataSetChanged, so the ListView keeps the same adapter instance.
     * The rank type goes along because the adapter receives it with every update.
     */
    private void updateView(View view, GoodRankFragmentBean reportBean) {
        if (adapter == null) {
            adapter = new GoodRankFragmentAdapter(view.getContext(), reportBean,tjlxType);
            listView.setAdapter(adapter);
        } else {
            adapter.setParams(reportBean,tjlxType);
            adapter.notifyDataSetChanged();
        }

    }

    // 获取表格基本数据
    private void getDData(final View view, final int mRefreshStatu, int pageSize) {

        // Only the store id, range and the three filter fields are sent. IsContainReturn is always
        // an empty string.
        RequestParams params = new RequestParams();
        params.put("SM_GID", mSmGid);
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
        params.put("HotSellOrUnsalable", xslxType);
        params.put("IsContainReturn", "");
        params.put("RankType", tjlxType);
        params.put("TopNumber", goodsType);
        CallBack back = new CallBack() {

            @Override
            public void onSuccess(String responseString, Gson gson) {


                // If parsing yields null, the empty-state text is shown, but the null bean is
                // still handed to updateView.
                reportBean = CommonFun.JsonToObj(responseString, GoodRankFragmentBean.class);

                // The empty-state view tv_null is hidden only when there is at least one data row.
                if (reportBean != null && reportBean.getData().size() > 0){
                    //设置隐藏图标
                    tvnull.setVisibility(View.GONE);
                }else {
                    //设置显示图标
                    tvnull.setVisibility(View.VISIBLE);
                }

                updateView(view, reportBean);

            }

            @Override
            public void onFailure(String msg) {
                // A failed call leaves the list as it was and only shows the message it received.
                CustomToast.makeText(mView.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        // The loading animation is attached to the callback before the post.
        back.setLoadingAnimation(getActivity(), "加载中...", false);
        // HttpAPI.API() is called before the URL constant is read from HttpAPI.HttpAPIOfficial.
        HttpAPI.API();
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.GETPRODUCTSALESRANKDATA, params, back);
    }

    /**
     * This runs on the main thread for each ScreenConditionEvent while registered. It overwrites
     * every stored filter, including ones the request does not send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(ScreenConditionEvent event) {
        // 取出传回的数据
        mVipCondition = event.getVipCondition();
        mOrder = event.getOrder();
        mSmGid = event.getGid();
        goodsType = event.getGoodsType();
        tjlxType = event.getTjlxTyep();
        xslxType = event.getXslxType();
        et_search_spbm = event.getEt_search_spbm();
        et_search_by_czy = event.getEt_search_by_czy();
        et_search_by_bzxx = event.getEt_search_by_bzxx();
        // A null store id from the event falls back to the saved store id. An empty string from
        // the event is kept as it is.
        if (mSmGid == null) {
            mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        }
        // The fetch runs only while the fragment is visible to the user. A hidden fragment keeps
        // the new filters and uses them on its next fetch.
        if (getUserVisibleHint()) {
            getDData(mView, 1, 10);
        }
        // Rank types 0, 1 and 2 set the title to quantity, amount and gross profit. Any other
        // value leaves the previous title.
        if(tjlxType.equals("0")){
            tv_ttt.setText("销售数量排行");

        }

        if(tjlxType.equals("1")){
            tv_ttt.setText("销售金额排行");

        }

        if(tjlxType.equals("2")){
            tv_ttt.setText("毛利润排行");

        }

    }


}
