/*
 * Shows one shift's hand-over details and the consumption orders in its time span. onCreate takes
 * the shift from the "jbjl" extra, sets the span from midnight of that day to the hand-over time,
 * and starts loadOrders. loadOrders pages through the order history 100 rows at a time into
 * mOrders. Once a short page arrives, showOrders builds the expandable list, and loadTotals asks
 * for the span's totals using the same time parameters. A failed request only shows a toast.
 */
package com.calvalio.android.yunpu.statistics.handover;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderReportBean;
import com.calvalio.android.yunpu.statistics.order.bean.QueryOrderBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交班详情：一次交班（"jbjl"，没有时为今天到现在）的交班人、营业额，以及这一班里的消费单和合计。
 * 订单按单号分组，展开看商品行；合计由服务器按同样的时间段统计。
 */
public class HandOverReportDetail extends BaseActivity {
    /**
     * These views are bound by ButterKnife.bind in onCreate, and their names do not match their
     * use. tvPayConfirmOrder shows the end time and tvPayConfirmReceivable the shift turnover.
     * etPayConfirmDiscountMoney and etPayConfirmDiscount show the span's monetary and discount
     * totals. emGoods shows the order count.
     */
    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_pay_confirm_title)
    RelativeLayout rlPayConfirmTitle;
    @BindView(R.id.listview)
    ExpandableListView listview;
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
    @BindView(R.id.l_shoukuan)
    LinearLayout lShoukuan;
    @BindView(R.id.img_g)
    TextView imgG;

    /**
     * Both times are set once in onCreate and sent by every request as CO_StartUpdateTime and
     * CO_EndUpdateTime.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * The next history page to request. loadOrders advances it after each full page.
     */
    private int mPageIndex = 1;
    /**
     * Holds the rows of every page fetched so far, in arrival order. showOrders receives the whole
     * list only after the last page.
     */
    private final List<GoodsOrderReportBean.DataBean.DataListBean> mOrders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_over_report_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        tvTitle.setText("交班详情");
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Focus is removed so that these three EditTexts act as displays.
        tvPayConfirmOrder.setFocusable(false);
        etPayConfirmDiscountMoney.setFocusable(false);
        etPayConfirmDiscount.setFocusable(false);
        HandOverReportBean.DataBean.DataListBean shift = (HandOverReportBean.DataBean.DataListBean) getIntent().getSerializableExtra("jbjl");
        // The shift runs from the start of its day to the hand-over time.
        mEndTime = shift != null && shift.getSA_ShiftDateTime() != null ? shift.getSA_ShiftDateTime() : DateTimeUtil.getReallyTimeNow();
        // Keeps at most the first ten characters as the day and appends midnight. A value shorter
        // than ten characters is used whole, so substring cannot throw.
        mStartTime = mEndTime.substring(0, Math.min(10, mEndTime.length())) + " 00:00:00";
        tvPayConfirmOrder.setText(mEndTime);
        // The person and turnover come only from a passed shift. Without one, those fields keep
        // whatever the layout gives them.
        if (shift != null) {
            tvPayConfirmEmployee.setText(shift.getSA_ShiftPerson());
            tvPayConfirmReceivable.setText(Decima2KeeplUtil.stringToDecimal(shift.getSA_IssuedBusiness() + ""));
        }
        loadOrders();
    }

    /**
     * Builds the base query for the shift's span. loadTotals sends it unchanged, while loadOrders
     * overrides PageIndex. PageSize 100 must match the full-page test in loadOrders.
     */
    private RequestParams shiftParams() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 100);
        params.put("CO_StartUpdateTime", mStartTime);
        params.put("CO_EndUpdateTime", mEndTime);
        return params;
    }

    private void loadOrders() {
        RequestParams params = shiftParams();
        // This put replaces the PageIndex of 1 set by shiftParams with the current page.
        params.put("PageIndex", mPageIndex);
        HttpHelper.post(this, HttpAPI.API().History, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GoodsOrderReportBean bean = CommonFun.JsonToObj(responseString, GoodsOrderReportBean.class);
                List<GoodsOrderReportBean.DataBean.DataListBean> page = bean.getData().getDataList();
                mOrders.addAll(page);
                // A full page of 100 rows may have more behind it, so the next page is requested
                // recursively. For example, 250 orders take pages 1, 2 and 3 with 100, 100 and 50
                // rows. Exactly 200 orders end on a third, empty page.
                if (page.size() >= 100) {
                    mPageIndex++;
                    loadOrders();
                    return;
                }
                // Only the final page reaches this point, so the list and totals are built once,
                // with every order.
                showOrders(mOrders);
                loadTotals();
            }

            @Override
            public void onFailure(String msg) {
                // On failure neither showOrders nor loadTotals runs, so rows from earlier pages
                // are not displayed.
                CustomToast.makeText(HandOverReportDetail.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadTotals() {
        // A fresh shiftParams asks for the same span as the order list, with PageIndex 1.
        HttpHelper.post(this, HttpAPI.API().QUERY_ORDER, shiftParams(), new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                QueryOrderBean bean = CommonFun.JsonToObj(responseString, QueryOrderBean.class);
                etPayConfirmDiscountMoney.setText(Decima2KeeplUtil.stringToDecimal(bean.getData().getMonetary() + ""));
                etPayConfirmDiscount.setText(Decima2KeeplUtil.stringToDecimal(bean.getData().getDiscountMoney() + ""));
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(HandOverReportDetail.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds parallel lists for SimpleExpandableListAdapter: groups.get(i) is order i and
     * children.get(i) is its goods lines. Each order therefore adds exactly one entry to both
     * lists, even when it has no goods.
     */
    private void showOrders(List<GoodsOrderReportBean.DataBean.DataListBean> orders) {
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        for (GoodsOrderReportBean.DataBean.DataListBean order : orders) {
            Map<String, String> g = new HashMap<>();
            // The group text is the order code, then "  ￥" and the formatted CO_TotalPrice.
            g.put("name", order.getCO_OrderCode() + "  ￥" + Decima2KeeplUtil.stringToDecimal(order.getCO_TotalPrice() + ""));
            groups.add(g);
            List<Map<String, String>> lines = new ArrayList<>();
            if (order.getViewGoodsDetail() != null) {
                for (GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean d : order.getViewGoodsDetail()) {
                    Map<String, String> c = new HashMap<>();
                    // The child text is the goods name, then "x" and the quantity formatted by
                    // convertDoubleToString.
                    c.put("name", d.getPM_Name() + " x" + Decima2KeeplUtil.convertDoubleToString(d.getPM_Number()));
                    lines.add(c);
                }
            }
            children.add(lines);
        }
        // This counts orders, not goods lines.
        emGoods.setText(orders.size() + "单");
        // Both levels bind the single "name" key to android.R.id.text1 of the stock one-line item
        // layouts.
        String[] from = {"name"};
        int[] to = {android.R.id.text1};
        listview.setAdapter(new SimpleExpandableListAdapter(this, groups, android.R.layout.simple_expandable_list_item_1, from, to,
                children, android.R.layout.simple_list_item_1, from, to));
    }
}
