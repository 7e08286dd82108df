/*
 * Builds and records a shift handover in four chained requests: loadUser fills in who is handing
 * over, loadShiftStart finds when the shift began, loadSummary sets the end time and fetches
 * totals by business type and payment code, and loadReturns fetches the shift's returns before
 * showSummary merges both. showSummary fills mRows and mTotal, which the expandable list adapter,
 * submit and the printed slip all read, and then sets mSummaryLoaded. submit refuses to post until
 * that flag is set. After the server accepts the shift, the slip may be printed and the screen
 * closes.
 */
package com.calvalio.android.yunpu.ui.activity.handduty;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.print.util.HttpGetPrintContents;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.user.RecordChooser;
import com.calvalio.android.yunpu.ui.adapter.GroupListAdapter;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 交班：本班（从上次交班到现在）的营业按业务类型和支付方式汇总，填接班人和备注后交班，记下这一班；
 * 勾了打印时按交班的份数打出本班各支付方式的合计。
 */
public class HandDutyActivity extends BaseActivity {
    /** Business type codes of the orders and their names; an unknown code shows as it is. */
    public static final Map<String, String> TYPES = new LinkedHashMap<>();
    /** Payment codes and their names, in the order of HandDutyListBean's channels. */
    static final String[][] WAYS = {{"XJZF", "现金"}, {"YEZF", "余额"}, {"YLZF", "银联"}, {"WX_JZ", "微信"},
            {"ZFB_JZ", "支付宝"}, {"JFZF", "积分"}, {"YHQZF", "优惠券"}, {"SMZF", "扫码"}, {"QTZF", "其他"}};

