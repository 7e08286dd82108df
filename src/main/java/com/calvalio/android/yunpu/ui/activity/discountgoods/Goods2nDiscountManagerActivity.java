/*
 * Lists the "second item N off / N yuan" discount activities and opens the screens for adding a
 * new one or viewing one. onCreate binds the views, loads the list with getData and then wires the
 * listeners. When the reply arrives, getData parses it into mRechargeListBean and builds a new
 * adapter from that same list. The item click handler reads the same list, so a row's position
 * picks the record sent to GoodsDiscountDetailActivity. Pull-to-refresh and each onRestart call
 * getData again, so the list is reloaded after returning from any screen this one started.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

//第二件N折/元
public class Goods2nDiscountManagerActivity extends BaseActivity {

    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.lv_discount_activity)
    ListView mListView;
    @BindView(R.id.refresh_discount_manager)
    WaveSwipeRefreshLayout mRefresh;
    @BindView(R.id.fab)
    ImageView mFab;
    /**
     * Holds the parsed reply of the latest successful getData and stays null until then. The item
     * click listener indexes into it, which keeps rows in step with the adapter built from the
     * same list.
     */
    private GoodsDiscountManagerBean mRechargeListBean;
    @BindView(R.id.tv_no)
    TextView tv_no;
    private GoodsDiscountManagerAdapter mAdapter;
    @BindView(R.id.tv_tt)
    TextView tv_tt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_discount_manager);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Binding must come after setContentView so the views exist, and before getData and
        // setListener, which both use the bound fields.
        ButterKnife.bind(this);
        getData();
        setListener();
    }

    /**
     * Requests page 1 with up to 20 records, discount unit "1" and an empty name filter. Each
     * success builds a new adapter instead of appending, so repeated calls from refresh or
     * onRestart never duplicate rows.
     */
    private void getData() {
        tv_tt.setText("第二件N折/元");
        RequestParams params = new RequestParams();
        params.put("PageIndex", "1");
        params.put("PageSize", "20");
        params.put("DisCountUnit", "1");
        params.put("ActivitiesName", "");
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GETLIMITACTIVITIESLIST, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                mRechargeListBean = CommonFun.JsonToObj(responseString, GoodsDiscountManagerBean.class);
                mAdapter = new GoodsDiscountManagerAdapter(Goods2nDiscountManagerActivity.this, mRechargeListBean.getData().getDataList());
                mListView.setAdapter(mAdapter);
                // Stops the pull-to-refresh animation. The failure branch does the same, so the
                // spinner is stopped whichever way the request ends.
                mRefresh.setRefreshing(false);

                // An empty list hides the list container and shows the tv_no placeholder. A later
                // non-empty reply swaps them back.
                if (mRechargeListBean.getData().getDataList().size() == 0) {
                    mRefresh.setVisibility(View.GONE);
                    tv_no.setVisibility(View.VISIBLE);
                } else {
                    mRefresh.setVisibility(View.VISIBLE);
                    tv_no.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Shows the error message and leaves the previous list and adapter as they were.
                CustomToast.makeText(Goods2nDiscountManagerActivity.this, msg, 0).show();
                mRefresh.setRefreshing(false);
            }
        });
    }

    private void setListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes "s" = "1", the same flag the detail screen receives, where "1" selects
                // the "第二件N折/元" title.
                Intent is = new Intent(Goods2nDiscountManagerActivity.this, AddGoodsDiscountActivity.class);
                is.putExtra("s", "1");
                startActivity(is);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Goods2nDiscountManagerActivity.this, GoodsDiscountDetailActivity.class);
                // The record is read back with getSerializableExtra in
                // GoodsDiscountDetailActivity, so it travels as a Serializable extra under the key
                // "Recharge".
                intent.putExtra("Recharge", mRechargeListBean.getData().getDataList().get(position));
                intent.putExtra("s", "1");
                startActivity(intent);
            }
        });

        /**
         * 下拉刷新
         */
        mRefresh.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoad() {

            }

            // Only refreshing is enabled, so just the first page of 20 is ever loaded and onLoad
            // is left empty.
            @Override
            public boolean canLoadMore() {
                return false;
            }

            @Override
            public boolean canRefresh() {
                return true;
            }
        });

    }

    /**
     * Reloads whenever the user returns here, for example after a delete in the detail screen,
     * which finishes itself when the delete succeeds.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }

}
