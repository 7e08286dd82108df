/*
 * Shows a paged list of stock figures per goods category for one store over a chosen date range,
 * fetched from the classify-stock statistics endpoint. The preset checkboxes (yesterday, today,
 * this week) or a confirmed custom range set mStartTime and mEndTime, then call getDData for page
 * 1. Pull-to-refresh reloads page 1, and load-more asks for mRefreshIndex while it does not exceed
 * mPageTotal. getDData's callback either replaces mReportBean or, when mIsLoadMore is set, appends
 * the new rows to it, and updateView then rebuilds or refreshes the adapter. lazyLoad registers
 * for ScreenConditionEvent on EventBus and stopLoad unregisters, so filter changes made elsewhere
 * reload the list only while it is registered.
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
import com.calvalio.android.yunpu.analysis.adapter.GoodClassifiedInventoryFragmentAdapter;
import com.calvalio.android.yunpu.analysis.bean.GoodClassifyStockBean;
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

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsClassifiedInventoryFragment extends LazyLoadFragment {

    private View mView;
    private String mVipCondition;
    private String mOrder;
    private String mSmGid;
    private String goodsType;//商品类别
    private ListView listView;
    private TextView tvnull;
    private TextView tv_sykcje;
    private TextView tv_kcsl;
    private GoodClassifiedInventoryFragmentAdapter adapter;
    /**
     * Holds every row loaded so far. A page-1 response replaces it, a load-more response extends
     * its list, and updateView hands it to the adapter.
     */
    private GoodClassifyStockBean mReportBean;
    private GoodClassifyStockBean.Data.DataList mBean;
    private int mCurrentPosition;
    private CheckBox yesterday, today, thisWeek, customDay;
    private TextView mTvDate;
    private GetValueEvent mEvent = new GetValueEvent();
    private LinearLayout llCustomDateSelector;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView btnDateConfirm;
    private Dialog dateDialog;
    private WaveSwipeRefreshLayout mRefreshLayout;
    private CoordinatorLayout cl;
    /**
     * Page count read by onLoad as the last page it may request. On appended responses it is
     * re-read from the bean kept from the earlier load, not from the new response.
     */
    private double mPageTotal;
    /**
     * Set right before a load-more request so onSuccess appends to the current list instead of
     * replacing it; cleared after every response.
     */
    private boolean mIsLoadMore;
    /**
     * Next page for load-more. Starts at 2 because page 1 comes from the first load or a refresh,
     * and loading page 1 resets it.
     */
    private int mRefreshIndex = 2;
    /**
     * Date range sent as StartTime and EndTime. It is set by the preset checkboxes, the date
     * dialog and the confirm button; values from the dialog are zero-padded year-month-day
     * strings.
     */
    private String mStartTime;
    private String mEndTime;
    private String et_search_spbm;
    private String et_search_by_czy;
    private String et_search_by_bzxx;

    @Override
    protected int setContentView() {
        return R.layout.fragment_good_class_inventory;
    }

    @Override
    protected void initView(View view) {
        // Store id from shared preferences, or an empty string if none is stored; a
        // ScreenConditionEvent may replace it later.
        mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        mView = view;
        this.listView = (ListView) view.findViewById(R.id.list_view);
        this.tvnull = (TextView) mView.findViewById(R.id.tv_null);

        //获取ID
        this.yesterday = (CheckBox) mView.findViewById(R.id.yesterday);
        this.today = (CheckBox) mView.findViewById(R.id.today);
        this.thisWeek = (CheckBox) mView.findViewById(R.id.this_week);
        this.customDay = (CheckBox) mView.findViewById(R.id.custom_day);
        this.llCustomDateSelector = (LinearLayout) mView.findViewById(R.id.ll_custom_date_selector);
        this.tvStartDate = (TextView) mView.findViewById(R.id.tv_start_date);
        this.tvEndDate = (TextView) mView.findViewById(R.id.tv_end_date);
        this.btnDateConfirm = (TextView) mView.findViewById(R.id.btn_date_confirm);
        tv_sykcje = (TextView) mView.findViewById(R.id.tv_sykcje);
        tv_kcsl = (TextView) mView.findViewById(R.id.tv_kcsl);
        mRefreshLayout = (WaveSwipeRefreshLayout) mView.findViewById(R.id.member_delay_refresh);
        cl = (CoordinatorLayout) mView.findViewById(R.id.cl);

        // Both ends default to the current date, matching the today preset.
        this.mStartTime = DateTimeUtil.getNowDate(); //起始时间
        this.mEndTime = DateTimeUtil.getNowDate(); //结束时间
        // Runs before setListener attaches the checked-change listeners, so it only toggles the
        // today box and sends no request; the first load comes from lazyLoad.
        today.performClick();
        listView.setDivider(null);
        setListener();
    }

    /**
     * type selects the box: 0 yesterday, 1 today, 2 this week, 3 custom. The chosen box is checked
     * with white text and the rest are unchecked with dark text, so the four act as a
     * single-choice group. Unchecking the others fires their listeners with isChecked false, which
     * they ignore.
     */
    private void setSelectColor(int type) {//设置选中文字的颜色
        yesterday.setTextColor(getResources().getColor(type == 0 ? R.color.white : R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(type == 1 ? R.color.white : R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(type == 2 ? R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(type == 3 ? R.color.white : R.color.color_main_text_black));
        yesterday.setChecked(type == 0);
        today.setChecked(type == 1);
        thisWeek.setChecked(type == 2);
        customDay.setChecked(type == 3);
    }

    private void setListener() {

        mRefreshLayout.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh always goes back to page 1; getDData also resets mRefreshIndex to 2
                // whenever it loads page 1.
                getDData(mView, 1, 20);
                mRefreshIndex = 2;
            }

            @Override
            public void onLoad() {

                // Example with mPageTotal 3: after page 1 the index is 2. Two load-mores fetch
                // pages 2 and 3 and leave the index at 4. The next pull fails this test, shows the
                // no-more-data toast and stops the loading indicator.
                if (mRefreshIndex <= mPageTotal) {
                    // Must be set before the request so onSuccess appends the rows instead of
                    // replacing the list.
                    mIsLoadMore = true;
                    getDData(mView, mRefreshIndex, 20);
                    // Advanced as soon as the request is sent; onFailure sets it back to the page
                    // that failed.
                    mRefreshIndex++;
                } else {
                    CustomToast.makeText(mView.getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mRefreshLayout.setLoading(false);

                }
            }

            @Override
            public boolean canLoadMore() {
                // Both gestures stay enabled; onLoad handles the end of the data instead.
                return true;
            }

            @Override
            public boolean canRefresh() {
                return true;
            }
        });
        //今天
        today.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // When this preset becomes checked, it hides the custom date row, fixes the range and
            // reloads page 1. Being unchecked by setSelectColor does nothing.
            if (isChecked) {
                llCustomDateSelector.setVisibility(View.GONE);
                setSelectColor(1);
                mStartTime = DateTimeUtil.getNowDate(); //起始时间
                mEndTime = DateTimeUtil.getNowDate(); //结束时间
                getDData(mView, 1, 20);
            }
        });
        //昨天
        yesterday.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                llCustomDateSelector.setVisibility(View.GONE);
                setSelectColor(0);
                mStartTime = DateTimeUtil.getLastDate(); //起始时间
                mEndTime = DateTimeUtil.getLastDate(); //结束时间
                getDData(mView, 1, 20);
            }
        });
        //本周
        thisWeek.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                llCustomDateSelector.setVisibility(View.GONE);
                setSelectColor(2);
                mStartTime = DateTimeUtil.getNowWeekFirstDate(); //起始时间
                mEndTime = DateTimeUtil.getNowWeekFinalDate(); //结束时间
                getDData(mView, 1, 20);
            }
        });
        //自定义天数
        customDay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The custom choice only reveals the date row; no request is sent until the confirm
            // button passes its checks.
            if (isChecked) {
                llCustomDateSelector.setVisibility(View.VISIBLE);
                setSelectColor(3);
            }
        });

        // Opens the picker at the date already shown, or at today's date when the field is empty;
        // tag 0 routes the result to the start time.
        tvStartDate.setOnClickListener(v -> {
            if (tvStartDate.getText().toString() != null && !tvStartDate.getText().toString().equals("")) {
                showDateDialog(DateUtil.getDateForString(tvStartDate.getText().toString()), tvStartDate, 0);
            } else {
                showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvStartDate, 0);
            }
        });
        // Same as the start field, with tag 1 routing the picked date to mEndTime.
        tvEndDate.setOnClickListener(v -> {
            if (tvEndDate.getText().toString() != null && !tvEndDate.getText().toString().equals("")) {
                showDateDialog(DateUtil.getDateForString(tvEndDate.getText().toString()), tvEndDate, 1);
            } else {
                showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvEndDate, 1);
            }
        });

        btnDateConfirm.setOnClickListener(v -> {
            // Reads the range from the two text fields, so the dates on screen are the ones that
            // get sent.
            mStartTime = tvStartDate.getText().toString();
            mEndTime = tvEndDate.getText().toString();

            // An empty field means that end of the range was never picked, so the request is
            // skipped.
            if (mStartTime.isEmpty()) {
                CustomToast.makeText(getActivity(), "请选择开始时间！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mEndTime.isEmpty()) {
                CustomToast.makeText(getActivity(), "请选择结束时间！", Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                if (!this.mStartTime.isEmpty() && !this.mEndTime.isEmpty()) {//不能都为空
                    // A false from either isCurTime check ends the handler. The page-1 request is
                    // sent only when isOverTime returns true.
                    if (DateTimeUtil.isCurTime(getActivity(), mStartTime) == false) {//开始时间不能大于当前时间
                        return;
                    }
                    if (DateTimeUtil.isCurTime(getActivity(), mEndTime) == false) {//结束时间不能大于当前时间
                        return;
                    }
                    if (DateTimeUtil.isOverTime(getActivity(), mStartTime, mEndTime)) {//开始时间不能大于结束时间
                        getDData(mView, 1, 20);
                    }
                }
            } catch (ParseException e) {
                // A ParseException from the date checks is only logged, and no request is sent.
                e.printStackTrace();
            }

        });
    }

    /**
     * date holds year, month and day as the picker's starting point, and each is passed to the
     * builder one lower. The chosen date is written to mTextView and, by tag, to mStartTime or
     * mEndTime.
     */
    private void showDateDialog(List<Integer> date, TextView mTextView, final int tag) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Months and days below 10 get a leading zero, so {y, 3, 7} becomes "y-03-07"
                // while {y, 11, 25} becomes "y-11-25".
                String str = date[0] + "-"
                        + (date[1] > 9 ? date[1] : ("0" + date[1])) + "-"
                        + (date[2] > 9 ? date[2] : ("0" + date[2]));

                mTextView.setText(str);
                if (tag == 0) {
                    mStartTime = str;
                    DateTimeUtil.isCurTime(getActivity(), mStartTime);//开始时间不能大于当前时间
                } else if (tag == 1) {
                    mEndTime = str;
                    DateTimeUtil.isCurTime(getActivity(), mEndTime);//结束时间不能大于当前时间
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    protected void lazyLoad() {
        // The isRegistered guard avoids EventBus's exception on a second register when lazyLoad
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getDData(mView, 1, 20);
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // After unregistering, ScreenConditionEvent posts are not received until the next
        // lazyLoad.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void updateView(View view, int PageIndex) {
        // Page 1, or having no adapter yet, builds a new adapter so the list starts over. Later
        // pages give the merged mReportBean to the existing adapter and notify it, so the rows
        // already shown stay in place.
        if (this.adapter == null || PageIndex == 1) {
            adapter = new GoodClassifiedInventoryFragmentAdapter(view.getContext(), mReportBean);
            listView.setAdapter(adapter);
        } else {
            adapter.setParams(mReportBean);
            adapter.notifyDataSetChanged();
        }
    }

    private void getDData(View view, int PageIndex, int PageSize) {
        /**
         * description:分页查询商品分类信息。
         */
        RequestParams params = new RequestParams();
        {
            // Any page-1 load restarts load-more numbering at page 2.
            if (PageIndex == 1) {
                mRefreshIndex = 2;
            }
            params.put("PageIndex", PageIndex); //当前页
            params.put("PageSize", PageSize); //每页的数量
            // PT_ID is always sent empty; the store id and date range come from the fields.
            params.put("PT_ID", "");
            params.put("SM_GID", mSmGid);
            params.put("StartTime", mStartTime); //起始时间
            params.put("EndTime", mEndTime); //结束时间

        }

        CallBack back = new CallBack() {

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(mView.getContext(), msg, Toast.LENGTH_SHORT).show();
                // A failed load-more sets mRefreshIndex back to the page that failed. For example,
                // onLoad asked for page 3 and advanced the index to 4; it returns to 3, so the
                // next pull retries page 3.
                if (mIsLoadMore) {
                    mRefreshIndex = PageIndex;
                }
                // Both indicators are stopped and the flag is cleared on every outcome, so the
                // next gesture starts clean.
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                mIsLoadMore = false;
            }

            @Override
            public void onSuccess(String result, Gson gson) {
                GoodClassifyStockBean bean = CommonFun.JsonToObj(result, GoodClassifyStockBean.class);
                // Appending copies the old and new rows into one new list and stores it in the
                // existing bean. Any other response, including page 1, replaces mReportBean with
                // the new bean.
                if (mReportBean != null && mIsLoadMore) {
                    List<GoodClassifyStockBean.Data.DataList> dataLists = new ArrayList<>();
                    dataLists.addAll(mReportBean.getData().getDataList());
                    dataLists.addAll(bean.getData().getDataList());
                    mReportBean.getData().setDataList(dataLists);
                } else {
                    mReportBean = bean;
                }
                mPageTotal = mReportBean.getData().getPageTotal();
                // The empty view follows the combined list, so during paging it appears only when
                // no rows have been loaded at all.
                if (mReportBean.getData().getDataList().size() > 0) {
                    tvnull.setVisibility(View.GONE);
                } else {
                    tvnull.setVisibility(View.VISIBLE);

                }
                updateView(view, PageIndex);
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                mIsLoadMore = false;
            }

        };
        back.setLoadingAnimation(getActivity(), "加载中...", false);//加载对话框
        HttpAPI.API();
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.CLASSIFYSTOCKSTATISTICLIST, params, back);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(ScreenConditionEvent event) {
        mVipCondition = event.getVipCondition();
        mOrder = event.getOrder();
        mSmGid = event.getGid();
        goodsType = event.getGoodsType();
        et_search_spbm = event.getEt_search_spbm();
        et_search_by_czy = event.getEt_search_by_czy();
        et_search_by_bzxx = event.getEt_search_by_bzxx();
        // A null store id from the event falls back to the one stored in shared preferences.
        if (mSmGid == null) {
            mSmGid = (String) uSharedPreferencesUtiles.get(getContext(), "StoreGid", "");
        }
        // Reloads only while the fragment is visible to the user; otherwise the updated store id
        // is used by the next load.
        if (getUserVisibleHint()) {
            getDData(mView, 1, 20);
        }
    }
}
