/*
 * Shows a paged surplus-stock report for a store and a date range, with the total surplus amount
 * and money above the list. The date checkboxes and the custom range selector set mStartTime and
 * mEndTime, and then getDData posts those dates, the store GID and the search text as page 1.
 * Pull-to-refresh reloads page 1, and load-more requests later pages. Responses are merged into
 * mReportBean, and updateView redraws the list from it. Filter changes arrive as
 * ScreenConditionEvent through EventBus, which is registered in lazyLoad and unregistered in
 * stopLoad. Tapping a row opens the detail screen for that row's item.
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
import com.calvalio.android.yunpu.analysis.adapter.GoodSurplusStockFragmentAdapter;
import com.calvalio.android.yunpu.goods.consume.activity.SurplusStockDetailActivity;
import com.calvalio.android.yunpu.goods.consume.adapter.SurplusStockAdapter;
import com.calvalio.android.yunpu.goods.consume.bean.SurplusStockBean;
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
 * Rows are shown through GoodSurplusStockFragmentAdapter, and row taps are handled by the ListView
 * listener in setListener, so the SurplusStockAdapter callback does nothing here.
 */
public class GoodSurplusStockFragment extends LazyLoadFragment implements SurplusStockAdapter.OnItemClickListener {
    private ListView listView;
    private GoodSurplusStockFragmentAdapter adapter;
    private TextView tvnull;
    private View mView;
    private TextView tv_kcsl, tv_sykcje;
    private LinearLayout llCustomDateSelector;
    /**
     * Holds the last response; during load-more its data list grows to hold every page fetched so
     * far, so list positions index straight into it.
     */
    private SurplusStockBean mReportBean;
    private CheckBox yesterday, today, thisWeek, customDay;
    //查询条件用
    private String mStartTime;//开始时间
    private String mEndTime;//结束时间
    private String mSmGid;//分店GID
    private String mVipCondition;//会员搜索条件
    private String mOrder;
    private String goodsType;
    private int mCurrentPosition;
    private GetValueEvent mEvent = new GetValueEvent();
    private WaveSwipeRefreshLayout mRefreshLayout;
    /**
     * Next page number for load-more, because page 1 always comes from a refresh or a filter
     * change; every page-1 request resets it to 2.
     */
    private int mRefreshIndex = 2;
    /**
     * Page count from the response; onLoad compares mRefreshIndex with it to decide whether
     * another page exists.
     */
    private double mPageTotal;
    /**
     * Set only by onLoad, and read by the response callbacks to decide between appending and
     * replacing.
     */
    private boolean mIsLoadMore;
    private String et_search_spbm, et_search_by_czy, et_search_by_bzxx;//搜索框搜索条件
    private CoordinatorLayout cl;
    private TextView btnDateConfirm, tvStartDate, tvEndDate;
    private SurplusStockBean.Data.DataList mBean;

    //定义全局变量
    private Dialog dateDialog; // 弹出框
    private TextView mTvDate;


    @Override
    protected int setContentView() {
        return R.layout.fragment_surplus_stock;
    }

