/*
 * Shows sales and membership totals for a chosen date range across three summary pages, each fed
 * by its own report endpoint. The range is held in mStartTime and mEndTime and the page in mTab,
 * and every change to either goes through load. load posts the range to the page's endpoint and,
 * on reply, either spreads the rows over the payment cells or fills mRows for the shared list
 * adapter and writes a total. Replies for a page that is no longer selected are dropped, and
 * onCreate sets today's range before showTab triggers the first load.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.handduty.HandDutyActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 综合数据统计：所选时段（昨日、今日、本周或自定义）的收入（按支付方式）、消费（按消费类型）和
 * 会员（按等级的新增会员）汇总，都由服务器按订单和会员记录算出。
 */
public class SummaryActivity extends BaseActivity {

    TextView tvReportScreenBack;
    TextView tvHeadTitle;
    CheckBox yesterday;
    CheckBox today;
    CheckBox thisWeek;
    CheckBox customDay;
    LinearLayout llDaySelect;
    TextView tvStartDate;
    TextView tvEndDate;
    TextView btnDateConfirm;
    LinearLayout rlStartEndTime;
    CollapsingToolbarLayout collapsingToolbar;
    TextView tvShouruSummmary;
    TextView vShouruSummmary;
    RelativeLayout rlShouruSummmary;
    TextView tvXiaofeiSummary;
    TextView vXiaofeiSummary;
    RelativeLayout rlXiaofeiSummary;
    TextView vVipSummary;
    RelativeLayout rlVipSummary;
    ImageView ivImg1;
    TextView tvCrashIn;
    ImageView ivImg3;
    TextView tvUnionIn;
    ImageView ivImg4;
    TextView tvWeixinIn;
    ImageView ivImg2;
    TextView tvShaomaIn;
    TextView tvYuePayIn;
    TextView tvIntegralPayIn;
    ImageView ivImg5;
    TextView tvZhifubaoIn;
    TextView tvMeituanIn;
    TextView tvDazhongIn;
    TextView tvDaijinIn;
    TextView tvTikTokIn;
    ImageView ivImgOther;
    TextView tvOtherIn;
    LinearLayout llShouruSummary;
    LinearLayout llXiaofeiSummary;
    NestedScrollView svGood;
    RecyclerView recyclerConsumeSummary;
    TextView tvTotalMoney;

    /** 收入按支付方式、消费按消费类型、会员按等级。 */
    static final String PAY_WAY_API = "Report/GetPayWaySummary";
    /**
     * load picks PAY_WAY_API for page 0, this one for page 1 and MEMBER_API for any other page.
     */
    static final String CONSUME_API = "Report/GetConsumeTypeSummary";
    static final String MEMBER_API = "Report/GetNewMemberSummary";

    /** 0 收入，1 消费，2 会员。 */
    private int mTab;
    private String mStartTime;
    private String mEndTime;
    private Dialog dateDialog;
    /**
     * Shared with RowAdapter; only the consumption and member pages fill it, and the income page
     * leaves it untouched.
     */
    private final List<SummaryRow> mRows = new ArrayList<>();
    private RowAdapter mAdapter;

    /** 服务器分组汇总的一行：分组字段（支付方式、业务类型代码或等级名）、金额合计和笔数。 */
    static class SummaryRow {
        String CO_PayCode;
        String CO_Type;
        String VG_Name;
        double Money;
        int Count;

        /** 业务类型按 {@link HandDutyActivity#TYPES} 显示名称。 */
        String name() {
            String type = HandDutyActivity.TYPES.containsKey(CO_Type) ? HandDutyActivity.TYPES.get(CO_Type) : CO_Type;
            // The pay code wins, then the type name, then the grade name. A row with only CO_Type
            // set shows the name TYPES gives that code, or the code itself when TYPES has no
            // entry.
            String n = CO_PayCode != null ? CO_PayCode : type != null ? type : VG_Name;
            // Rows with no usable value, including a literal "null" string, are all labelled 其他.
            return n == null || n.isEmpty() || "null".equals(n) ? "其他" : n;
        }
    }

    static class SummaryBean {
        List<SummaryRow> data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        tvHeadTitle.setText("综合数据统计");
        recyclerConsumeSummary.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RowAdapter();
        recyclerConsumeSummary.setAdapter(mAdapter);
        rlStartEndTime.setVisibility(View.GONE);
        // Opens on today's range with the matching chip selected; showTab then issues the first
        // request, so these must be set before it.
        mStartTime = DateTimeUtil.getNowDate();
        mEndTime = DateTimeUtil.getNowDate();
        setSelectColor(1);
        showTab(0);
    }

