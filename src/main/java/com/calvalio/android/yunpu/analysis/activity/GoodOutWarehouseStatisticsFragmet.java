/*
 * Shows a paged, grouped list of goods stock-out records, with quantity and amount totals, for a
 * chosen date range and store. The date chips (yesterday, today, this week, custom) and the custom
 * range picker set mStartTime and mEndTime. Filter events from EventBus set the condition, store
 * id and goods type, and each change calls getDData, which posts these values with a page index to
 * the stock-out detail endpoint. The callback either replaces mReportBean or, for load-more,
 * appends rows to it, and updateView then pushes the bean into the ExpandableListView adapter.
 * mRefreshIndex, mPageTotal and mIsLoadMore carry the paging state across refresh, load-more and
 * responses.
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
import com.calvalio.android.yunpu.analysis.adapter.GoodOutWarehouseStatisticsFragmentAdapter;
import com.calvalio.android.yunpu.analysis.bean.GoodOutWarehouseStatisticsFragmentBean;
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

public class GoodOutWarehouseStatisticsFragmet extends LazyLoadFragment {
    private View mView;
    private ExpandableListView listView;
    private TextView tvnull;
    private GoodOutWarehouseStatisticsFragmentAdapter adapter;
    private GoodOutWarehouseStatisticsFragmentBean mReportBean;
    private CheckBox yesterday;
    private CheckBox today;
    private CheckBox thisWeek;
    private CheckBox customDay;
    private TextView btnDateConfirm;
    private LinearLayout llCustomDateSelector;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private Dialog dateDialog;
    private GetValueEvent mEvent = new GetValueEvent();
    private String mStartTime;
    private String mEndTime;
    private String mSmGid;
    private WaveSwipeRefreshLayout mRefreshLayout;
    /**
     * Page number the next load-more asks for. It restarts at 2 whenever page 1 is requested, and
     * onLoad bumps it after each request. Example: after page 1 it is 2, onLoad fetches page 2 and
     * leaves it at 3.
     */
    private int mRefreshIndex = 2;
    /**
     * Page count read from the bean kept after each response; onLoad stops once mRefreshIndex
     * passes it. With a total of 3, onLoad fetches pages 2 and 3, and the next call only shows the
     * no-more-data toast.
     */
    private double mPageTotal;
    /**
     * Set only by onLoad. It tells onSuccess to append rows instead of replacing them, and is
     * cleared after every response, successful or not.
     */
    private boolean mIsLoadMore;
    private String mVipCondition;
    private String mOrder;
    private String goodsType;
    private GoodSalesStatisticsFragmentBean.Data.DataList mBean;
    private int mCurrentPosition;
    private String et_search_spbm;
    private String et_search_by_czy;
    private String et_search_by_bzxx;
    private TextView tv_slhj,tv_jehj,tv_ttt,mTvDate;
    private CoordinatorLayout cl;

    @Override
    protected int setContentView() {
        return R.layout.fragment_good_warehousing_statistics;
    }


    // 初始化view
    @Override
    protected void initView(View view) {
        // Store id saved in preferences, or an empty string when none is stored; a filter event
        // may replace it later.
        mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        mView = view;
        // 初始化布局控件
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
        tv_slhj=mView.findViewById(R.id.tv_slhj);
        tv_jehj=mView.findViewById(R.id.tv_jehj);
        tv_ttt=mView.findViewById(R.id.tv_ttt);
        tv_ttt.setText("商品出库统计");
        mRefreshLayout = (WaveSwipeRefreshLayout) mView.findViewById(R.id.member_delay_refresh);
        cl=mView.findViewById(R.id.cl);
        // Both ends start as today's date, so any request sent before a chip handler runs still
        // carries a range.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        // setListener runs only after this click, so no change listener is attached yet and no
        // request is made here; the first fetch comes from lazyLoad.
        today.performClick();
        listView.setDivider(null);
        // 设置监听
        setListener();
        // The container cl stays visible only when this check on the screen title returns true;
        // otherwise it is removed from the layout.
        if (YSLUtils.isOpenActivon("商品出库统计")){
            cl.setVisibility(View.VISIBLE);
        }else {
            cl.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the four date chips act as a single choice: 0 is yesterday, 1 today, 2 this week and 3
     * custom. The selected chip gets white text and is checked, and the others are unchecked.
     * Unchecking fires their listeners with false, which do nothing, and a CompoundButton does not
     * notify when set to the state it already has, so this triggers no extra request.
     */
    private void setSelectColor(int selectIndex) {
        // 今天 昨天 本周
        yesterday.setTextColor(getResources().getColor(selectIndex == 0 ? R.color.white : R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(selectIndex == 1 ? R.color.white : R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(selectIndex == 2 ? R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(selectIndex == 3 ? R.color.white : R.color.color_main_text_black));
        yesterday.setChecked(selectIndex == 0);
        today.setChecked(selectIndex == 1);
        thisWeek.setChecked(selectIndex == 2);
        customDay.setChecked(selectIndex == 3);
    }

    // 设置监听
    private void setListener() {

        // Pull-to-refresh reloads page 1 and resets paging. Reaching the bottom calls onLoad,
        // which either fetches the next page or ends the loading state.
        mRefreshLayout.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            // 下拉刷新
            @Override
            public void onRefresh() {
                getDData(mView, 1, 10);
                mRefreshIndex = 2;
            }

            // 底部滚动加载时refreshlayout的操作
            @Override
            public void onLoad() {

                // mIsLoadMore must be set before the request so that the response appends rows
                // instead of replacing them. The counter advances right after sending, not after
                // success.
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    getDData(mView, mRefreshIndex, 10);
                    mRefreshIndex++;
                } else {
                    CustomToast.makeText(mView.getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    // The loading indicator is cleared here because no request will run to clear
                    // it.
                    mRefreshLayout.setLoading(false);
                }
            }

            // Always true, so only onLoad decides whether more pages exist.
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
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Remembers the first visible row each time scrolling stops.
                if (scrollState == SCROLL_STATE_IDLE) {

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
                // Acts only when the chip becomes checked; the false callback that comes from
                // setSelectColor unchecking it is ignored.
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
                    // The range spans the first and final dates of the current week, as given by
                    // DateTimeUtil.
                    mStartTime = DateTimeUtil.getNowWeekFirstDate();
                    mEndTime = DateTimeUtil.getNowWeekFinalDate();
                    getDData(mView, 1, 10);
                }
            }
        });

        customDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Custom only reveals the start and end selector; nothing is fetched until the
                // confirm button passes validation.
                if (isChecked) {
                    llCustomDateSelector.setVisibility(View.VISIBLE);
                    setSelectColor(3);
                }
            }
        });
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker at the date already shown, or at today when the field is empty;
                // tag 0 marks the start field.
                if (tvStartDate.getText().toString()!=null
                        &&!tvStartDate.getText().toString().equals("")){
                    showDateDialog(DateUtil.getDateForString(tvStartDate.getText().toString()),tvStartDate,0);
                }else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()),tvStartDate,0);
                }
            }
        });
        // Works like the start field, with tag 1 so the picked value goes to mEndTime.
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvEndDate.getText().toString()!=null
                        &&!tvEndDate.getText().toString().equals("")){
                    showDateDialog(DateUtil.getDateForString(tvEndDate.getText().toString()),tvEndDate,1);
                }else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()),tvEndDate,1);
                }
            }
        });
        btnDateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads both ends from the text fields. This overwrites any range a chip set
                // earlier, even when the validation below fails, and later refreshes then use
                // these values.
                mStartTime=tvStartDate.getText().toString();
                mEndTime=tvEndDate.getText().toString();
                if (mStartTime.isEmpty()){
                    CustomToast.makeText(getActivity(), "请选择开始时间！", Toast.LENGTH_SHORT).show();
                }else if(mEndTime.isEmpty()){
                    CustomToast.makeText(getActivity(), "请选择结束时间！", Toast.LENGTH_SHORT).show();
                }else {
                    try {
                        if (!mStartTime.isEmpty()&&!mEndTime.isEmpty()){
                            // Page 1 is fetched only when both dates pass isCurTime and the pair
                            // passes isOverTime; a false from any check leaves the list as it was.
                            if (DateTimeUtil.isCurTime(getActivity(),mStartTime)){
                                if (DateTimeUtil.isCurTime(getActivity(),mEndTime)){
                                    if (DateTimeUtil.isOverTime(getActivity(),mStartTime,mEndTime)){
                                        getDData(mView, 1, 10);
                                    }
                                }
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    // 初始化 对话框
    private void showDateDialog(List<Integer> date,TextView mTextView,int tag) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Pads month and day to two digits: month 3 gives "03" and day 11 stays "11",
                // producing year-month-day text that the confirm button later reads back.
                String dateString = date[0] + "-" + (date[1] > 9? date[1] : "0" + date[1]) + "-" + (date[2] > 9? date[2] : "0" + date[2]);
                mTextView.setText(dateString);

                if (tag==0){
                    mStartTime=dateString;
                    // The result of isCurTime is not used here; the confirm button checks the
                    // range again before any fetch.
                    DateTimeUtil.isCurTime(getActivity(),mStartTime);
                }
                else if (tag==1){
                    mEndTime=dateString;
                    DateTimeUtil.isCurTime(getActivity(),mEndTime);
                }
            }

            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(date.get(0)-1)
                .setSelectMonth(date.get(1)-1)
                .setSelectDay(date.get(2)-1);
        dateDialog=builder.create();
        dateDialog.show();
    }


    // 懒加载
    @Override
    protected void lazyLoad() {
        // 注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each lazy load fetches page 1 again with the current filters.
        getDData(mView, 1, 10);

    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // 注销
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 更新view
    private void updateView(View view, int index) {

        // A page-1 response always gets a fresh adapter, which resets the list; later pages keep
        // the adapter and hand it the merged bean.
        if (adapter == null || index == 1) {
            adapter = new GoodOutWarehouseStatisticsFragmentAdapter(mReportBean, view.getContext());
            // 去除分组指示箭头
            listView.setGroupIndicator(null);
            listView.setAdapter(adapter);
        } else {
            adapter.setParams(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    // 获取数据
    private void getDData(final View view, final int index, int rows) {

        RequestParams params = new RequestParams();
        // Any page-1 request restarts paging, so the next load-more asks for page 2.
        if (index == 1) {
            mRefreshIndex = 2;
        }
        params.put("PageIndex", index);
        params.put("PageSize", rows);
        params.put("PM_NameNum",mVipCondition);
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
        // PT_ID is always sent empty. The other values come from the chips, the picker and the
        // last filter event.
        params.put("PT_ID", "");
        params.put("SM_GID", mSmGid);
        params.put("SO_OutType", goodsType);

        CallBack back = new CallBack() {

            @Override
            public void onSuccess(String responseString, Gson gson) {
                GoodOutWarehouseStatisticsFragmentBean bean = CommonFun.JsonToObj(responseString, GoodOutWarehouseStatisticsFragmentBean.class);
                // Load-more copies the kept rows and then the new rows into a new list set on the
                // kept bean: 10 kept plus 10 new gives 20. The page count and totals stay those
                // the kept bean already held, because only its row list is replaced.
                if (mReportBean != null && mIsLoadMore) {
                    List<GoodOutWarehouseStatisticsFragmentBean.Data.DataList> mList = new ArrayList<>();
                    mList.addAll(mReportBean.getData().getDataList());
                    mList.addAll(bean.getData().getDataList());
                    mReportBean.getData().setDataList(mList);
                } else {
                    // Any other response, including the first one when mReportBean is still null,
                    // replaces the whole bean.
                    mReportBean = bean;
                }
                mPageTotal = mReportBean.getData().getPageTotal();

                if (mReportBean != null) {
                    tv_slhj.setText(""+mReportBean.getData().getStatisticsInfo().getAllNumber());
                    tv_jehj.setText(""+mReportBean.getData().getStatisticsInfo().getAllMoney());
                }
                // The empty hint shows when the resulting list has no rows.
                if (mReportBean.getData().getDataList().size() > 0) {
                    tvnull.setVisibility(View.GONE);
                } else {
                    tvnull.setVisibility(View.VISIBLE);
                }
                // index decides whether updateView rebuilds the adapter (page 1) or only refreshes
                // it.
                updateView(view, index);
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                // Cleared after every response, so the next response replaces the data unless
                // onLoad sets the flag again.
                mIsLoadMore = false;
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(mView.getContext(), msg, Toast.LENGTH_SHORT).show();
                // A failed load-more sets the page counter back to the page that failed. On any
                // failure mReportBean is left untouched, so the list shown before stays.
                if (mIsLoadMore) {
                    mRefreshIndex = index;
                }
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                mIsLoadMore = false;
            }
        };
        back.setLoadingAnimation(getActivity(), "加载中...",false);

        HttpAPI.API();
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.GETSTOCKOUTDETAILDATALIST, params, back);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(ScreenConditionEvent event) {
        mVipCondition = event.getVipCondition();
        mOrder = event.getOrder();
        mSmGid = event.getGid();
        goodsType =event.getGoodsType();
        et_search_spbm=event.getEt_search_spbm();
        et_search_by_czy =event.getEt_search_by_czy();
        et_search_by_bzxx=event.getEt_search_by_bzxx();
        if (mSmGid == null) {
            mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        }
        // Page 1 is fetched again only while the fragment is visible to the user; otherwise the
        // stored values are used by the next request.
        if (getUserVisibleHint()) {
            getDData(mView, 1, 10);
        }
    }

}