    @Override
    protected void initView(View view) {
        // Default store filter read from shared preferences, with an empty string when nothing is
        // stored; ScreenConditionEvent can later replace it.
        mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");

        mView = view;
        listView = (ListView) view.findViewById(R.id.list_view);
        tvnull = (TextView) mView.findViewById(R.id.tv_null);

        yesterday = (CheckBox) mView.findViewById(R.id.yesterday);
        today = (CheckBox) mView.findViewById(R.id.today);
        thisWeek =  (CheckBox) mView.findViewById(R.id.this_week);
        customDay =  (CheckBox) mView.findViewById(R.id.custom_day);

        llCustomDateSelector = (LinearLayout)mView.findViewById(R.id.ll_custom_date_selector);
        tvStartDate   = (TextView)mView.findViewById(R.id.tv_start_date);
        tvEndDate   = (TextView)mView.findViewById(R.id.tv_end_date);
        btnDateConfirm    = (TextView)mView.findViewById(R.id.btn_date_confirm);

        tv_sykcje=mView.findViewById(R.id.tv_sykcje);
        tv_kcsl=mView.findViewById(R.id.tv_kcsl);
        mRefreshLayout= (WaveSwipeRefreshLayout)mView.findViewById(R.id.member_delay_refresh);
        cl=mView.findViewById(R.id.cl);

        // Both bounds start as the current date, matching the checked "today" option.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();

        // setListener has not run yet, so this click only checks the box and sends no request; the
        // first data load comes from lazyLoad.
        today.performClick();
        listView.setDivider(null);
        setListener();
        // The summary area is shown only when YSLUtils.isOpenActivon returns true for this report
        // name.
        if (YSLUtils.isOpenActivon("剩余库存统计")) {
            cl.setVisibility(View.VISIBLE);
        } else {
            cl.setVisibility(View.GONE);
        }
    }


