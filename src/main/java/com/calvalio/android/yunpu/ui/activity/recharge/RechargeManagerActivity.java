/*
 * Shows the recharge packages of one RP_Type in a list and lets the user open, quick-edit or add
 * them. getData asks "RechargePackage/GetList" for every package of getPackageType() at once, and
 * its onRows callback swaps the rows into mList. The adapter and the click handlers all read that
 * one list, so a row position is also an index into mList. A pull to refresh or a return to this
 * screen (onRestart) reloads the list. The protected hooks let a subclass change the type, the
 * title and the screens that are opened without touching the loading code.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.RechargeBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.PageRows;
import com.calvalio.android.yunpu.ui.adapter.RechagreManagerAdapter;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值优惠：列出充值优惠（RechargePackage，RP_Type 1），点一条进入编辑，长按快速编辑，"+" 新增。
 * 回到这里时重新加载。
 */
public class RechargeManagerActivity extends BaseActivity {
    private ListView mListView;
    private WaveSwipeRefreshLayout mRefresh;
    private TextView mTvNo;
    /**
     * The same list object is handed to the adapter. It is only refilled in place, never replaced,
     * so the adapter and the click positions stay in step with it.
     */
    private List<RechargeBean> mList = new ArrayList<>();
    private RechagreManagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_manager);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mListView = (ListView) findViewById(R.id.lv_discount_activity);
        mRefresh = (WaveSwipeRefreshLayout) findViewById(R.id.refresh_discount_manager);
        mTvNo = (TextView) findViewById(R.id.tv_no);
        ((TextView) findViewById(R.id.tv_tt)).setText(getTitleText());
        // The adapter is built before setListener and getData, so the first rows that arrive
        // already have a view to draw into.
        mAdapter = new RechagreManagerAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        setListener();
        // The first load. Until its rows arrive the list is empty and no item can be clicked.
        getData();
    }

    /** RP_Type of the packages listed here. */
    protected int getPackageType() {
        return 1;
    }

    /**
     * Shown in tv_tt during onCreate. A subclass changes it by overriding this method.
     */
    protected String getTitleText() {
        return "充值优惠";
    }

    /**
     * The screen the "+" button opens. It is started with no extras, so it opens as a blank form.
     */
    protected Class<?> getAddScreen() {
        return AddRechargeActivity.class;
    }

    /** The screen a tapped package opens in, with the package as extra "Recharge". */
    protected Intent getItemIntent(RechargeBean bean) {
        Intent intent = new Intent(this, YSLEditReChargeActivity.class);
        intent.putExtra("Recharge", bean);
        return intent;
    }

    /** The quick edit a long press opens, or null when there is none. */
    protected Intent getLongItemIntent(RechargeBean bean) {
        Intent intent = new Intent(this, EditRechargeActivity.class);
        intent.putExtra("Recharge", bean);
        return intent;
    }

    private void setListener() {
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RechargeManagerActivity.this, getAddScreen()));
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList directly, because the adapter draws that same list in the
                // same order.
                startActivity(getItemIntent(mList.get(position)));
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A null intent from a subclass means this row has no quick edit.
                Intent intent = getLongItemIntent(mList.get(position));
                if (intent != null) {
                    startActivity(intent);
                }
                // Returning false when nothing was opened leaves the long press unconsumed.
                return intent != null;
            }
        });
        // A pull to refresh runs the same full reload that onCreate and onRestart use.
        mRefresh.setOnRefreshListener(PageRows.refreshOnly(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }));
    }

    private void getData() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        // Page 1 with a page size of 99999 fetches the whole set in one request, so the screen has
        // no paging.
        params.put("PageSize", 99999);
        params.put("RP_Type", getPackageType());
        params.put("RP_Name", "");
        PageRows.load(this, "RechargePackage/GetList", params, new TypeToken<List<RechargeBean>>() {
        }.getType(), mRefresh, new PageRows.OnRows<RechargeBean>() {
            @Override
            public void onRows(List<RechargeBean> rows) {
                // The rows replace the old contents rather than being appended, so a reload never
                // duplicates packages.
                mList.clear();
                mList.addAll(rows);
                mAdapter.notifyDataSetChanged();
                // The empty-state text and the refresh layout swap visibility. With 0 rows tv_no
                // shows and mRefresh is hidden; with 3 rows it is the other way round.
                mTvNo.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                mRefresh.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This runs when the screen comes back into view after being stopped, for example after an
        // add or edit screen closes, so whatever was saved there shows up.
        getData();
    }
}
