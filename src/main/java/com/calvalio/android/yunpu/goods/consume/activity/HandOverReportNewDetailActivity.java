/*
 * Shows one shift handover record from the Serializable extra "jbjl", together with the previous
 * shift's handed-in amount from the string extra "lastmoney". The order link forwards the same
 * record to HandOverReportDetail under the same key.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.handover.HandOverReportBean;
import com.calvalio.android.yunpu.statistics.handover.HandOverReportDetail;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 交班详情：交班记录里点开的一次交班（extra "jbjl"）的交班人、门店、时间、上交营业额和备注，
 * 以及上一班上交的营业额（extra "lastmoney"）；“本班订单”打开这一班的交班详情（HandOverReportDetail）。
 */
public class HandOverReportNewDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handover_report_new_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ((TextView) findViewById(R.id.tv_title)).setText("交班详情");
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Declared final so the order-link listener below can capture it.
        final HandOverReportBean.DataBean.DataListBean shift = (HandOverReportBean.DataBean.DataListBean) getIntent().getSerializableExtra("jbjl");
        // Without a record the order link gets no listener and the labels keep their layout text.
        if (shift == null) {
            return;
        }
        // Wired only after the null check, so the captured shift is never null when tapped.
        findViewById(R.id.tv_shift_orders).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the key "jbjl", so HandOverReportDetail receives exactly the record shown
                // here.
                startActivity(new Intent(HandOverReportNewDetailActivity.this, HandOverReportDetail.class).putExtra("jbjl", shift));
            }
        });
        ((TextView) findViewById(R.id.tv_shift_person)).setText("交班人：" + text(shift.getSA_ShiftPerson()));
        ((TextView) findViewById(R.id.tv_shift_shop)).setText("门店：" + text(shift.getSA_ShopName()));
        ((TextView) findViewById(R.id.tv_shift_time)).setText("交班时间：" + text(shift.getSA_ShiftDateTime()));
        ((TextView) findViewById(R.id.tv_shift_money)).setText("上交营业额：¥" + Decima2KeeplUtil.stringToDecimal("" + shift.getSA_IssuedBusiness()));
        ((TextView) findViewById(R.id.tv_shift_last_money)).setText("上一班上交：¥" + Decima2KeeplUtil.stringToDecimal(text(getIntent().getStringExtra("lastmoney"))));
        ((TextView) findViewById(R.id.tv_shift_remark)).setText("备注：" + text(shift.getSA_Remark()));
    }

    /**
     * Maps null to "". A missing lastmoney extra becomes an empty string before stringToDecimal,
     * and missing record fields show as bare labels such as "门店：".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