    /**
     * @param type 日期选择的类型 即哪一个选项
     */
    private void setSelectColor(int type) {
        // Type 0 is yesterday, 1 today, 2 this week and 3 custom; exactly one box ends up checked
        // with white text. Unchecking the others fires their listeners with isChecked false, which
        // they ignore, so this causes no extra requests.
        yesterday.setTextColor(getResources().getColor(type == 0 ? R.color.white : R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(type == 1 ? R.color.white : R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(type == 2 ? R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(type == 3 ? R.color.white : R.color.color_main_text_black));

        yesterday.setChecked(type == 0 ? true : false);
        today.setChecked(type == 1 ? true : false);
        thisWeek.setChecked(type == 2 ? true : false);
        customDay.setChecked(type == 3 ? true : false);
    }
    private void setListener() {
        //刷新
        mRefreshLayout.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 replaces the whole list, and the next load-more then asks for page 2.
                getDData(mView, 1, 10);
                mRefreshIndex = 2;
            }

            @Override
            public void onLoad() {
                // With mPageTotal 3, loads request pages 2 and then 3, leaving mRefreshIndex at 4;
                // the next pull shows the "no more data" toast and stops the loading spinner.
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    getDData(mView, mRefreshIndex, 10);
                    // Incremented as soon as the request is sent; onFailure moves it back if the
                    // request fails.
                    mRefreshIndex++;
                } else {
                    CustomToast.makeText(mView.getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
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

        //点击条目
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Assumes mReportBean is loaded; because appended pages share one list, the tapped
                // position matches the row shown.
                mBean = mReportBean.getData().getDataList().get(position);
                Intent intent = new Intent(getActivity(), SurplusStockDetailActivity.class);
                //存库
                intent.putExtra("goods", mBean);
                //跳转
                startActivity(intent);
            }
        });

        //日期选择
        //时间切换
        today.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //隐藏自定义时间选择器
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(1);
                    // Today uses the same date for start and end, so the report covers a single
                    // day.
                    mStartTime = DateTimeUtil.getNowDate();
                    mEndTime = DateTimeUtil.getNowDate();
                    getDData(mView, 1, 10);
                }

            }
        });
        yesterday .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //隐藏自定义时间选择器
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(0);
                    mStartTime = DateTimeUtil.getLastDate();
                    mEndTime = DateTimeUtil.getLastDate();
                    getDData(mView, 1, 10);
                }
            }
        });
        thisWeek .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //隐藏自定义时间选择器
                    llCustomDateSelector.setVisibility(View.GONE);
                    setSelectColor(2);
                    // This week runs from the week's first date to its final date as DateTimeUtil
                    // computes them.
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
                    //显示自定义时间选择器
                    llCustomDateSelector.setVisibility(View.VISIBLE);
                    setSelectColor(3);

                }
            }
        });


        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the date already shown, or on today's date when the field is
                // empty.
                if(tvStartDate.getText().toString() != null && !tvStartDate.getText().toString().equals(""))
                {
                    showDateDialog(DateUtil.getDateForString(tvStartDate.getText().toString()), tvStartDate, 0);
                }
                else
                {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvStartDate, 0);
                }
            }
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start field, with tag 1 so the picked value goes to mEndTime.
                if(tvEndDate.getText().toString() != null && !tvEndDate.getText().toString().equals(""))
                {
                    showDateDialog(DateUtil.getDateForString(tvEndDate.getText().toString()), tvEndDate, 1);
                }
                else
                {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvEndDate, 1);
                }
            }
        });

        btnDateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The range is read back from the two text views, so dates typed there or set by
                // the picker are both used.
                mStartTime = tvStartDate.getText().toString();
                mEndTime = tvEndDate.getText().toString();

                //检查开始结束时间是否为空
                if(mStartTime.isEmpty())
                {
                    CustomToast.makeText(getActivity(), "请选择开始时间！", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (mEndTime.isEmpty())
                {
                    CustomToast.makeText(getActivity(), "请选择结束时间！", Toast.LENGTH_SHORT).show();
                    return;
                }
                else
                {
                    //检查开始结束时间是否合法
                    try
                    {
                        // Both dates must pass isCurTime and the pair must pass isOverTime before
                        // page 1 is requested; a failed check returns without a request.
                        if(!mStartTime.isEmpty() && !mEndTime.isEmpty()){
                            if(!DateTimeUtil.isCurTime(getActivity(), mStartTime)){
                                return;
                            }else if(!DateTimeUtil.isCurTime(getActivity(),mEndTime)){
                                return;
                            }else {
                                if(DateTimeUtil.isOverTime(getActivity(), mStartTime, mEndTime)){
                                    getDData(mView, 1, 10);
                                }
                            }
                        }
                    }catch (ParseException e) {
                        // A date that cannot be parsed is only logged, and the list keeps its
                        // previous data.
                        e.printStackTrace();
                    }
                }
            }
        });
    }



    /**
     * date holds year, month and day in that order, and each is passed minus one to the builder as
     * the initial selection; tag 0 targets the start date and tag 1 the end date.
     */
    private void showDateDialog(List<Integer> date, final TextView mTextView, final int tag)
    {

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates)
            {
                // Builds a yyyy-MM-dd string with zero-padded month and day; for example, month 3
                // and day 7 give "-03-07" after the year.
                StringBuilder sb = new StringBuilder();
                sb.append(dates[0]).append("-");
                sb.append(dates[1] > 9 ? dates[1] : "0" + dates[1]);
                sb.append("-");
                sb.append(dates[2] > 9 ? dates[2] : "0" + dates[2]);
                mTextView.setText(sb.toString());

                //补充额外业务处理
                if(tag == 0)
                {
                    // The field is updated before the isCurTime check, so a rejected date still
                    // stays in mStartTime; no request is made from the picker.
                    mStartTime = sb.toString();
                    boolean selectedTime = DateTimeUtil.isCurTime(getActivity(), mStartTime);
                    if(!selectedTime){
                        return;
                    }
                }
                else if(tag == 1)
                {
                    mEndTime = sb.toString();
                    boolean selectedTime = DateTimeUtil.isCurTime(getActivity(), mEndTime);
                    if(!selectedTime){
                        return;
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        // Keeps only the most recently opened dialog.
        dateDialog = builder.create();
        dateDialog.show();
    }


    @Override
    protected void lazyLoad() {
        // EventBus throws if an object is registered twice, so registration is checked first,
        // because lazy loading can run again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each lazy load refetches page 1 with the current filters.
        getDData(mView, 1, 10);

    }

    @Override
    public void itemClick(int i) {

    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // Unregistering here means filter events are not received while the fragment is not
        // loaded.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void updateView(View view, int refreshIndex) {
        // A new adapter is built for page 1 or when none exists, which also scrolls back to the
        // top; appended pages reuse the adapter with the merged bean.
        if (adapter == null || refreshIndex == 1) {
            adapter = new GoodSurplusStockFragmentAdapter(view.getContext(), mReportBean);
            listView.setAdapter(adapter);
        } else {
            adapter.setParm(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    //获取报表数据
    /**
     * @param refreshIndex 页数
     * @param pageSize     显示数据条数
     */
    private void getDData(final View view, final int refreshIndex, int pageSize) {
        RequestParams params = new RequestParams();
        // Any page-1 request, whether from a refresh, a date change or a filter event, resets
        // load-more to start again at page 2.
        if (refreshIndex == 1) {
            mRefreshIndex = 2;
        }
        params.put("PageIndex", refreshIndex);
        params.put("PageSize", pageSize);
        // Stays null until a ScreenConditionEvent supplies search text; PT_GID is always sent
        // empty.
        params.put("PM_NameCodeSimpleCode", mVipCondition);
        params.put("PT_GID", "");
        params.put("SM_GID", mSmGid);
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                SurplusStockBean bean = CommonFun.JsonToObj(response,SurplusStockBean.class);
                // On load-more the new page's rows go after the existing ones, and the merged list
                // goes back into mReportBean; its page total and statistics stay those of the
                // earlier response.
                if(mReportBean != null && mIsLoadMore) {
                    List<SurplusStockBean.Data. DataList> dlist = new ArrayList<>();
                    dlist.addAll(mReportBean.getData().getDataList());
                     dlist.addAll(bean.getData().getDataList());
                    mReportBean.getData().setDataList(dlist);
                }else {
                    mReportBean = bean;
                }
                // With mIsLoadMore false, mReportBean becomes the new bean, so both the page total
                // and the summary come from the latest page-1 response.
                mPageTotal = mReportBean.getData().getPageTotal();
                if ( mReportBean != null) {
                    tv_kcsl.setText(mReportBean.getData().getStatisticsInfo().getSurplusTotalAmount()+"");
                    tv_sykcje.setText(mReportBean.getData().getStatisticsInfo().getSurplusTotalMoney()+"");
                }
                // The empty-state label is shown only when the merged list has no rows.
                if (mReportBean.getData().getDataList().size() > 0) {
                    tvnull.setVisibility(View.GONE);
                } else {
                    tvnull.setVisibility(View.VISIBLE);
                }
                updateView(view, refreshIndex);
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                // Cleared after every response, so the next response replaces the list unless
                // onLoad sets this again.
                mIsLoadMore = false;
            }

            @Override
            public void onFailure(String msg) {
                // A toast is shown and the loading state is cleared on failure.
                CustomToast.makeText(mView.getContext(), msg, Toast.LENGTH_SHORT).show();
                if (mIsLoadMore) {
                    // Rolls the page counter back to the page that failed; if page 3 fails,
                    // mRefreshIndex has already moved to 4 and returns to 3, so the next load-more
                    // asks for page 3 again.
                    mRefreshIndex = refreshIndex;
                }
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                mIsLoadMore = false;
            }
        };
        // Shows a loading animation with the given message while the request runs.
        callBack.setLoadingAnimation(getActivity(), "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.GETSUPLUSSTOCKDATALIST, params, callBack);
    }

    /**
     * Runs on the main thread because it reads views and can start a request. All filter values
     * are stored, but only mVipCondition and mSmGid are sent by getDData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(ScreenConditionEvent event) {
        mVipCondition = event.getVipCondition();
        mOrder = event.getOrder();
        mSmGid = event.getGid();
        goodsType = event.getGoodsType();
        et_search_spbm = event.getEt_search_spbm();
        et_search_by_czy = event.getEt_search_by_czy();
        et_search_by_bzxx = event.getEt_search_by_bzxx();
        // A null store GID from the event falls back to the store saved in shared preferences, so
        // requests always carry a store value.
        if (mSmGid == null) {
            mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        }
        // Reloads at once only when the fragment is visible to the user; otherwise the new filters
        // apply on the next load.
        if (getUserVisibleHint()) {
            getDData(mView, 1, 10);
        }
    }
}