    /**
     * The range buttons set both ends and reload at once; the date fields and the confirm button
     * only edit the custom range; the three summary headers switch page, which also reloads.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_report_screen_back:
                finish();
                break;
            case R.id.yesterday:
                rlStartEndTime.setVisibility(View.GONE);
                setSelectColor(0);
                mStartTime = DateTimeUtil.getLastDate();
                mEndTime = DateTimeUtil.getLastDate();
                load();
                break;
            case R.id.today:
                rlStartEndTime.setVisibility(View.GONE);
                setSelectColor(1);
                mStartTime = DateTimeUtil.getNowDate();
                mEndTime = DateTimeUtil.getNowDate();
                load();
                break;
            case R.id.this_week:
                rlStartEndTime.setVisibility(View.GONE);
                setSelectColor(2);
                mStartTime = DateTimeUtil.getNowWeekFirstDate();
                mEndTime = DateTimeUtil.getNowWeekFinalDate();
                load();
                break;
            case R.id.custom_day:
                // 自定义只展开日期选择，确认后才加载。
                rlStartEndTime.setVisibility(View.VISIBLE);
                setSelectColor(3);
                break;
            case R.id.tv_start_date:
                showDateDialog(tvStartDate);
                break;
            case R.id.tv_end_date:
                showDateDialog(tvEndDate);
                break;
            case R.id.btn_date_confirm:
                confirmDates();
                break;
            case R.id.rl_shouru_summmary:
                showTab(0);
                break;
            case R.id.rl_xiaofei_summary:
                showTab(1);
                break;
            case R.id.rl_vip_summary:
                showTab(2);
                break;
            case R.id.ll_tltle:
                svGood.scrollTo(0, 0);
                break;
        }
    }

    /**
     * Applies the picked range only when both fields read as yyyy-MM-dd and pass the DateTimeUtil
     * checks; any failure returns early and keeps the previous range and the data shown.
     */
    private void confirmDates() {
        String start = tvStartDate.getText().toString();
        String end = tvEndDate.getText().toString();
        if (!start.matches("\\d{4}-\\d{2}-\\d{2}")) {
            CustomToast.makeText(this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!end.matches("\\d{4}-\\d{2}-\\d{2}")) {
            CustomToast.makeText(this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
            return;
        }
        // A ParseException from the checks is treated like a failed check: no toast here and no
        // reload.
        try {
            if (!DateTimeUtil.isCurTime(this, start) || !DateTimeUtil.isCurTime(this, end)
                    || !DateTimeUtil.isOverTime(this, start, end)) {
                return;
            }
        } catch (ParseException e) {
            return;
        }
        mStartTime = start;
        mEndTime = end;
        load();
    }

    private void showDateDialog(final TextView mTextView) {
        String shown = mTextView.getText().toString();
        // The picker opens on the date already in the field, or on today's date when the field
        // does not yet hold a yyyy-MM-dd value.
        List<Integer> date = DateUtil.getDateForString(shown.matches("\\d{4}-\\d{2}-\\d{2}") ? shown : DateTimeUtil.getNowDate());
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // Month and day are zero-padded so the text matches the pattern that confirmDates
                // checks: month 3 and day 7 become 03 and 07.
                mTextView.setText(dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1])
                        + "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]));
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        dateDialog = builder.create();
        dateDialog.show();
    }

    /** 切换汇总页：收入显示各支付方式，消费和会员显示列表。 */
    private void showTab(int tab) {
        mTab = tab;
        // The three underline views mark the selected header; INVISIBLE keeps their space so the
        // headers do not shift.
        vShouruSummmary.setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        vXiaofeiSummary.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        vVipSummary.setVisibility(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        llShouruSummary.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        // Pages 1 and 2 share one list and one total, so switching between them only changes what
        // load puts there.
        llXiaofeiSummary.setVisibility(tab == 0 ? View.GONE : View.VISIBLE);
        load();
    }

    private void load() {
        RequestParams params = new RequestParams();
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
        // The page is captured per request; a reply that arrives after the user has switched page
        // is discarded, so it cannot overwrite the other page's list or cells.
        final int tab = mTab;
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                if (tab != mTab) {
                    return;
                }
                SummaryBean bean = CommonFun.JsonToObj(responseString, SummaryBean.class);
                // A null parse result, or a reply without data, is shown as an empty result, which
                // zeroes the cells or empties the list.
                List<SummaryRow> rows = bean == null || bean.data == null ? new ArrayList<SummaryRow>() : bean.data;
                if (tab == 0) {
                    showIncome(rows);
                } else {
                    mRows.clear();
                    mRows.addAll(rows);
                    mAdapter.notifyDataSetChanged();
                    double total = 0;
                    for (SummaryRow r : rows) {
                        total += r.Money;
                    }
                    // The consumption page shows the money sum to two decimals and the member page
                    // the sum of Count: rows with Count 3 and 5 show 8.
                    tvTotalMoney.setText(tab == 1 ? Decima2KeeplUtil.twoDouble(total) : String.valueOf(count(rows)));
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(SummaryActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpHelper.post(this, tab == 0 ? PAY_WAY_API : tab == 1 ? CONSUME_API : MEMBER_API, params, callBack);
    }

    /**
     * Adds the Count of every row; an empty list gives 0.
     */
    private static int count(List<SummaryRow> rows) {
        int n = 0;
        for (SummaryRow r : rows) {
            n += r.Count;
        }
        return n;
    }

    /** 每种支付方式的合计写进它的格子，未列出的方式计入“其他”，总额是全部之和。 */
    private void showIncome(List<SummaryRow> rows) {
        TextView[] cells = {tvCrashIn, tvYuePayIn, tvIntegralPayIn, tvUnionIn, tvWeixinIn, tvZhifubaoIn,
                tvShaomaIn, tvMeituanIn, tvDazhongIn, tvDaijinIn, tvTikTokIn, tvOtherIn};
        // Codes line up with cells by index; cells has one more entry, and that last one is the
        // catch-all other cell.
        String[] codes = {"XJZF", "YEZF", "JFZF", "YLZF", "WX_JZ", "ZFB_JZ", "SMZF", "MTJ_JZ", "DZJ_JZ", "DJJ_JZ", "DYJ_JZ"};
        double[] sums = new double[cells.length];
        double total = 0;
        for (SummaryRow r : rows) {
            // Starts at the other cell: a row whose code is WX_JZ moves to index 4, tvWeixinIn,
            // while a null or unlisted code stays at the last index.
            int at = cells.length - 1;
            for (int i = 0; i < codes.length; i++) {
                if (codes[i].equals(r.CO_PayCode)) {
                    at = i;
                }
            }
            // Several rows with the same code add together, and every row counts in the total
            // whether or not it matched a code.
            sums[at] += r.Money;
            total += r.Money;
        }
        // Every cell is rewritten, so a payment method absent from this reply shows the formatted
        // zero rather than an older value.
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(Decima2KeeplUtil.twoDouble(sums[i]));
        }
        tvTotalMoney.setText(Decima2KeeplUtil.twoDouble(total));
    }

    /**
     * 0 昨日，1 今日，2 本周，3 自定义：只有一个选中并显示白字。
     */
    private void setSelectColor(int i) {
        // Text colour and checked state are set together, so for i from 0 to 3 exactly one chip is
        // white and checked; any other i clears all four.
        yesterday.setTextColor(getResources().getColor(i == 0 ? R.color.white : R.color.color_main_text_black));
        today.setTextColor(getResources().getColor(i == 1 ? R.color.white : R.color.color_main_text_black));
        thisWeek.setTextColor(getResources().getColor(i == 2 ? R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(i == 3 ? R.color.white : R.color.color_main_text_black));
        yesterday.setChecked(i == 0);
        today.setChecked(i == 1);
        thisWeek.setChecked(i == 2);
        customDay.setChecked(i == 3);
    }

    /** 消费页一行：类型、笔数、金额；会员页一行：等级、新增人数。 */
    private class RowAdapter extends RecyclerView.Adapter<RowAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final TextView text;

            Holder(View itemView) {
                super(itemView);
                text = itemView.findViewById(android.R.id.text1);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row uses the platform's one-line list item, whose text view has the id text1
            // that Holder looks up.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            SummaryRow r = mRows.get(position);
            // The format follows the page current at bind time: page 1 rows read as name, count
            // with 笔, then amount; any other page shows the name and a head count.
            if (mTab == 1) {
                holder.text.setText(r.name() + "  " + r.Count + "笔  " + Decima2KeeplUtil.twoDouble(r.Money));
            } else {
                holder.text.setText(r.name() + "  " + r.Count + "人");
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
