/*
 * Lists the shop's expenses and their total, and opens ModifyPayDetailActivity either to edit a
 * tapped row or, from the add button, to create a new one. The list is fetched in getExpenses when
 * the screen is created and again on every onRestart, so changes made on the edit screen show up
 * on return. Each successful response replaces mBean, which both the adapter and the row click
 * handler read, so the tapped position and the shown data come from the same response.
 */
package com.calvalio.android.yunpu.paymanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.paymanager.adapter.PayDetailAdapter;
import com.calvalio.android.yunpu.paymanager.bean.PayDetailBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 支出明细：按时间列出店里的支出和合计；点一笔修改它，“记一笔”新增支出。
 */
public class PayDetailActivity extends BaseActivity {
    /**
     * Last parsed response. Rows only exist after a successful load, so a row click always finds
     * it set.
     */
    private PayDetailBean mBean;
    /**
     * Created on the first successful load and reused afterwards, so later loads refresh the
     * existing ListView instead of attaching a new adapter.
     */
    private PayDetailAdapter mAdapter;
    private ListView mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mList = (ListView) findViewById(R.id.lv_pay_detail);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PayDetailActivity.this, ModifyPayDetailActivity.class);
                // The row bean is passed as a Serializable extra "data". The add button's intent
                // has no extra, which is how the same screen is opened for a new expense.
                intent.putExtra("data", mBean.getData().getDataList().get(position));
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_pay_detail_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayDetailActivity.this, ModifyPayDetailActivity.class));
            }
        });
        // The first load starts here, before any row can be tapped.
        getExpenses();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads after returning from ModifyPayDetailActivity, so edits and additions appear in
        // the list and the total.
        getExpenses();
    }

    private void getExpenses() {
        RequestParams params = new RequestParams();
        // Only page 1 with at most 100 rows is requested, so both the list and the total cover
        // just those rows.
        params.put("PageIndex", 1);
        params.put("PageSize", 100);
        HttpHelper.post(this, "Expenses/GetExpensesList", params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                mBean = CommonFun.JsonToObj(responseString, PayDetailBean.class);
                // The total is summed on the client from the returned rows. For example, 12.5 and
                // 30 give 42.5, which is formatted from its string form "42.5".
                double total = 0;
                // A null data list leaves the total at 0, but the adapter still gets the response.
                if (mBean.getData().getDataList() != null) {
                    for (PayDetailBean.DataBean.DataListBean d : mBean.getData().getDataList()) {
                        total += d.getED_Money();
                    }
                }
                ((TextView) findViewById(R.id.tv_pay_detail_total)).setText(Decima2KeeplUtil.stringToDecimal(total + ""));
                // The first success creates and attaches the adapter. Later successes hand the new
                // bean to the existing adapter and then notify it.
                if (mAdapter == null) {
                    mAdapter = new PayDetailAdapter(PayDetailActivity.this, mBean);
                    mList.setAdapter(mAdapter);
                } else {
                    mAdapter.setParm(mBean);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure mBean, the list and the total keep whatever the previous load left.
                CustomToast.makeText(PayDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
