/*
 * Picks goods and counts for a stock-in order before handing them to InGoodsActivity. Every search
 * goes through GoodsLookup and fills mGoodList, the rows the adapter shows. mChosen holds the
 * goods with a count above 0, and getGoods swaps in the chosen object for a GID already there, so
 * counts and edits carry across searches. Plus, minus, swipe delete and GoodsEditDialog results
 * all end in choose(), which adds or drops the goods and updates the total. The stock button sends
 * mChosen's values and closes this screen.
 */
package com.calvalio.android.yunpu.ui.activity.good;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.activity.GoodsLookup;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.good.adapter.InGoodsAdapter;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.listener.TextChanges;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品入库选商品：按编码/名称查商品，设好数量（或在编辑框里改进价、日期）后，把选中的商品交给
 * InGoodsActivity 入库。Extra "mHaveChoosedGoodList": goods chosen before, kept with their counts.
 */
public class GoodsWarehousingActivity extends BaseActivity implements InGoodsAdapter.ItemViewClick {

    private EditText mEtSearch;
    private ListView mListView;
    private TextView mTvTotal;
    /**
     * Rows of the latest search only; cleared on each new result.
     */
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mGoodList = new ArrayList<>();
    /** Chosen goods by GID, in the order they were chosen; they survive a new search. */
    private Map<String, GoodsCheckResponseByType.DataBean.DataListBean> mChosen = new LinkedHashMap<>();
    private InGoodsAdapter mAdapter;
    private GoodsHandler mGoodsHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_warehousing);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mGoodsHandler = new GoodsHandler();
        mEtSearch = (EditText) findViewById(R.id.et_stock_taking_search);
        mListView = (ListView) findViewById(R.id.lv_goods_warehousing_goods);
        mTvTotal = (TextView) findViewById(R.id.tv_goods_warehousing_total);
        ((TextView) findViewById(R.id.tv_title)).setText("商品入库");

        List<GoodsCheckResponseByType.DataBean.DataListBean> had =
                (List<GoodsCheckResponseByType.DataBean.DataListBean>) getIntent().getSerializableExtra("mHaveChoosedGoodList");
        if (had != null) {
            for (GoodsCheckResponseByType.DataBean.DataListBean goods : had) {
                // Goods passed in without a count are dropped, so only goods with a quantity start
                // out chosen.
                if (goods.getNum() > 0) {
                    mChosen.put(goods.getGID(), goods);
                }
            }
        }
        mAdapter = new InGoodsAdapter(this, mGoodList, this, "SPRK");
        mListView.setAdapter(mAdapter);
        setListener();
        // The first lookup uses empty text.
        getGoods("");
    }

    private void setListener() {
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtSearch.addTextChangedListener(new TextChanges() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each change to the text starts a new lookup.
                getGoods(s.toString().trim());
            }
        });
        findViewById(R.id.btn_goods_warehousing_stock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order needs at least one goods with a count.
                if (mChosen.isEmpty()) {
                    CustomToast.makeText(GoodsWarehousingActivity.this, "请选择入库商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(GoodsWarehousingActivity.this, InGoodsActivity.class);
                // The map's values are copied into an ArrayList to be sent, in mChosen's insertion
                // order.
                intent.putExtra("mHaveChoosedGoodList", (Serializable) new ArrayList<>(mChosen.values()));
                intent.putExtra("type", "SPRK");
                startActivity(intent);
                // Closing the picker keeps it off the back stack behind the stock-in screen.
                finish();
            }
        });
    }

    /** Lists the goods matching the text; a chosen goods shows with its count. */
    private void getGoods(String text) {
        GoodsLookup.find(this, text, 100, null, new GoodsLookup.OnGoods() {
            @Override
            public void onGoods(List<GoodsCheckResponseByType.DataBean.DataListBean> found) {
                mGoodList.clear();
                for (GoodsCheckResponseByType.DataBean.DataListBean goods : found) {
                    GoodsCheckResponseByType.DataBean.DataListBean chosen = mChosen.get(goods.getGID());
                    // Using the chosen object shows its count on the row; the row and mChosen then
                    // share one object, so later changes reach both.
                    mGoodList.add(chosen != null ? chosen : goods);
                }
                refresh();
            }
        });
    }

    /** A row with a count is chosen, one without is not. */
    private void choose(GoodsCheckResponseByType.DataBean.DataListBean goods) {
        if (goods.getNum() > 0) {
            // Keyed by GID, so choosing the same goods again replaces it instead of adding a
            // second entry.
            mChosen.put(goods.getGID(), goods);
        } else {
            mChosen.remove(goods.getGID());
        }
        refresh();
    }

    private void refresh() {
        mAdapter.notifyDataSetChanged();
        double num = 0;
        // The total counts all chosen goods, including those the current search hides.
        for (GoodsCheckResponseByType.DataBean.DataListBean goods : mChosen.values()) {
            num += goods.getNum();
        }
        mTvTotal.setText("已选 " + Decima2KeeplUtil.convertDoubleToString(num));
    }

    @Override
    public void click(View view) {
        // The tag is the row's position in mGoodList.
        GoodsCheckResponseByType.DataBean.DataListBean goods = mGoodList.get((int) view.getTag());
        if (view.getId() == R.id.iv_add) {
            goods.setNum(goods.getNum() + 1);
        } else if (view.getId() == R.id.iv_reduce && goods.getNum() > 0) {
            goods.setNum(goods.getNum() - 1);
        }
        choose(goods);
    }

    @Override
    public void editClick(View view) {
        int pos = (int) view.getTag();
        // The dialog reports back through mGoodsHandler with the row's position.
        new GoodsEditDialog(true, mGoodList.get(pos), pos, this, mGoodsHandler).show();
    }

    /** The swipe delete takes the goods out of the chosen ones. */
    @Override
    public void deleteClick(View view) {
        GoodsCheckResponseByType.DataBean.DataListBean goods = mGoodList.get((int) view.getTag());
        // Setting the count to 0 makes choose() remove the goods; the row stays in the search list
        // with no count.
        goods.setNum(0);
        choose(goods);
    }

    /** Takes GoodsEditDialog's result (what = 1) into the row at "pos" and chooses it. */
    public class GoodsHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // applyEdit writes the values into the row object; choose() then decides by the
                // new count, so an edit down to 0 takes the goods out.
                InGoodsActivity.applyEdit(mGoodList, msg.getData());
                choose(mGoodList.get(msg.getData().getInt("pos")));
            }
        }
    }
}
