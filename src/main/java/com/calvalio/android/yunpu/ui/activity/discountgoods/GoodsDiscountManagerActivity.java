/*
 * Shows the limited-time special activities. It posts a list request, parses the JSON reply into
 * GoodsDiscountManagerBean and binds the activity list to a ListView through
 * GoodsDiscountManagerAdapter. The same getData call runs on create, on pull-to-refresh and on
 * every restart, so the list is reloaded whenever the user comes back to this screen. The add
 * button opens AddGoodsDiscountActivity, and a tapped row sends that row's activity to
 * GoodsDiscountDetailActivity.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.io.Serializable;

/**
 * 限时特价
 */
public class GoodsDiscountManagerActivity extends BaseActivity {

    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.lv_discount_activity)
    ListView mListView;
    @BindView(R.id.refresh_discount_manager)
    WaveSwipeRefreshLayout mRefresh;
    @BindView(R.id.fab)
    ImageView mFab;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_tt)
    TextView tv_tt;


    private GoodsDiscountManagerAdapter mAdapter;
    /**
     * Last parsed response. The row click handler indexes into it, so it must hold the same list
     * the adapter shows.
     */
    private GoodsDiscountManagerBean mRechargeListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityManager.getInstance().addActivity(this);

        setContentView(R.layout.activity_discount_manager);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Views must be bound before getData and setListener touch them.
        ButterKnife.bind(this);
        getData();
        setListener();
    }

    private void getData() {
        tv_tt.setText("限时特价");

        RequestParams params = new RequestParams();
        // Only the first page of 20 is requested, with unit 0 and an empty name filter, so at most
        // 20 activities are listed. Load-more is turned off below.
        params.put("PageIndex", "1");
        params.put("PageSize", "20");
        params.put("DisCountUnit", "0");
        params.put("ActivitiesName", "");
        HttpHelper.post(this, HttpAPI.API().GETLIMITACTIVITIESLIST, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                mRechargeListBean = CommonFun.JsonToObj(responseString, GoodsDiscountManagerBean.class);
                // Each reply builds a new adapter rather than updating the old one, then stops the
                // refresh spinner.
                mAdapter = new GoodsDiscountManagerAdapter(GoodsDiscountManagerActivity.this, mRechargeListBean.getData().getDataList());
                mListView.setAdapter(mAdapter);
                mRefresh.setRefreshing(false);

                // An empty list hides the refresh layout and shows tv_no in its place.
                if (mRechargeListBean.getData().getDataList().size() == 0){
                    mRefresh.setVisibility(View.GONE);
                    tv_no.setVisibility(View.VISIBLE);
                }else{
                    mRefresh.setVisibility(View.VISIBLE);
                    tv_no.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the server message is shown as a toast, the refresh stops and the
                // previous list stays on screen.
                CustomToast.makeText(GoodsDiscountManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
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
                Intent intent = new Intent(GoodsDiscountManagerActivity.this, AddGoodsDiscountActivity.class);
                intent.putExtra("s", "0");
                startActivity(intent);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GoodsDiscountManagerActivity.this, GoodsDiscountDetailActivity.class);
                // The row's DataList object is passed whole as a Serializable extra under
                // "Recharge".
                intent.putExtra("Recharge", (Serializable) mRechargeListBean.getData().getDataList().get(position));
                intent.putExtra("s", "0");
                startActivity(intent);
            }
        });
        // Pull-down reloads the first page. onLoad does nothing because canLoadMore returns false.
        mRefresh.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();

            }

            @Override
            public void onLoad() {

            }

            @Override
            public boolean canRefresh() {
                return true;
            }

            @Override
            public boolean canLoadMore() {
                return false;
            }
        });
    }

    /**
     * Reloads on return from another screen, so the list reflects changes made while this one was
     * stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }
}
