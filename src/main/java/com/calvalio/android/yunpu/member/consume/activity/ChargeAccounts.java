/*
 * Base screen for the punch-card account views. onCreate sets up the layout and list that the
 * subclass names and then calls load. load replaces mAccounts with the member's accounts, fetched
 * by card number, and resets one count per account in mCounts. The adapter reads both lists.
 * consume posts a single-item Recharge/TimesConsume order for one account and leaves handling the
 * reply to the caller's CallBack.
 */
package com.calvalio.android.yunpu.member.consume.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.gift.bean.ChargeListBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.consume.adapter.ChargeAccountAdapter;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CreateOrder;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 计次账户的界面，计次消费和计次账户两个界面共用：打开方在 "VIP_GID"、"VCH_Card"、"VIP_Name" 里给会员，
 * 列出会员的计次账户和每项这次的次数，点一项交给 {@link #onAccountClick}；账户的查询和扣次也在这里。
 */
abstract class ChargeAccounts extends BaseActivity {
    /**
     * Kept parallel with mCounts: the entry at each index is the count for the account at the same
     * index. The adapter holds both lists, so they are changed in place, never replaced.
     */
    final List<ChargeListBean.DataBean> mAccounts = new ArrayList<>();
    final List<Double> mCounts = new ArrayList<>();
    ChargeAccountAdapter mAdapter;

    /**
     * The layout must contain the list named by listId and a tv_back_activity view, because
     * onCreate looks up both.
     */
    protected abstract int layoutId();

    protected abstract int listId();

    /**
     * Receives the index of the tapped row, which also indexes mAccounts and mCounts.
     */
    protected abstract void onAccountClick(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ListView listView = (ListView) findViewById(listId());
        mAdapter = new ChargeAccountAdapter(this, mAccounts, mCounts);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onAccountClick(position);
            }
        });
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list is empty until this request answers.
        load();
    }

    /** 按会员卡号查计次账户，放进 mAccounts（mCounts 每项置 0）并刷新列表。 */
    void load() {
        RequestParams params = new RequestParams();
        // Only the card number from "VCH_Card" is sent; the other extras are used by consume.
        params.put("Card", getIntent().getStringExtra("VCH_Card"));
        HttpHelper.post(this, HttpAPI.API().CHARGELIST, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ChargeListBean bean = CommonFun.JsonToObj(responseString, ChargeListBean.class);
                // A reply without data leaves the current list and counts unchanged.
                if (bean != null && bean.getData() != null) {
                    mAccounts.clear();
                    mCounts.clear();
                    mAccounts.addAll(bean.getData());
                    for (int i = 0; i < mAccounts.size(); i++) {
                        // Every reload resets the counts to zero, which discards any counts
                        // already chosen.
                        mCounts.add(0d);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(ChargeAccounts.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 从一个计次账户扣 number 次，记一笔计次消费（计次消费记录读的单据：单号、会员、扣次明细）。 */
    void consume(ChargeListBean.DataBean account, double number, CallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("VIP_GID", getIntent().getStringExtra("VIP_GID"));
        params.put("VIP_Card", getIntent().getStringExtra("VCH_Card"));
        params.put("VIP_Name", getIntent().getStringExtra("VIP_Name"));
        // The account that pays is sent both as MCA_GID and as the order's only detail line.
        params.put("MCA_GID", account.getGID());
        params.put("WO_OrderCode", CreateOrder.createOrder("JC"));
        // The total equals the one detail line's WOD_UseNumber, since the order holds a single
        // item.
        params.put("WO_TotalNum", number);
        params.put("WouldOrderDetail[0][SG_GID]", account.getSG_GID());
        params.put("WouldOrderDetail[0][SG_Name]", account.getSG_Name());
        params.put("WouldOrderDetail[0][SG_Price]", account.getSG_Price());
        // The same price is sent as both the price and the unit price.
        params.put("WouldOrderDetail[0][SG_UnitPrice]", account.getSG_Price());
        params.put("WouldOrderDetail[0][WOD_UseNumber]", number);
        // The remaining count is computed here before sending: an account with 10 left and number
        // 3 sends 7.
        params.put("WouldOrderDetail[0][WOD_ResidueDegree]", account.getMCA_HowMany() - number);
        // The caller's callBack handles success and failure; this method does not reload the list.
        HttpHelper.post(this, "Recharge/TimesConsume", params, callBack);
    }
}
