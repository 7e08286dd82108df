/*
 * Displays one recharge-times order passed whole as the Serializable extra "time". Each text field
 * is copied from the row with null turned into an empty string, and the paid amount goes through
 * Decima2KeeplUtil first. The row's service lines fill a vertical RecyclerView through
 * InflateCountsCCDetailAdapter. The back view only finishes the activity, and no result is
 * returned.
 */
package com.calvalio.android.yunpu.statistics.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.account.adapter.InflateCountsCCDetailAdapter;
import com.calvalio.android.yunpu.statistics.account.bean.RechargeTimesReportBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 充次详情：充次记录报表里点开的一笔（"time"）的单号、时间、会员、实收金额、支付方式、操作员、备注，
 * 以及充的服务项目（名称、次数、单价）。
 */
public class TimesRechargeDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_recharge_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra must hold a RechargeTimesReportBean.DataBean.DataListBean; any other
        // Serializable stored under "time" makes this cast throw ClassCastException.
        RechargeTimesReportBean.DataBean.DataListBean bean = (RechargeTimesReportBean.DataBean.DataListBean) getIntent().getSerializableExtra("time");
        // Without a record the screen keeps the layout's default texts, and the list gets neither
        // a layout manager nor an adapter.
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_order_code)).setText(text(bean.getMC_OrderCode()));
        ((TextView) findViewById(R.id.tv_time)).setText(text(bean.getMC_ChargeTime()));
        ((TextView) findViewById(R.id.tv_vip_name)).setText(text(bean.getVIP_Name()));
        ((TextView) findViewById(R.id.tv_vip_card)).setText(text(bean.getVCH_Card()));
        ((TextView) findViewById(R.id.tv_money)).setText(text(Decima2KeeplUtil.stringToDecimal(bean.getMC_AmountDis() + "")));
        ((TextView) findViewById(R.id.tv_pay_way)).setText(text(bean.getMC_Way()));
        ((TextView) findViewById(R.id.tv_operator)).setText(text(bean.getMC_Creator()));
        ((TextView) findViewById(R.id.tv_remark)).setText(text(bean.getMC_Remark()));
        RecyclerView services = (RecyclerView) findViewById(R.id.recycler_view);
        services.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the whole row, not the list, and is set only when ServiceList is
        // non-null, so a null list leaves the RecyclerView without an adapter.
        if (bean.getServiceList() != null) {
            services.setAdapter(new InflateCountsCCDetailAdapter(this, bean));
        }
    }

    /**
     * Null becomes "", so a missing field shows blank.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
