/*
 * Fills mGoods with all goods and mCounted with one null per item; the two lists stay
 * index-aligned with the ListView rows. Tapping a row opens SetStockNumDialog with its position.
 * The dialog's Message reaches StockTakingHandler on the main thread, which calls setCounted and
 * redraws. save walks both lists, turns each counted row into Details[n] parameters, sums the loss
 * and gain, and posts the check. Success closes the screen.
 */
package com.calvalio.android.yunpu.goods.manager.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.consume.activity.SetStockNumDialog;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.adapter.ListRowAdapter;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stock taking: lists the goods with their book stock; tapping a row asks for the counted number
 * (SetStockNumDialog, answered through StockTakingHandler). Saving records the check: one detail
 * per counted row, with the loss and gain valued at the purchase price.
 */
public class StockTakingActivity extends BaseActivity {

    private ListView mListView;
    /**
     * Each item's PM_Repertory is the book stock that counts are compared against. The list is
     * replaced whenever goods load.
     */
    private final List<GoodsCheckResponseByType.DataBean.DataListBean> mGoods = new ArrayList<>();
    /** Counted number per row; null while a row is not counted. */
    private final List<Double> mCounted = new ArrayList<>();
    private RowAdapter mAdapter;
    /**
     * Passed to every SetStockNumDialog as the channel for its answer.
     */
    private final StockTakingHandler mHandler = new StockTakingHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_taking);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = (ListView) findViewById(R.id.lv_stock_taking);
        mAdapter = new RowAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog starts from the earlier count if the row was already counted, and
                // from the book stock otherwise.
                double count = mCounted.get(position) != null ? mCounted.get(position) : mGoods.get(position).getPM_Repertory();
                // The book stock is truncated for the dialog's int argument, so 12.7 passes as 12,
                // while count keeps its fraction.
                new SetStockNumDialog(position, (int) mGoods.get(position).getPM_Repertory(), count,
                        StockTakingActivity.this, mHandler).show();
            }
        });
        findViewById(R.id.tv_stock_taking_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        loadGoods();
    }

    private void loadGoods() {
        // Empty text asks for all goods with a page size of 999, so at most 999 items can be
        // counted.
        GoodsLookup.find(this, "", 999, "加载中...", new GoodsLookup.OnGoods() {
            @Override
            public void onGoods(List<GoodsCheckResponseByType.DataBean.DataListBean> goods) {
                mGoods.clear();
                mCounted.clear();
                mGoods.addAll(goods);
                for (int i = 0; i < mGoods.size(); i++) {
                    // One null per item keeps mCounted the same length as mGoods, since bind and
                    // save index both by position. A reload therefore discards every count.
                    mCounted.add(null);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /** Sets a row's counted number from the dialog's text; text that is no number is refused. */
    void setCounted(int position, String number) {
        // Drops a position that falls outside the current list.
        if (position < 0 || position >= mCounted.size()) {
            return;
        }
        try {
            // Double.parseDouble ignores surrounding whitespace and accepts text such as "7" or
            // "7.5". The text "null", which the handler produces when et_sum is missing, throws
            // here and shows the toast, leaving the row unchanged.
            mCounted.set(position, Double.parseDouble(number));
        } catch (NumberFormatException e) {
            CustomToast.makeText(this, "请输入正确的数量", Toast.LENGTH_SHORT).show();
            return;
        }
        mAdapter.notifyDataSetChanged();
    }

    private void save() {
        RequestParams params = new RequestParams();
        double loss = 0;
        double gain = 0;
        // n counts the details written, separately from i, so skipped rows leave no gap in the
        // Details indexes.
        int n = 0;
        for (int i = 0; i < mGoods.size(); i++) {
            if (mCounted.get(i) == null) {
                continue;
            }
            GoodsCheckResponseByType.DataBean.DataListBean goods = mGoods.get(i);
            // Example: book stock 10, counted 7 and purchase price 2.5 give diff -3 and money 7.5,
            // which is added to loss. Counted 12 gives diff 2 and money 5.0, which is added to
            // gain. A diff of 0 takes the gain branch but adds 0.
            double diff = mCounted.get(i) - goods.getPM_Repertory();
            double money = Math.abs(diff) * goods.getPM_PurchasePrice();
            if (diff < 0) {
                loss += money;
            } else {
                gain += money;
            }
            // Keys take the form Details[0][PM_GID], Details[0][PM_Name] and so on, with one index
            // per counted row.
            String p = "Details[" + n + "]";
            params.put(p + "[PM_GID]", goods.getGID());
            params.put(p + "[PM_Name]", goods.getPM_Name());
            params.put(p + "[PM_Modle]", goods.getPM_Modle() == null ? "" : goods.getPM_Modle());
            // RealityNumber carries the book stock and ActuallyNumber the counted number, both as
            // Java double text such as "10.0".
            params.put(p + "[SCD_RealityNumber]", goods.getPM_Repertory() + "");
            params.put(p + "[SCD_ActuallyNumber]", mCounted.get(i) + "");
            params.put(p + "[SCD_ReferencePrice]", goods.getPM_PurchasePrice() + "");
            // The ternary widens 0 to double, so the unused side is sent as "0.0"; when diff is 0,
            // both loss and gain are "0.0".
            params.put(p + "[SCD_LossMoney]", (diff < 0 ? money : 0) + "");
            params.put(p + "[SCD_GainMoney]", (diff > 0 ? money : 0) + "");
            // The total is the absolute difference valued at the purchase price, so it equals
            // whichever of loss or gain is non-zero.
            params.put(p + "[SCD_TotalMoney]", money + "");
            n++;
        }
        // Rows that were never tapped send nothing. When no row is counted, no request is made.
        if (n == 0) {
            CustomToast.makeText(this, "请先盘点商品数量", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("SC_LossTotalMoney", Decima2KeeplUtil.stringToDecimal(loss + ""));
        params.put("SC_GainTotalMoney", Decima2KeeplUtil.stringToDecimal(gain + ""));
        // The track number is "PD" followed by System.currentTimeMillis(), so two saves in the
        // same millisecond get the same number.
        params.put("SC_TrackNo", "PD" + System.currentTimeMillis());
        // This is an empty string when the login preferences hold no account.
        params.put("SC_Brokerage", getSharedPreferences("login", MODE_PRIVATE).getString("account", ""));
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(StockTakingActivity.this, "盘点成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(StockTakingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "提交中...", false);
        HttpHelper.post(this, "StockCheck/AddStockCheck", params, callBack);
    }

    /** Takes SetStockNumDialog's answer (what 1: "position" and "et_sum") to the screen's row. */
    public static class StockTakingHandler extends Handler {
        /**
         * The weak reference lets a finished activity be collected while messages are pending;
         * those messages are then dropped.
         */
        private final WeakReference<StockTakingActivity> mActivity;

        StockTakingHandler(StockTakingActivity activity) {
            // The handler is bound to the main looper, so setCounted and notifyDataSetChanged run
            // on the UI thread whichever thread sends the message.
            super(Looper.getMainLooper());
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            StockTakingActivity activity = mActivity.get();
            if (msg.what == 1 && activity != null) {
                // Messages with any what other than 1 are ignored.
                activity.setCounted(msg.getData().getInt("position"), String.valueOf(msg.getData().getSerializable("et_sum")));
            }
        }
    }

    /**
     * Row views come from item_stock_taking, and the item list handed to ListRowAdapter is the
     * mGoods reference. bind reads mCounted at the same position.
     */
    private class RowAdapter extends ListRowAdapter<GoodsCheckResponseByType.DataBean.DataListBean> {
        RowAdapter() {
            super(StockTakingActivity.this, mGoods, R.layout.item_stock_taking);
        }

        @Override
        protected void bind(View row, GoodsCheckResponseByType.DataBean.DataListBean goods, int position) {
            ((TextView) row.findViewById(R.id.tv_name)).setText(goods.getPM_Name());
            ((TextView) row.findViewById(R.id.tv_stock)).setText("库存：" + Decima2KeeplUtil.stringToDecimal(goods.getPM_Repertory() + ""));
            // A null count means the row is not yet counted; a counted number is formatted through
            // stringToDecimal like the book stock.
            Double counted = mCounted.get(position);
            ((TextView) row.findViewById(R.id.tv_count)).setText(counted == null ? "未盘点"
                    : "盘点：" + Decima2KeeplUtil.stringToDecimal(counted + ""));
        }
    }
}
