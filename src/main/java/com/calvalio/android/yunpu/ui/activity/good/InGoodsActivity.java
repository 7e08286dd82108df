/*
 * Shows the goods of a stock-in order, lets the user change them and posts the order to
 * StockIn/SubmitStockIn. The list comes from the picker or from a single code lookup. Every change
 * (search, plus and minus, swipe delete, GoodsEditDialog results through ChangeHandler) ends in
 * refresh(), which redraws the rows and recomputes the footer. lineTotal is where a line's money
 * is worked out for both the footer and the request, so the two match. applyEdit is shared with
 * GoodsWarehousingActivity, which edits rows the same way.
 */
package com.calvalio.android.yunpu.ui.activity.good;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.activity.GoodsLookup;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.good.adapter.InGoodsAdapter;
import com.calvalio.android.yunpu.ui.view.BaseListView;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.DoubleMathUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品入库：列出要入库的商品（可按编码/名称查找加入），改进价、数量、生产日期和保质期后提交一张入库单。
 * Extras: "mHaveChoosedGoodList" the goods to stock in, "GOOD_CODE" a goods code to look up when
 * the list is empty, "type" the adapter type ("SPRK").
 */
public class InGoodsActivity extends BaseActivity implements InGoodsAdapter.ItemViewClick {

    @BindView(R.id.tv_goods_comsume_back)
    TextView tvGoodsComsumeBack;
    @BindView(R.id.et_goods_consume_search)
    EditText etGoodsConsumeSearch;
    @BindView(R.id.black_b)
    RelativeLayout blackB;
    @BindView(R.id.lv_goods_consume_goods)
    BaseListView lvGoodsConsumeGoods;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.tv_goods_consume_num)
    TextView mTvHaveChossed;
    @BindView(R.id.tv_goods_consume_aa)
    TextView tvGoodsConsumeAa;
    @BindView(R.id.tv_goods_consume_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.btn_goods_consume_submit)
    Button btnGoodsConsumeSubmit;
    @BindView(R.id.rl_cart)
    LinearLayout rlCart;
    @BindView(R.id.btn_tjsp)
    Button btn_tjsp;

    /**
     * The list the adapter shows and submit() sends; it comes from the extra, or is a new empty
     * list when none is given.
     */
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mGoodsList;
    private InGoodsAdapter mAdapter;
    /**
     * A plain Handler created in onCreate on the UI thread, so dialog results are handled on that
     * thread.
     */
    private ChangeHandler mChangeHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_goods);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Binding must come before any @BindView field below is used.
        ButterKnife.bind(this);
        mChangeHandler = new ChangeHandler();

        // A missing extra gives null, which is replaced by an empty list, so the rest of the code
        // never sees null.
        mGoodsList = (List<GoodsCheckResponseByType.DataBean.DataListBean>) getIntent().getSerializableExtra("mHaveChoosedGoodList");
        if (mGoodsList == null) {
            mGoodsList = new ArrayList<>();
        }
        // A goods just added has no count yet; it goes in as one unit.
        for (GoodsCheckResponseByType.DataBean.DataListBean goods : mGoodsList) {
            if (goods.getNum() <= 0) {
                goods.setNum(1);
            }
        }
        // The adapter type comes from the caller; GoodsWarehousingActivity sends "SPRK".
        mAdapter = new InGoodsAdapter(this, mGoodsList, this, getIntent().getStringExtra("type"));
        lvGoodsConsumeGoods.setAdapter(mAdapter);
        String code = getIntent().getStringExtra("GOOD_CODE");
        // The code lookup runs only for an empty list, i.e. when the screen is opened with a code
        // and no goods.
        if (mGoodsList.isEmpty() && !TextUtils.isEmpty(code)) {
            searchGoods(code);
        }
        // Called here too, so the footer shows the totals of the goods passed in before any
        // change.
        updateTotal();
        setListener();
    }

    private void setListener() {
        tvGoodsComsumeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etGoodsConsumeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Done, or a hardware Enter starts the lookup; only the key-down event
                // counts, so one Enter press searches once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    searchGoods(etGoodsConsumeSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        btn_tjsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gets the current list back and opens this screen again with it.
                Intent intent = new Intent(InGoodsActivity.this, GoodsWarehousingActivity.class);
                // The whole list goes over, counts included; the picker keeps the goods with a
                // count above 0 and sends them to a new InGoodsActivity.
                intent.putExtra("mHaveChoosedGoodList", (Serializable) mGoodsList);
                startActivity(intent);
                // This screen closes because the picker starts a fresh one with the new list.
                finish();
            }
        });
        btnGoodsConsumeSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Looks the text up as a code, name or short code. One match goes straight into the list;
     * several are offered to choose from.
     */
    private void searchGoods(String text) {
        // Empty text only shows a hint and makes no request.
        if (TextUtils.isEmpty(text)) {
            CustomToast.makeText(this, "请输入商品编码或名称", Toast.LENGTH_SHORT).show();
            return;
        }
        GoodsLookup.find(this, text, 20, "查询中...", new GoodsLookup.OnGoods() {
            @Override
            public void onGoods(final List<GoodsCheckResponseByType.DataBean.DataListBean> found) {
                // No match shows a message, one match is added at once, and several open a list
                // labelled with name and code.
                if (found.isEmpty()) {
                    CustomToast.makeText(InGoodsActivity.this, "没有找到该商品", Toast.LENGTH_SHORT).show();
                } else if (found.size() == 1) {
                    addGoods(found.get(0));
                } else {
                    String[] names = new String[found.size()];
                    for (int i = 0; i < found.size(); i++) {
                        names[i] = found.get(i).getPM_Name() + "  " + found.get(i).getPM_Code();
                    }
                    new AlertDialog.Builder(InGoodsActivity.this).setTitle("选择商品")
                            .setItems(names, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // found is final, so this later click still sees the same
                                    // results.
                                    addGoods(found.get(which));
                                }
                            }).show();
                }
            }
        });
    }

    /** A goods already in the list gets one more unit; a new one goes in with one unit. */
    private void addGoods(GoodsCheckResponseByType.DataBean.DataListBean goods) {
        for (GoodsCheckResponseByType.DataBean.DataListBean had : mGoodsList) {
            // Matched by GID: searching the same goods twice gives one line with count 2.
            if (TextUtils.equals(had.getGID(), goods.getGID())) {
                had.setNum(had.getNum() + 1);
                refresh();
                return;
            }
        }
        // The lookup's own object is added, with a count of 1.
        goods.setNum(1);
        mGoodsList.add(goods);
        // The search box is cleared only when a new line is added; adding to an existing line
        // keeps the text.
        etGoodsConsumeSearch.setText("");
        refresh();
    }

    private void refresh() {
        mAdapter.notifyDataSetChanged();
        updateTotal();
    }

    /** Shows the number of units and the purchase total of the list. */
    private void updateTotal() {
        double num = 0;
        // Counts are summed as plain doubles and money with Decima2KeeplUtil.add, line by line.
        // E.g. 4 units at 2.5 and 1 unit at 3 give 5 units and a total of 13.
        double money = 0;
        for (GoodsCheckResponseByType.DataBean.DataListBean goods : mGoodsList) {
            num += goods.getNum();
            money = Decima2KeeplUtil.add(money, lineTotal(goods));
        }
        mTvHaveChossed.setText(Decima2KeeplUtil.convertDoubleToString(num));
        mTvTotalMoney.setText(Decima2KeeplUtil.stringToDecimal("" + money));
    }

    /** A line's purchase total to the cent, as its row shows it. */
    private static double lineTotal(GoodsCheckResponseByType.DataBean.DataListBean goods) {
        // Rounding each line, not the grand total, keeps the footer equal to the sum of the row
        // totals.
        return Double.parseDouble(Decima2KeeplUtil.stringToDecimal("" + goods.getPM_PurchasePrice() * goods.getNum()));
    }

    /**
     * Sends one stock-in order (SI_InType 1, 采购进货) with a line per goods (GoodsDetailList): purchase price, count
     * (SID_Amount), line total, production date and shelf life.
     */
    private void submit() {
        // An empty list is stopped before any request.
        if (mGoodsList.isEmpty()) {
            CustomToast.makeText(this, "请添加入库商品", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        double total = 0;
        for (int i = 0; i < mGoodsList.size(); i++) {
            GoodsCheckResponseByType.DataBean.DataListBean goods = mGoodsList.get(i);
            // A line with count 0, which minus can leave, stops the whole submit with a message
            // naming the goods, and the params built so far are dropped.
            if (goods.getNum() <= 0) {
                CustomToast.makeText(this, goods.getPM_Name() + "的入库数量须大于0", Toast.LENGTH_SHORT).show();
                return;
            }
            // The same lineTotal as the footer, so SID_TotalPrice and SI_TotalPrice agree with
            // what the screen shows.
            double line = lineTotal(goods);
            total = Decima2KeeplUtil.add(total, line);
            String p = "GoodsDetailList[" + i + "]";
            params.put(p + "[PM_GID]", goods.getGID());
            params.put(p + "[PM_Name]", goods.getPM_Name());
            params.put(p + "[PM_Code]", goods.getPM_Code());
            params.put(p + "[PM_Modle]", goods.getPM_Modle() == null ? "" : goods.getPM_Modle());
            params.put(p + "[PM_BigImg]", goods.getPM_BigImg() == null ? "" : goods.getPM_BigImg());
            // PM_UnitPrice carries the purchase price, not the sale price.
            params.put(p + "[PM_UnitPrice]", goods.getPM_PurchasePrice());
            params.put(p + "[SID_Amount]", goods.getNum());
            params.put(p + "[SID_TotalPrice]", line);
            // Missing dates and shelf lives go as empty strings.
            params.put(p + "[SPD_ProduceDate]", goods.getSPD_ProduceDate() == null ? "" : goods.getSPD_ProduceDate());
            params.put(p + "[PM_ShelfLife]", goods.getPM_ShelfLife() == null ? "" : goods.getPM_ShelfLife());
        }
        // The tracking number is "RK" followed by the current time in milliseconds.
        params.put("SI_TrackingNo", "RK" + System.currentTimeMillis());
        params.put("SI_TotalPrice", total);
        params.put("SI_InType", 1);//采购进货
        // The creator is the account saved under "login", or empty when there is none.
        params.put("SI_Creator", getSharedPreferences("login", MODE_PRIVATE).getString("account", ""));
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The screen closes only after the user confirms success, so on failure the list
                // stays and can be sent again.
                SweetAlertDialog dialog = new SweetAlertDialog(InGoodsActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText("入库成功！").setConfirmText("确认").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        finish();
                    }
                }).show();
            }

            @Override
            public void onFailure(String msg) {
                // The failure message from CallBack is shown as it is, and the screen stays open.
                CustomToast.makeText(InGoodsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "提交中...", false);
        HttpHelper.post(this, "StockIn/SubmitStockIn", params, callBack);
    }

    /** Plus and minus on a row; the count does not go below 0. */
    @Override
    public void click(View view) {
        int pos = (int) view.getTag();
        GoodsCheckResponseByType.DataBean.DataListBean goods = mGoodsList.get(pos);
        if (view.getId() == R.id.iv_add) {
            goods.setNum(goods.getNum() + 1);
        } else if (view.getId() == R.id.iv_reduce && goods.getNum() > 0) {
            // A line left at 0 stays in the list and makes submit() refuse the order.
            goods.setNum(goods.getNum() - 1);
        }
        refresh();
    }

    @Override
    public void editClick(View view) {
        int pos = (int) view.getTag();
        // The row's position goes with the dialog and comes back in the result bundle as "pos".
        new GoodsEditDialog(mGoodsList.get(pos), pos, this, mChangeHandler).show();
    }

    @Override
    public void deleteClick(View view) {
        // The cast selects remove by index rather than remove(Object).
        mGoodsList.remove((int) view.getTag());
        refresh();
    }

    /** Takes GoodsEditDialog's result (what = 1) into the row at "pos". */
    public class ChangeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // applyEdit reads the position from the bundle itself, so this handler passes only
                // the data on.
                applyEdit(mGoodsList, msg.getData());
                refresh();
            }
        }
    }

    /**
     * Writes a GoodsEditDialog result into list.get(pos): purchase price, count (to the two places
     * the row shows, so the row, the footer and what is sent agree), production date and shelf
     * life. Text that is not a number leaves that value as it was.
     */
    static void applyEdit(List<GoodsCheckResponseByType.DataBean.DataListBean> list, Bundle data) {
        // pos is the row the dialog was opened for.
        GoodsCheckResponseByType.DataBean.DataListBean goods = list.get(data.getInt("pos"));
        // Each parse has its own try, so e.g. et_dj "abc" keeps the old price while a valid et_sl
        // still sets the count.
        try {
            goods.setPM_PurchasePrice(Double.parseDouble(data.getString("et_dj")));
        } catch (NumberFormatException ignored) {
        }
        try {
            goods.setNum(DoubleMathUtil.round(Double.parseDouble(data.getString("et_sl")), 2));
        } catch (NumberFormatException ignored) {
        }
        // Date and shelf life are stored as given; a missing key gives null, which submit() sends
        // as an empty string.
        goods.setSPD_ProduceDate(data.getString("tv_scrq"));
        goods.setPM_ShelfLife(data.getString("et_bzq"));
    }
}
