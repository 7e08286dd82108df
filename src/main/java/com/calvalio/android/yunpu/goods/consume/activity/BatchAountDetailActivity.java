/*
 * Shows the detail of one stock-check record passed in the intent extra "mReportBean". The header
 * fields are filled from that record, and the item list is requested from the server by getReport
 * using the record's GID, its creation time and a StockType taken from the selected tab (0, 1 or
 * 2). Every successful response replaces the list's adapter. Tab changes, the filter screen's
 * result and the date confirm button all call getReport again. The list's scroll position is
 * recorded whenever the scroll state changes and restored in onResume. On destroy, four filter
 * keys in the "GO_data" state file are reset.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.liangmutian.mypicker.DateUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.adapter.BatchAountAdapter;
import com.calvalio.android.yunpu.goods.consume.adapter.BatchAountDetailAdapter;
import com.calvalio.android.yunpu.goods.consume.bean.BatchAountBean;
import com.calvalio.android.yunpu.goods.consume.bean.BatchAountDetailBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.statistics.order.activity.HandOverReportNewScreenfActivity;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

public class BatchAountDetailActivity extends BaseActivity implements BatchAountAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private BatchAountDetailAdapter adapter;
    private String mStartTime, mEndTime;
    /**
     * 加载更多
     */
    private boolean mIsLoadMore;
    private TextView mTvStartDate, mTvEndDate;
    private BatchAountBean mReportBean;
    /**
     * 刷新的页码
     */
    private int mRefreshIndex = 2;
    private String mSmGid;
    private TabLayout mTabLayout;
    private TextView all_goods, pk_goods, py_goods, tv_shaixuan;
    /**
     * The StockType sent with each request, kept equal to the selected tab position. It starts at
     * 0 because tab 0 is selected when the screen opens.
     */
    private int type = 0;
    /**
     * 分页的总条数
     */
    private double mPageTotal;
    private String[] mTabs;
    private TextView mTvMoney;
    private TextView mTvNum;
    private Dialog dateDialog;
    /**
     * Filled from the intent in initVariable and read without a null check there and in getReport,
     * so the activity must be started with the "mReportBean" extra.
     */
    private BatchAountBean.Data.DataList mBean;
    private TextView tvMoney;
    private TextView tvNumber;
    private TextView tv_djbh, tv_jsr, tv_pdsj, tv_pddp, tv_pkje, tv_pyje, tv_yk, tv_yk_1, tv_yk_2;
    private BatchAountDetailBean batchAountDetailBean;
    private LinearLayout mLlDateSelector;
    private Handler mHandler;

    private String VipCard;


    private int lastPosition; //滚动显示的第一个条目索引
    private int lastOffset = 0;//第一个条目偏移量（部分遮挡）

    private SaveScreenStateUtil mStateUtil;
    /**
     * The state file that onDestroy clears the Pay, IdentifyingState, Device and Store keys from.
     */
    private final String mFileName = "GO_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_batch_aount_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        // The order matters. initView must find the views before initVariable writes the header
        // and builds the tabs. initVariable must set mBean before loadData's request reads it.
        // setListener runs last, so selecting tab 0 in initVariable fires no tab listener and does
        // not send a second request.
        mSmGid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");
        initView();
        initVariable();
        loadData();
        setListener();
    }


    /**
     * 控件初始化
     */
    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTabLayout = (TabLayout) findViewById(R.id.tab_analysis_good);
        mLlDateSelector = (LinearLayout) findViewById(R.id.ll_statistics_time_other);
        // The date selector starts hidden, and every tab branch hides it again.
        mLlDateSelector.setVisibility(View.GONE);
        mTvStartDate = (TextView) findViewById(R.id.tv_start_date);
        mTvEndDate = (TextView) findViewById(R.id.tv_end_date);
        mTvNum = (TextView) findViewById(R.id.tv_goods_sale_num);
        mTvMoney = (TextView) findViewById(R.id.tv_goods_sale_money);
        tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        tvMoney = (TextView) findViewById(R.id.tv_sale_money);
        tvNumber = (TextView) findViewById(R.id.tv_sale_number);
        tv_djbh = (TextView) findViewById(R.id.tv_djbh);
        tv_jsr = (TextView) findViewById(R.id.tv_jsr);
        tv_pdsj = (TextView) findViewById(R.id.tv_pdsj);
        tv_pddp = (TextView) findViewById(R.id.tv_pddp);
        tv_pkje = (TextView) findViewById(R.id.tv_pkje);
        tv_pyje = (TextView) findViewById(R.id.tv_pyje);
        tv_yk = (TextView) findViewById(R.id.tv_yk);
        tv_yk_1 = (TextView) findViewById(R.id.tv_yk_1);
        tv_yk_2 = (TextView) findViewById(R.id.tv_yk_2);
        // getPositionAndOffset and scrollToPosition cast the layout manager to
        // LinearLayoutManager, so it has to stay one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

    }

    private void initVariable() {
        mBean = (BatchAountBean.Data.DataList) getIntent().getSerializableExtra("mReportBean");
        // Three labels, indexed by tab position 0 to 2 in the order the tabs are added below.
        mTabs = new String[]{"\u5168\u90e8\u5546\u54c1", "\u76d8\u4e8f\u5546\u54c1", "\u76d8\u76c8\u5546\u54c1"};
        final TabLayout.Tab tab1 = mTabLayout.newTab();
        // Each tab gets an inflated custom view, and its TextView is kept in a field so the tab
        // listener can recolor it later.
        View view1 = LayoutInflater.from(BatchAountDetailActivity.this).inflate(R.layout.tab_all_item, null);
        all_goods = (TextView) view1.findViewById(R.id.all_goods);
        all_goods.setText(mTabs[0]);
        tab1.setCustomView(view1);
        mTabLayout.addTab(tab1);
        final TabLayout.Tab tab2 = mTabLayout.newTab();
        View view2 = LayoutInflater.from(BatchAountDetailActivity.this).inflate(R.layout.tab_pk_item, null);
        pk_goods = (TextView) view2.findViewById(R.id.pk_goods);
        pk_goods.setText(mTabs[1]);
        tab2.setCustomView(view2);
        mTabLayout.addTab(tab2);
        final TabLayout.Tab tab3 = mTabLayout.newTab();
        View view3 = LayoutInflater.from(BatchAountDetailActivity.this).inflate(R.layout.tab_py_item, null);
        py_goods = (TextView) view3.findViewById(R.id.py_goods);
        py_goods.setText(mTabs[2]);
        tab3.setCustomView(view3);
        mTabLayout.addTab(tab3);
        mTabLayout.getTabAt(0).select();

        // Only tab 0's text is set to white here. The other two keep their layout colors until a
        // tab is first selected.
        all_goods.setTextColor(getResources().getColor(R.color.white));
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int what = msg.what;
                return false;
            }
        });

        tv_djbh.setText(mBean.getSC_TrackNo());
        tv_jsr.setText(mBean.getSC_Brokerage());
        tv_pdsj.setText(mBean.getSC_CreateTime());
        tv_pddp.setText(mBean.getSM_Name());
        // Both amounts are shown as "¥" joined to the getter's default string form.
        tv_pkje.setText("¥" + mBean.getSC_LossTotalMoney());
        tv_pyje.setText("¥" + mBean.getSC_GainTotalMoney());

        // The larger amount decides the result line. With loss 30 and gain 10, the line reads 盘亏(
        // ¥30 ) in F06B367. With loss 10 and gain 30, it reads 盘盈( ¥30 ) in main_theme. When they
        // are equal, only tv_yk is set to 盘平, and tv_yk_1 and tv_yk_2 keep whatever text they
        // already had.
        if (mBean.getSC_LossTotalMoney() > mBean.getSC_GainTotalMoney()) {
            tv_yk_1.setText("盘亏(");
            tv_yk.setText("¥" + mBean.getSC_LossTotalMoney());
            tv_yk.setTextColor(getResources().getColor(R.color.F06B367));
            tv_yk_2.setText(")");
        } else if (mBean.getSC_LossTotalMoney() < mBean.getSC_GainTotalMoney()) {
            tv_yk_1.setText("盘盈(");
            tv_yk.setText("¥" + mBean.getSC_GainTotalMoney());
            tv_yk.setTextColor(getResources().getColor(R.color.main_theme));
            tv_yk_2.setText(")");
        } else {
            tv_yk.setText("盘平");
            tv_yk.setTextColor(getResources().getColor(R.color.F333333));
        }


    }

    private void getReport(final int index, int pageSize) {
        RequestParams params = new RequestParams();
        // Page 1 with size 999 is fixed here, so the whole detail list comes back in one response
        // whatever index and pageSize callers pass.
        params.put("PageIndex", "1");
        params.put("PageSize", "999");
        HttpAPI.API();
        // The current tab's type picks which items the server returns.
        params.put("StockType", type);
        // The record's GID and creation time from the intent identify which stock check the detail
        // belongs to.
        params.put("SC_GID", mBean.getGID());
        params.put("Time", mBean.getSC_CreateTime());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String content, Gson gson) {
                // Each success builds a new adapter from the full response and sets it on the
                // list. Switching tabs therefore swaps the whole list rather than appending to it.
                batchAountDetailBean = CommonFun.JsonToObj(content, BatchAountDetailBean.class);
                adapter = new BatchAountDetailAdapter(BatchAountDetailActivity.this, batchAountDetailBean);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(String message) {
                // On failure only the server message is shown, and the adapter from the previous
                // successful load stays in place.
                CustomToast.makeText(BatchAountDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GETSTOCKCHECKDETAIL, params, callBack);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Both fields get today's date from DateTimeUtil before the first request, which uses type
        // 0 because tab 0 is selected.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        getReport(1, 20);
    }

    /**
     * 事件监听
     */
    private void setListener() {
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the filter screen with request code 666. onActivityResult compares only
                // the result code with 666, not this request code.
                Intent intent = new Intent(BatchAountDetailActivity.this, HandOverReportNewScreenfActivity.class);
                intent.putExtra("vipcard", VipCard);
                startActivityForResult(intent, 666);
            }
        });

        // The position is recorded on every scroll state change, such as start, settle and stop,
        // so onResume can return to the last place seen.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });

        findViewById(R.id.tv_analysis_good_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each branch turns the chosen tab's text white and the other two black, hides the date
        // selector, assigns its own DateTimeUtil range to mStartTime and mEndTime, sets type to
        // the tab position and requests the list again.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        all_goods.setTextColor(getResources().getColor(R.color.white));
                        pk_goods.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        py_goods.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mStartTime = DateTimeUtil.getLastDate();
                        mEndTime = DateTimeUtil.getLastDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        type = 0;
                        getReport(1, 20);
                        break;
                    case 1:
                        pk_goods.setTextColor(getResources().getColor(R.color.white));
                        all_goods.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        py_goods.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mLlDateSelector.setVisibility(View.GONE);
                        mStartTime = DateTimeUtil.getNowDate();
                        mEndTime = DateTimeUtil.getNowDate();
                        type = 1;
                        getReport(1, 20);
                        break;
                    case 2:
                        py_goods.setTextColor(getResources().getColor(R.color.white));
                        all_goods.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        pk_goods.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        mStartTime = DateTimeUtil.getNowWeekFirstDate();
                        mEndTime = DateTimeUtil.getNowWeekFinalDate();
                        mLlDateSelector.setVisibility(View.GONE);
                        type = 2;
                        getReport(1, 20);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        findViewById(R.id.btn_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are copied into mStartTime and mEndTime only after the checks, so a
                // rejected date leaves the earlier range in those fields.
                String startDate = mTvStartDate.getText().toString();
                String endDate = mTvEndDate.getText().toString();
                // Both empty checks run before the combined return, so leaving both dates empty
                // shows two toasts one after another.
                if (startDate.isEmpty()) {
                    CustomToast.makeText(BatchAountDetailActivity.this, "\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4\uff01", Toast.LENGTH_SHORT).show();
                }
                if (endDate.isEmpty()) {
                    CustomToast.makeText(BatchAountDetailActivity.this, "\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4\uff01", Toast.LENGTH_SHORT).show();
                }
                if (startDate.isEmpty() || endDate.isEmpty()) return;
                // A date that fails DateTimeUtil.isCurTime ends the handler here, with no request
                // sent.
                if (!DateTimeUtil.isCurTime(BatchAountDetailActivity.this, startDate))
                {
                    return;
                }
                if (!DateTimeUtil.isCurTime(BatchAountDetailActivity.this, endDate))
                {
                    return;
                }
                try {
                    // The range is stored and reloaded only when isOverTime returns true. A
                    // ParseException is printed, and nothing else changes.
                    if (DateTimeUtil.isOverTime(BatchAountDetailActivity.this, startDate, endDate)) {
                        mStartTime = startDate;
                        mEndTime = endDate;
                        getReport(1, 20);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        mTvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field opens the picker at today's date. Otherwise the field's current
                // text is parsed, so the picker opens at the date chosen before. Flag 0 marks the
                // start field.
                if (mTvStartDate.getText().toString() == null || mTvStartDate.getText().toString().equals(""))
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvStartDate, 0);
                else
                    showDateDialog(DateUtil.getDateForString(mTvStartDate.getText().toString()), mTvStartDate, 0);
            }
        });
        mTvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the start field, but with flag 1, so showDateDialog updates mEndTime.
                if (mTvEndDate.getText().toString() == null || mTvEndDate.getText().toString().equals(""))
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mTvEndDate, 1);
                else
                    showDateDialog(DateUtil.getDateForString(mTvEndDate.getText().toString()), mTvEndDate, 1);
            }
        });
    }

    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        // Child 0 is the first view the layout manager has attached, which is the topmost visible
        // row. Its top edge is zero or negative when the row is partly scrolled off.
        View firstVisiableChildView = layoutManager.getChildAt(0);
        // An empty list has no child 0, so the previously recorded position and offset stay
        // unchanged.
        if (firstVisiableChildView != null) {
            lastOffset = firstVisiableChildView.getTop();
            lastPosition = layoutManager.getPosition(firstVisiableChildView);
        }
    }

    /**
     * 滑动到制定postion&Offset
     */
    private void scrollToPosition() {
        // lastPosition starts at 0 and lastOffset at 0, so a resume before any scrolling goes to
        // the top of the list.
        if (recyclerView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollToPosition();
    }

    /**
     * 选择日期
     *
     * @param v
     */
    protected void showDatePickDlg(final View v) {
        // A system date picker that starts at today and cannot go past the current time.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months count from 0, so one is added. The text is not zero-padded, so
                // month 3, day 5 is written as year-3-5, unlike showDateDialog's 03 and 05.
                month = month + 1;
                if (v.getId() == R.id.tv_start_date) {
                    mTvStartDate.setText(year + "-" + month + "-" + day);
                    mStartTime = year + "-" + month + "-" + day;
                }
                if (v.getId() == R.id.tv_end_date) {
                    mTvEndDate.setText(year + "-" + month + "-" + day);
                    mEndTime = year + "-" + month + "-" + day;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());//通过这句代码来设置最大时间
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.show();
    }

    /**
     * 筛选
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared with 666. The request code is not checked.
        if (resultCode == 666) {
            data.getStringExtra("Name");
            data.getStringExtra("oilname");
            data.getStringExtra("Order");
            data.getStringExtra("Big");
            data.getStringExtra("Small");
            data.getStringExtra("et_search_by_spxx");
            data.getStringExtra("et_jine_dayu");
            data.getStringExtra("et_jine_xiaoyu");
            data.getStringExtra("Pay");
            data.getStringExtra("Device");
            data.getStringExtra("Opreat");

            data.getStringExtra("IdentifyingState");

            String Store = data.getStringExtra("Store");
            data.getStringExtra("et_search_bzxx");
            data.getStringExtra("et_search_tcyg");

            // The Store extra replaces mSmGid, and the list is requested again.
            mSmGid = Store;
            getReport(1, 20);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every time the screen closes, these four keys in the GO_data state file are set to empty
        // strings, whatever was chosen while it was open.
        mStateUtil.put("Pay", "");

        mStateUtil.put("IdentifyingState", "");

        mStateUtil.put("Device", "");

        mStateUtil.put("Store", "");
    }

    /**
     * 选择日期
     */
    private void showDateDialog(List<Integer> dates, final TextView
            mTextView, final int flags) {
        // dates holds year, month and day in that order, from DateUtil.getDateForString. flags 0
        // updates the start time and 1 updates the end time.
        com.example.liangmutian.mypicker.DatePickerDialog.Builder builder = new com.example.liangmutian.mypicker.DatePickerDialog.Builder
                (this);
        builder.setOnDateSelectedListener(new
                                                  com.example.liangmutian.mypicker.DatePickerDialog.OnDateSelectedListener() {

                                                      @Override
                                                      public void onDateSelected(int[] date) throws
                                                              ParseException {
                                                          // Month and day below 10 get a leading zero. For
                                                          // example, month 3 and day 7 become 03 and 07, so
                                                          // the field reads year-03-07.
                                                          mTextView.setText(date[0] + "-" + ((date[1] > 9) ? date[1]
                                                                  : ("0" + date[1])) + "-" + ((date[2] > 9) ? date[2] :
                                                                  ("0" + date[2])));
                                                          // The field is copied into mStartTime or mEndTime
                                                          // before the isCurTime check. The stored value
                                                          // therefore follows the picked date whether or not
                                                          // the check accepts it.
                                                          if (flags == 0) {
                                                              mStartTime = mTvStartDate.getText().toString();

                                                              if (!DateTimeUtil.isCurTime(BatchAountDetailActivity.this, mStartTime))
                                                              {
                                                                  return;
                                                              }
                                                          } else if (flags == 1) {
                                                              mEndTime = mTvEndDate.getText().toString();
                                                              if (!DateTimeUtil.isCurTime(BatchAountDetailActivity.this, mEndTime))
                                                              {
                                                                  return;
                                                              }

                                                          }

                                                      }

                                                      @Override
                                                      public void onCancel() {

                                                      }
                                                  })

                //设置当前日期
                .setSelectYear(dates.get(0) - 1)
                .setSelectMonth(dates.get(1) - 1)
                .setSelectDay(dates.get(2) - 1);
        // Kept in a field so the dialog object stays reachable after show().
        dateDialog =
                builder.create();

        dateDialog.show();

    }

    @Override
    public void itemClick(int postion) {

    }
}
