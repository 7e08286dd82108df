/*
 * Shows a paged, filterable list of member recharge records and lets the operator void or print a
 * single record. All query state (date range, store and the filters returned by the screening
 * page) lives in fields, and every query goes through getRechargeMoneyReport, which posts them all
 * at once. On success that method either replaces the held report or appends the new page's rows
 * to it, then rebuilds or refreshes the expandable list adapter. mRefreshIndex is the next page to
 * request and mPageTotal comes from the held report. The adapter calls back through cClick and
 * pClick with a row index kept in the view tag, which indexes mDatas.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.adapters.VipRechangeMoneyAdapter;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.print.util.HttpGetPrintContents;
import com.calvalio.android.yunpu.statistics.account.activity.RechargeScreenActivity;
import com.calvalio.android.yunpu.statistics.account.bean.RechargeMoneyReportBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/*
充值记录
 */
public class RechargeMoneryActivity extends BaseActivity implements VipRechangeMoneyAdapter.cancelClick, VipRechangeMoneyAdapter.printClick {

    /**
     * These four boxes act as one single-choice group for the date range; setSelectColor checks
     * the chosen one and unchecks the other three.
     */
    @BindView(R.id.today)
    CheckBox today;
    @BindView(R.id.yesterday)
    CheckBox yesterday;
    @BindView(R.id.this_week)
    CheckBox thisWeek;
    @BindView(R.id.custom_day)
    CheckBox customDay;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_custom_date_selector)
    LinearLayout llCustomDateSelector;
    @BindView(R.id.btn_date_confirm)
    TextView btnDateConfirm;
    @BindView(R.id.tv_recharge_count_money)
    TextView tvRechargeCountMoney;
    @BindView(R.id.tv_member_give_count_money)
    TextView tvMemberGiveCountMoney;
    @BindView(R.id.ll_day_select)
    LinearLayout llDaySelect;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.listview)
    ExpandableListView listview;
    @BindView(R.id.recharge_money_refresh)
    WaveSwipeRefreshLayout rechargeMoneyRefresh;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.rl_title_title)
    RelativeLayout rlTitleTitle;
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.iv_title_screen)
    ImageView ivTitleScreen;
    /**
     * Across load-more pages this report keeps growing its row list, and mDatas points at its data
     * part, which the adapter and the row-index lookups in cClick, pClick and undoMoneyOrder all
     * read.
     */
    private RechargeMoneyReportBean mReportBean;
    private RechargeMoneyReportBean.DataBean mDatas;
    private VipRechangeMoneyAdapter mAdapter;
    /**
     * Date strings in the same text form the date picker writes; both are sent unchanged as the
     * prepaid-time bounds.
     */
    private String mStartTime, mEndTime;
    private String mSmGid;
    /**
     * Filters stay null until the screening page returns, and are posted as they are, null
     * included.
     */
    private String mVipCondition, mOrder, mPayWayCode,mBig,mSmall,mDevice;
    private int mPageTotal;
    private Dialog dateDialog;
    /**
     * Next page number for load-more; it starts at 2 because page 1 comes from onResume or a
     * refresh.
     */
    private int mRefreshIndex=2;
    private String mFileName="mr_data";
    /**
     * Persists screening choices under the mFileName key store; onDestroy blanks some of its keys.
     */
    private SaveScreenStateUtil mStateUtil;
    /**
     * True only while a load-more request is in flight, so its success appends rows instead of
     * replacing the report.
     */
    private boolean mIsLoadMore;
    private String et_search_by_czy , IdentifyingState, et_search_by_bzxx ,et_search_by_tcyg;
    /**
     * Held in a field so its own dismiss listener can reach it.
     */
    private SweetAlertDialog mSweetAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_monery);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks these four saved keys when the page closes; any other keys in the same store are
        // left untouched.
        mStateUtil.put("Pay", "");
        mStateUtil.put("IdentifyingState", "");
        mStateUtil.put("Device", "");
        mStateUtil.put("Store", "");
    }

    private void initView() {
        tvTitleName.setText("充值记录");
        // The store GID saved in shared preferences, or an empty string when none is saved.
        mSmGid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        // Marks Today as selected, matching the default range just set to today.
        setSelectColor(1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to the foreground, so the list always reloads
        // from page 1 with the current filters.
        getRechargeMoneyReport(1, 10);
    }

    private void setListener() {
        rechargeMoneyRefresh.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRechargeMoneyReport(1, 10);
                // getRechargeMoneyReport already resets this for page 1; here it is set again
                // after the call.
                mRefreshIndex=2;
            }

            @Override
            public void onLoad() {
                // Example with mPageTotal 3: after page 1 the index is 2, a load asks for page 2
                // (index 3), then page 3 (index 4), and the next load finds 4 > 3, shows the
                // no-more toast and stops the spinner.
                if (mRefreshIndex<=mPageTotal){
                    mIsLoadMore=true;
                    getRechargeMoneyReport(mRefreshIndex, 10);
                    // Advanced as soon as the request is sent, not on success; onFailure moves it
                    // back if that page fails.
                    mRefreshIndex++;
                }else {
                    CustomToast.makeText(RechargeMoneryActivity.this,"没有更多数据了",Toast.LENGTH_SHORT).show();
                    rechargeMoneyRefresh.setLoading(false);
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
    }

    /**
     * 加载 显示数据
     *
     * @param context
     */
    private void initAdapter(Context context, RechargeMoneyReportBean.DataBean mDatas, int pageIndex) {

        // For later pages the same adapter gets the merged data and is notified; a page-1 result
        // always builds a new adapter, which replaces the old one on the list.
        if (mAdapter != null&&pageIndex!=1){
            mAdapter.setParams(mDatas);
            mAdapter.notifyDataSetChanged();
        }else {
            mAdapter = new VipRechangeMoneyAdapter(mDatas, context,this,this);
            // Removes the list's default expand arrow.
            listview.setGroupIndicator(null);
            listview.setAdapter(mAdapter);
        }
    }

    /**
     * 充值记录
     */
    private void getRechargeMoneyReport(final int pageIndex, int pageSize) {
        RequestParams params = new RequestParams();
        // Any page-1 query, from a refresh, a date preset or a filter change, restarts load-more
        // from page 2.
        if (pageIndex==1){
            mRefreshIndex=2;
        }
        params.put("PageIndex", pageIndex);//页码
        params.put("PageSize", pageSize);//页容量
        params.put("OrderCode", mOrder);//充值单号
        params.put("VCH_CardName", mVipCondition);//会员卡号
        params.put("MR_Code", mPayWayCode);//支付方式
        params.put("MR_AmountMin", mBig);//充值最小金额
        params.put("MR_AmountMax", mSmall);//充值最大金额
        params.put("MR_PrepaidTimeMin", mStartTime);//开始时间
        params.put("MR_PrepaidTimeMax", mEndTime);//结束时间
        params.put("Device", mDevice);//设备来源
        params.put("SM_GID", mSmGid);//门店号
        params.put("Operator", et_search_by_czy);//操作员
        params.put("IdentifyingState", IdentifyingState);//判断退款
        params.put("Remark", et_search_by_bzxx);//备注信息
        params.put("CO_EMName", et_search_by_tcyg);//提成员工
        CallBack back = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                RechargeMoneyReportBean mbean=CommonFun.JsonToObj(responseString,RechargeMoneyReportBean.class);
                // On load-more, the old and new rows are copied into a new list set on the held
                // report; only the list is merged, so the page total and statistics read below
                // stay those of the held report rather than the new page.
                if (mReportBean!=null&&mIsLoadMore){
                    ArrayList<RechargeMoneyReportBean.DataBean.DataListBean> mDataListBeans= new ArrayList<>();
                    mDataListBeans.addAll(mReportBean.getData().getDataList());
                    mDataListBeans.addAll(mbean.getData().getDataList());
                    mReportBean.getData().setDataList(mDataListBeans);
                }else {
                    // Any other response, including the first, replaces the held report outright.
                    mReportBean=mbean;
                }
                mDatas = mReportBean.getData();
                mPageTotal=mReportBean.getData().getPageTotal();
                // The totals are turned into strings by concatenation and formatted by
                // Decima2KeeplUtil before display.
                String rechCountMoney = Decima2KeeplUtil.stringToDecimal(mReportBean.getData().getStatisticsInfo().getRechargeTotalMoney() + "");
                tvRechargeCountMoney.setText(rechCountMoney);
                String giveCountMoney = Decima2KeeplUtil.stringToDecimal(mReportBean.getData().getStatisticsInfo().getGiveTotalMoney() + "");
                tvMemberGiveCountMoney.setText(giveCountMoney);
                // The empty label follows the merged list, so it shows only when no rows have
                // loaded at all.
                if (!mReportBean.getData().getDataList().isEmpty()) {
                    tvNull.setVisibility(View.GONE);
                } else {
                    tvNull.setVisibility(View.VISIBLE);
                }
                // pageIndex decides between refreshing the existing adapter and building a new
                // one.
                initAdapter(RechargeMoneryActivity.this, mDatas,pageIndex);
                rechargeMoneyRefresh.setRefreshing(false);
                rechargeMoneyRefresh.setLoading(false);
                // Both the success and failure paths clear the load-more flag and stop the
                // refresh and loading indicators.
                mIsLoadMore=false;
            }

            @Override
            public void onFailure(String msg) {
                rechargeMoneyRefresh.setRefreshing(false);
                rechargeMoneyRefresh.setLoading(false);
                mIsLoadMore=false;
                // Example: a load-more for page 3 leaves the index at 4; if it fails, the index
                // goes back to 3 so the next swipe retries page 3. Page-1 failures leave the index
                // alone.
                if (pageIndex>1&&pageIndex<mRefreshIndex){
                    mRefreshIndex=pageIndex;
                }
            }
        };
        // Shows a loading animation labelled as loading while the request runs.
        back.setLoadingAnimation(this, "加载中...", false);
        HttpHelper.post(this, MyApplication.BASE_URL + "Recharge/GetMoneyRecords", params, back);
    }

    @OnClick({R.id.today, R.id.yesterday, R.id.this_week, R.id.custom_day, R.id.tv_start_date, R.id.tv_end_date, R.id.btn_date_confirm, R.id.tv_title_back, R.id.tv_sx, R.id.iv_title_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each preset hides the custom picker, sets both bounds and reloads page 1; Custom
            // only reveals the picker and queries nothing until Confirm.
            case R.id.today:
                llCustomDateSelector.setVisibility(View.GONE);
                setSelectColor(1);
                mStartTime = DateTimeUtil.getNowDate();
                mEndTime = DateTimeUtil.getNowDate();
                getRechargeMoneyReport(1, 10);
                break;
            case R.id.yesterday:
                llCustomDateSelector.setVisibility(View.GONE);
                setSelectColor(0);
                mStartTime = DateTimeUtil.getLastDate();
                mEndTime = DateTimeUtil.getLastDate();
                getRechargeMoneyReport( 1,10);
                break;
            case R.id.this_week:
                llCustomDateSelector.setVisibility(View.GONE);
                setSelectColor(2);
                mStartTime = DateTimeUtil.getNowWeekFirstDate();
                mEndTime = DateTimeUtil.getNowWeekFinalDate();
                getRechargeMoneyReport(1, 10);
                break;
            case R.id.custom_day:
                llCustomDateSelector.setVisibility(View.VISIBLE);
                setSelectColor(3);
                break;
            case R.id.tv_start_date:
                // Opens the picker at the date already shown in the label, or at today when the
                // label is empty; tag 0 marks the start date.
                if (tvStartDate.getText().toString() != null && !tvStartDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(tvStartDate.getText().toString()), tvStartDate, 0);
                } else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvStartDate, 0);
                }
                break;
            case R.id.tv_end_date:
                // Same as the start date, with tag 1 so the picker writes the end date.
                if (tvEndDate.getText().toString() != null && !tvEndDate.getText().toString().equals("")) {
                    showDateDialog(DateUtil.getDateForString(tvEndDate.getText().toString()), tvEndDate, 1);
                } else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tvEndDate, 1);
                }
                break;
            case R.id.btn_date_confirm:
                // Confirm reads the two labels, which overwrite whatever the picker callback
                // stored in the fields.
                mStartTime = tvStartDate.getText().toString();
                mEndTime = tvEndDate.getText().toString();
                if (mStartTime.isEmpty()) {
                    CustomToast.makeText(this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
                } else if (mEndTime.isEmpty()) {
                    CustomToast.makeText(this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        if (!mStartTime.isEmpty() && !mEndTime.isEmpty()) {
                            // A false result from either check, or from isOverTime for the pair,
                            // returns with no request sent; the query runs only when all three
                            // checks pass.
                            if (!DateTimeUtil.isCurTime(this, mStartTime)) {
                                return;
                            }
                            if (!DateTimeUtil.isCurTime(this, mEndTime)) {
                                return;
                            }
                            if (DateTimeUtil.isOverTime(this, mStartTime, mEndTime)) {
                                getRechargeMoneyReport(1, 10);
                            } else {
                                return;
                            }
                        }
                    } catch (ParseException e) {
                        // A parse failure from the date checks is only logged and no query is
                        // sent.
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.tv_title_back:
                finish();
                break;
            case R.id.tv_sx:
            case R.id.iv_title_screen:
                // Opens the screening page with the current store; the new filters come back in
                // onActivityResult.
                Intent sIntent = new Intent(this, RechargeScreenActivity.class);
                sIntent.putExtra("Store", mSmGid);
                startActivityForResult(sIntent, 666);
                break;
        }
    }

    /**
     * 显示日期选择Dialog
     */
    private void showDateDialog(List<Integer> date, final TextView mTextView, final int tag) {
        // The picker is seeded from a year, month, day list, and each select call gets that value
        // minus one.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Month and day below 10 get a leading zero, so year Y, month 3, day 15 becomes
                // "Y-03-15"; the year is used as is.
                String mTxt = date[0] + "-" + (date[1] > 9 ? date[1] : ("0" + date[1])) + "-" + (date[2] > 9 ? date[2] : ("0" + date[2]));
                mTextView.setText(mTxt);
                if (tag == 0) {
                    mStartTime = mTxt;
                    // The check's return value is not used here; the date is stored either way and
                    // checked again on Confirm.
                    DateTimeUtil.isCurTime(RechargeMoneryActivity.this, mStartTime);
                } else if (tag == 1) {
                    mEndTime = mTxt;
                    DateTimeUtil.isCurTime(RechargeMoneryActivity.this, mEndTime);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every filter is overwritten from the returned extras, so an extra the screening page
        // leaves out becomes null and is dropped from later queries.
        if (resultCode == 666) {
            mVipCondition = data.getStringExtra("Name");
            mOrder = data.getStringExtra("Order");
            String mStoreGid = data.getStringExtra("Store");
            mBig=data.getStringExtra("Big");
            mSmall=data.getStringExtra("Small");
            mDevice=data.getStringExtra("Device");
            mPayWayCode=data.getStringExtra("Pay");
            et_search_by_czy = data.getStringExtra("et_search_by_czy");
            IdentifyingState = data.getStringExtra("IdentifyingState");
            et_search_by_bzxx = data.getStringExtra("et_search_by_bzxx");
            et_search_by_tcyg = data.getStringExtra("et_search_by_tcyg");
            // With no store returned, the query goes back to the store saved in shared
            // preferences.
            if (mStoreGid == null) {
                mSmGid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");
            } else {
                mSmGid = mStoreGid;
            }
            getRechargeMoneyReport(1, 10);
        }
    }

    /**
     * 选择时的颜色
     *
     * @param serial 选择的位置
     */
    private void setSelectColor(int serial) {
        // Serial 0 is Yesterday, 1 Today, 2 This week and 3 Custom; the chosen box gets white text
        // and the others the main black text colour.
        yesterday.setTextColor(getResources().getColor(serial==0?R.color.white:R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(serial==1?R.color.white:R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(serial==2?R.color.white:R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(serial==3?R.color.white:R.color.color_main_text_black));
        yesterday.setChecked(serial==0);
        today.setChecked(serial==1);
        thisWeek.setChecked(serial==2);
        customDay.setChecked(serial==3);
    }

    @Override
    public void cClick(View view) {
        // The view tag is cast to an int and used as the row index into mDatas' list.
        int mTag= (int) view.getTag();
        // When this global flag is set, the void needs a password first; otherwise it is sent at
        // once.
        if (MyApplication.IS_CANCEL_ORDER){
            showPasswordDialog(mTag);
        }else {
            undoMoneyOrder(mTag);
        }
    }


    @Override
    public void pClick(View view) {
        int mTag= (int) view.getTag();
        if (MyApplication.PRINT_IS_OPEN){
            // Prints the tapped row by its GID, using the interval and copy count held in
            // MyApplication.
            HttpGetPrintContents httpGetPrintContents = new HttpGetPrintContents(RechargeMoneryActivity.this, MyApplication.H_PS_INTERVALSTIME, MyApplication.HYCZ_PRINT_TIMES,mDatas.getDataList().get(mTag).getGID());
            httpGetPrintContents.HYCZ();
        }else {
            // With printing switched off, only a toast is shown and nothing is requested.
            CustomToast.makeText(this,"打印开关未开启",Toast.LENGTH_SHORT).show();
        }
    }

    //显示密码框，发送请求
    private void showPasswordDialog(final int pos) {
        final EditText etPassword;
        Button btnCancel, btnConfirm;
        TextView delTxt;
        final AlertDialog alertDialog;

        //显示密码输入框
        final View dialogViews = getLayoutInflater().inflate(R.layout.input_password_dialog_layout, (ViewGroup) findViewById(R.id.input_dialog));
        // The dialog's views come from the inflated layout, not from the activity.
        etPassword = (EditText) dialogViews.findViewById(R.id.et_input_dialog_password);
        btnCancel = (Button) dialogViews.findViewById(R.id.btn_input_cancel);
        btnConfirm = (Button) dialogViews.findViewById(R.id.btn_input_confirm);
        delTxt = dialogViews.findViewById(R.id.del_txt);
        // Built with the custom input dialog style, and the same view is given to both
        // setContentView and setView.
        alertDialog = new AlertDialog.Builder(this, R.style.inputDialog).create();
        alertDialog.setContentView(dialogViews);
        alertDialog.setView(dialogViews);

        delTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close label and the cancel button both just cancel the dialog.
                alertDialog.cancel();
            }
        });

        //返回
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        //确定
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is compared with MyApplication.CANCEL_PAW; a match sends the void, any
                // other input shows the wrong-password toast.
                if (!etPassword.getText().toString().isEmpty() && etPassword.getText().toString().equals(MyApplication.CANCEL_PAW)) {
                    undoMoneyOrder(pos);
                } else CustomToast.makeText(RechargeMoneryActivity.this, "密码错误！", Toast.LENGTH_SHORT).show();

                // The dialog closes after one attempt whether or not the password matched.
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    private void undoMoneyOrder(int pos) {
        RequestParams params = new RequestParams();
        // The row's GID and a fixed refund type are all the void request sends.
        params.put("GID", mDatas.getDataList().get(pos).getGID());
        params.put("RefundType","YLTH");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                mSweetAlertDialog = new SweetAlertDialog(RechargeMoneryActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("撤单成功");
                mSweetAlertDialog.setConfirmText("确定");
                // The list reloads from page 1 only when the success dialog is dismissed, so the
                // voided record's new state shows after the user closes it.
                mSweetAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mSweetAlertDialog.dismiss();
                        getRechargeMoneyReport(1,10);
                    }
                });
                mSweetAlertDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the server's message is shown and the list is not reloaded.
                CustomToast.makeText(RechargeMoneryActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // Called before the void endpoint constant is read.
        HttpAPI.API();
        HttpHelper.post(RechargeMoneryActivity.this, HttpAPI.HttpAPIOfficial.CZ_UNDO_ORDER, params, callBack);
    }
}