    static {
        TYPES.put("SPXF", "商品消费");
        TYPES.put("KSXF", "快速消费");
        TYPES.put("HYCZ", "会员充值");
        TYPES.put("HYCC", "会员充次");
        TYPES.put("JCXF", "计次消费");
        TYPES.put("YJJY", "一键加油");
    }

    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.rl_pay_confirm_title)
    RelativeLayout rlPayConfirmTitle;
    @BindView(R.id.tv_constmoney)
    TextView tvConstmoney;
    @BindView(R.id.cb_print)
    CheckBox cbPrint;
    @BindView(R.id.btn_pay_confirm_submit)
    TextView btnPayConfirmSubmit;
    @BindView(R.id.l_shoukuan)
    LinearLayout lShoukuan;
    @BindView(R.id.tv_pay_confirm_order)
    EditText tvPayConfirmOrder;
    @BindView(R.id.r_layout_order)
    RelativeLayout rLayoutOrder;
    @BindView(R.id.tv_pay_confirm_receivable)
    TextView tvPayConfirmReceivable;
    @BindView(R.id.l_oder_moenty)
    RelativeLayout lOderMoenty;
    @BindView(R.id.et_pay_confirm_discount_money)
    EditText etPayConfirmDiscountMoney;
    @BindView(R.id.et_pay_confirm_discount)
    EditText etPayConfirmDiscount;
    @BindView(R.id.em_goods)
    TextView emGoods;
    @BindView(R.id.tv_pay_confirm_employee)
    TextView tvPayConfirmEmployee;
    @BindView(R.id.rl_pay_confirm_employee)
    RelativeLayout rlPayConfirmEmployee;
    @BindView(R.id.rl_pay_way)
    RelativeLayout rlPayWay;
    @BindView(R.id.listview)
    ExpandableListView listview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hj_show)
    TextView tvHjShow;
    @BindView(R.id.rl_jj_zk)
    RelativeLayout rlJjZk;
    @BindView(R.id.tv_zk_sq)
    TextView tvZkSq;
    @BindView(R.id.img_zk_sq)
    ImageView imgZkSq;
    @BindView(R.id.et_hand_in_name)
    TextView etHandInName;
    @BindView(R.id.et_hand_in_start)
    TextView etHandInStart;
    @BindView(R.id.et_hand_out_name)
    TextView etHandOutName;
    @BindView(R.id.et_hand_out_start)
    TextView etHandOutStart;
    @BindView(R.id.img_g)
    TextView imgG;
    @BindView(R.id.ll_zk_sq)
    LinearLayout llZkSq;
    @BindView(R.id.et_confirm_bz)
    EditText et_confirm_bz;

    /**
     * Cached login, restored in onCreate; every request reads the user GID, shop ID or shop name
     * from it.
     */
    private LoginUpbean mLogin;
    /**
     * Empty until a successor is picked, and submit uses that emptiness to send an empty successor
     * name too.
     */
    private String mSuccessorId = "";
    /**
     * The same list instance is returned by DutyAdapter.groups(), so showSummary refills it in
     * place rather than replacing it.
     */
    private final List<HandDutyListBean> mRows = new ArrayList<>();
    private final DutyAdapter mAdapter = new DutyAdapter();
    /**
     * Shift total after returns, shown in tvConstmoney, sent as SA_IssuedBusiness and printed as
     * 合计.
     */
    private double mTotal;
    private boolean mExpanded;
    /**
     * Set only at the end of showSummary, so it stays false if any of the four loading requests
     * fails.
     */
    private boolean mSummaryLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_duty);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        // Restored before any request is sent, because each loading step dereferences
        // mLogin.getData().
        mLogin = (LoginUpbean) CacheData.restoreObject("LG");
        tvTitle.setText("交班");
        tvHjShow.setText("本班合计");
        etHandInName.setHint("选择接班人");
        et_confirm_bz.setHint("备注");
        // The order and payment rows of this layout are not part of a handover.
        for (View unused : new View[]{lShoukuan, rLayoutOrder, lOderMoenty, rlPayConfirmEmployee, rlPayWay, emGoods, imgG}) {
            unused.setVisibility(View.GONE);
        }
        // The print box starts from the app-wide setting, and submit reads it again only once the
        // server has accepted the shift.
        cbPrint.setChecked(MyApplication.PRINT_IS_OPEN);
        listview.setAdapter(mAdapter);
        setListener();
        // Starts the loading chain; each step calls the next from its onSuccess, and any onFailure
        // only shows a toast and stops the chain.
        loadUser();
    }

    private void setListener() {
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One header row toggles between expanding and collapsing all groups, tracked in mExpanded
        // rather than read from the list.
        rlJjZk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expand(!mExpanded);
            }
        });
        etHandInName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSuccessor();
            }
        });
        btnPayConfirmSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** Shows or folds every business type's payment lines. */
    private void expand(boolean all) {
        // Stored so that showSummary can reapply the same state after the groups are rebuilt.
        mExpanded = all;
        // Walks the group positions 0 to mRows.size()-1, which match the adapter's groups because
        // groups() returns mRows itself.
        for (int i = 0; i < mRows.size(); i++) {
            if (all) {
                listview.expandGroup(i);
            } else {
                listview.collapseGroup(i);
            }
        }
        tvZkSq.setText(all ? "收起" : "展开");
    }

    private static String now() {
        // Same pattern as the server's shift times, so the end time can be sent back as StartTime,
        // EndTime and SA_ShiftDateTime.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** The signed-in user hands over; the shift began when this user last handed over, or today. */
    private void loadUser() {
        RequestParams params = new RequestParams();
        params.put("GID", mLogin.getData().getGID());
        HttpHelper.post(this, "User/GetUser", params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                try {
                    JSONObject user = new JSONObject(responseString).getJSONObject("data");
                    String name = user.optString("UM_Name");
                    // Falls back to the account name when UM_Name is empty, so the label is not
                    // blank for a user without a display name.
                    etHandOutName.setText(name.isEmpty() ? user.optString("UserAcount") : name);
                } catch (JSONException e) {
                    // A malformed user still lets the chain go on to the shift start; only the
                    // name is left empty.
                    etHandOutName.setText("");
                }
                loadShiftStart();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(HandDutyActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadShiftStart() {
        RequestParams params = new RequestParams();
        // A single page of up to 99999 shifts for this user is requested so the last one can be
        // read without paging.
        params.put("PageIndex", 1);
        params.put("PageSize", 99999);
        params.put("SA_ShiftUserGID", mLogin.getData().getGID());
        HttpHelper.post(this, "Shift/GetShiftList", params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // Default start is today's date followed by 00:00:00, used when there are no
                // shifts, the response cannot be parsed, or the last entry lacks SA_ShiftDateTime.
                String start = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()) + " 00:00:00";
                try {
                    JSONArray shifts = new JSONObject(responseString).getJSONObject("data").getJSONArray("DataList");
                    if (shifts.length() > 0) {
                        // Takes the handover time of the last entry in DataList as the start of
                        // this shift, so the new shift begins where that one ended.
                        start = shifts.getJSONObject(shifts.length() - 1).optString("SA_ShiftDateTime", start);
                    }
                } catch (JSONException ignored) {
                    // No earlier shift: this one began today.
                }
                etHandOutStart.setText(start);
                loadSummary();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(HandDutyActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The shift's orders, summed by business type and payment, then the shift's returns. */
    private void loadSummary() {
        // Captured once and reused: it bounds both summary queries and is later submitted as
        // SA_ShiftDateTime from etHandInStart, so the recorded shift and its totals cover the same
        // span.
        final String end = now();
        etHandInStart.setText(end);
        final RequestParams params = new RequestParams();
        // Read back from the text view that loadShiftStart just filled, so this step depends on
        // running after it.
        params.put("StartTime", etHandOutStart.getText().toString());
        params.put("EndTime", end);
        params.put("SM_GID", mLogin.getData().getShopID());
        HttpHelper.post(this, "Shift/GetShiftSummary", params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                try {
                    // Passes the same params object on, so the returns query carries identical
                    // StartTime, EndTime and SM_GID; params is final so the callback can capture
                    // it.
                    loadReturns(params, new JSONObject(responseString).getJSONArray("data"));
                } catch (JSONException e) {
                    CustomToast.makeText(HandDutyActivity.this, "数据格式错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(HandDutyActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The returns made in the shift (the same bounds and shop), then the summary with them. */
    private void loadReturns(RequestParams params, final JSONArray groups) {
        // Paging fields are added to the shared params, asking for one page of up to 99999 return
        // records.
        params.put("PageIndex", 1);
        params.put("PageSize", 99999);
        HttpHelper.post(this, "Order/GetReturnOrderRecord", params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                try {
                    // The summary is shown only when both the summary and the returns parse, so a
                    // shift is never shown or submitted without its returns.
                    showSummary(groups, new JSONObject(responseString).getJSONObject("data").getJSONArray("DataList"));
                } catch (JSONException e) {
                    CustomToast.makeText(HandDutyActivity.this, "数据格式错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(HandDutyActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rows of {CO_TypeCode, CO_WayCode, Money, Moling (抹零)} become one HandDutyListBean per business
     * type; each return (RO_Monetary refunded by WayCode) is its order type's 退货, counted off that way's takings.
     */
    void showSummary(JSONArray groups, JSONArray returns) {
        // Insertion order keeps the business types in the order they first appear, order rows
        // first and then any type found only in returns.
        Map<String, HandDutyListBean> byType = new LinkedHashMap<>();
        // Reset so that a second call rebuilds the totals instead of adding onto the old ones.
        mTotal = 0;
        for (int i = 0; i < groups.length(); i++) {
            JSONObject g = groups.optJSONObject(i);
            HandDutyListBean row = rowOf(byType, g.optString("CO_TypeCode"));
            // an order's amount is before its 抹零, which was not taken: the way's takings are what was paid
            double moling = g.optDouble("Moling", 0);
            // Example: Money 100 with Moling 0.5 adds 99.5 to the way's takings and the type's
            // total, and 0.5 to the type's 抹零.
            double money = Decima2KeeplUtil.add(g.optDouble("Money", 0), -moling);
            addTo(row, g.optString("CO_WayCode"), money);
            row.setMoling(Decima2KeeplUtil.add(row.getMoling(), moling));
            row.setTotal(Decima2KeeplUtil.add(row.getTotal(), money));
            mTotal = Decima2KeeplUtil.add(mTotal, money);
        }
        for (int i = 0; i < returns.length(); i++) {
            JSONObject r = returns.optJSONObject(i);
            // A type seen only in returns still gets a row, whose total is then negative.
            HandDutyListBean row = rowOf(byType, r.optString("CO_TypeCode"));
            double money = r.optDouble("RO_Monetary", 0);
            row.setReture(Decima2KeeplUtil.add(row.getReture(), money));
            // The refund is subtracted from the way it was paid back through: a return of 20 via
            // WX_JZ lowers that type's 微信 amount, total and mTotal by 20 and raises its 退货 by 20,
            // so 79.5 remains from the example above.
            addTo(row, r.optString("WayCode"), -money);
            row.setTotal(Decima2KeeplUtil.add(row.getTotal(), -money));
            mTotal = Decima2KeeplUtil.add(mTotal, -money);
        }
        mRows.clear();
        // Rows are copied in the map's order; the adapter is then told to redraw from the refilled
        // list.
        mRows.addAll(byType.values());
        mAdapter.notifyDataSetChanged();
        tvConstmoney.setText(Decima2KeeplUtil.stringToDecimal("" + mTotal));
        // Reapplies the current expand or collapse state, since the rebuilt groups would otherwise
        // not match the header label.
        expand(mExpanded);
        mSummaryLoaded = true;
    }

    /** The business type's row, made (named by TYPES) the first time. */
    private static HandDutyListBean rowOf(Map<String, HandDutyListBean> byType, String type) {
        HandDutyListBean row = byType.get(type);
        if (row == null) {
            row = new HandDutyListBean();
            // Codes missing from TYPES, including an empty code, become a group named by the code
            // itself.
            row.setName(TYPES.containsKey(type) ? TYPES.get(type) : type);
            byType.put(type, row);
        }
        return row;
    }

    private static void addTo(HandDutyListBean row, String way, double money) {
        // Each case must stay in step with WAYS and channels; any code not matched here, including
        // an empty one, is added to 其他.
        switch (way) {
            case "XJZF": row.setCash(Decima2KeeplUtil.add(row.getCash(), money)); break;
            case "YEZF": row.setYue(Decima2KeeplUtil.add(row.getYue(), money)); break;
            case "YLZF": row.setUnion(Decima2KeeplUtil.add(row.getUnion(), money)); break;
            case "WX_JZ": row.setWx(Decima2KeeplUtil.add(row.getWx(), money)); break;
            case "ZFB_JZ": row.setZfb(Decima2KeeplUtil.add(row.getZfb(), money)); break;
            case "JFZF": row.setJf(Decima2KeeplUtil.add(row.getJf(), money)); break;
            case "YHQZF": row.setYhj(Decima2KeeplUtil.add(row.getYhj(), money)); break;
            case "SMZF": row.setSm(Decima2KeeplUtil.add(row.getSm(), money)); break;
            default: row.setQt(Decima2KeeplUtil.add(row.getQt(), money)); break;
        }
    }

    /** A row's amounts in WAYS order. */
    static double[] channels(HandDutyListBean row) {
        // The array index is what ties an amount to WAYS, so submit, slip and the adapter all rely
        // on this order matching WAYS.
        return new double[]{row.getCash(), row.getYue(), row.getUnion(), row.getWx(), row.getZfb(),
                row.getJf(), row.getYhj(), row.getSm(), row.getQt()};
    }

    private void chooseSuccessor() {
        // The same display spec is passed to the chooser and to RecordChooser.name, so the field
        // shows the name the list showed, with the account as the alternative.
        RecordChooser.choose(this, "User/GetUserList", new RequestParams(), "接班人", "UM_Name|UserAcount", new RecordChooser.OnChosen() {
            @Override
            public void onChosen(JSONObject user) {
                // Only the GID is kept; the name sent on submit is read back from the text field.
                mSuccessorId = user.optString("GID");
                etHandInName.setText(RecordChooser.name(user, "UM_Name|UserAcount"));
            }
        });
    }

    /** Records the shift: who, from when to when, the takings per business type, the remark. */
    private void submit() {
        // Guards against sending a shift whose totals were never loaded, which would post mTotal 0
        // and no items.
        if (!mSummaryLoaded) {
            CustomToast.makeText(this, "本班营业还没有加载", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("SA_ShiftUserGID", mLogin.getData().getGID());
        params.put("SA_ShiftPerson", etHandOutName.getText().toString());
        params.put("SA_ShopName", mLogin.getData().getSM_Name());
        params.put("SA_SuccessorGID", mSuccessorId);
        // Without a chosen GID the successor name is sent empty, so the text field's contents are
        // never sent on their own.
        params.put("SA_Successor", mSuccessorId.isEmpty() ? "" : etHandInName.getText().toString());
        params.put("SA_StartTime", etHandOutStart.getText().toString());
        // This is the end time loadSummary set, not the moment of submitting, so the record
        // matches the summed period.
        params.put("SA_ShiftDateTime", etHandInStart.getText().toString());
        params.put("SA_IssuedBusiness", mTotal);
        params.put("SA_Remark", et_confirm_bz.getText().toString().trim());
        params.put("SM_GID", mLogin.getData().getShopID());
        for (int i = 0; i < mRows.size(); i++) {
            HandDutyListBean row = mRows.get(i);
            // Each business type becomes indexed keys such as Items[0][Name], Items[0][Total] and
            // Items[0][XJZF], one per WAYS code.
            String p = "Items[" + i + "]";
            params.put(p + "[Name]", row.getName());
            params.put(p + "[Total]", row.getTotal());
            double[] amounts = channels(row);
            for (int w = 0; w < WAYS.length; w++) {
                params.put(p + "[" + WAYS[w][0] + "]", amounts[w]);
            }
        }
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The slip is printed only after the server accepts the shift, passing the
                // configured print interval and the handover copy count.
                if (cbPrint.isChecked()) {
                    new HttpGetPrintContents(HandDutyActivity.this, MyApplication.H_PS_INTERVALSTIME, MyApplication.JB_PRINT_TIMES).JB(slip());
                }
                new SweetAlertDialog(HandDutyActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("交班成功！")
                        .setConfirmText("确认").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // The activity closes only when the user confirms the success
                                // dialog.
                                finish();
                            }
                        }).show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(HandDutyActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "提交中...", false);
        HttpHelper.post(this, "Shift/AddShift", params, callBack);
    }

    /** The shift slip: who, from when to when, each payment's takings over all business types, 抹零, returns and the total. */
    private List<String> slip() {
        List<String> lines = new ArrayList<>();
        lines.add("交班人：" + etHandOutName.getText());
        lines.add("开始时间：" + etHandOutStart.getText());
        lines.add("交班时间：" + etHandInStart.getText());
        // One running sum per WAYS entry, adding each type's amounts at the same index.
        double[] sums = new double[WAYS.length];
        double moling = 0;
        double reture = 0;
        for (HandDutyListBean row : mRows) {
            double[] amounts = channels(row);
            for (int w = 0; w < WAYS.length; w++) {
                // Example: 现金 of 50 in 商品消费 and 30 in 会员充值 print as one 现金 line of 80.
                sums[w] = Decima2KeeplUtil.add(sums[w], amounts[w]);
            }
            moling = Decima2KeeplUtil.add(moling, row.getMoling());
            reture = Decima2KeeplUtil.add(reture, row.getReture());
        }
        for (int w = 0; w < WAYS.length; w++) {
            // Ways whose summed amount is zero are left off the slip, while 合计 is always printed.
            if (sums[w] != 0) {
                lines.add(WAYS[w][1] + "：" + Decima2KeeplUtil.stringToDecimal("" + sums[w]));
            }
        }
        if (moling != 0) {
            lines.add("抹零：" + Decima2KeeplUtil.stringToDecimal("" + moling));
        }
        if (reture != 0) {
            lines.add("退货：" + Decima2KeeplUtil.stringToDecimal("" + reture));
        }
        lines.add("合计：" + Decima2KeeplUtil.stringToDecimal("" + mTotal));
        return lines;
    }

    /** Business types with their totals; under each, the payments that took money, 抹零 and the returns. */
    private class DutyAdapter extends GroupListAdapter<HandDutyListBean, String> {
        @Override
        protected List<HandDutyListBean> groups() {
            return mRows;
        }

        @Override
        protected List<String> children(int group) {
            // Children are rebuilt on every call from the current row, so they follow showSummary
            // without being cached.
            List<String> out = new ArrayList<>();
            double[] amounts = channels(mRows.get(group));
            for (int w = 0; w < WAYS.length; w++) {
                // Only ways with a nonzero amount are listed, so a negative amount left by a
                // return still shows.
                if (amounts[w] != 0) {
                    out.add(WAYS[w][1] + "  " + Decima2KeeplUtil.stringToDecimal("" + amounts[w]));
                }
            }
            if (mRows.get(group).getMoling() != 0) {
                out.add("抹零  " + Decima2KeeplUtil.stringToDecimal("" + mRows.get(group).getMoling()));
            }
            if (mRows.get(group).getReture() != 0) {
                out.add("退货  " + Decima2KeeplUtil.stringToDecimal("" + mRows.get(group).getReture()));
            }
            return out;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Group and child rows use the platform's built-in list layouts, whose single text
                // view is android.R.id.text1.
                convertView = getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            }
            HandDutyListBean row = mRows.get(groupPosition);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(
                    row.getName() + "  " + Decima2KeeplUtil.stringToDecimal("" + row.getTotal()));
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(getChild(groupPosition, childPosition));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children are read-only lines of amounts, so none can be selected.
            return false;
        }
    }
}
