/*
 * Screen that introduces QR code payment and wires three click handlers: back finishes the screen,
 * the open button starts OpenQRPayActivity, and the ask button only shows a toast telling the user
 * to contact support.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import butterknife.ButterKnife;

/**
 * 扫码支付介绍：开通按钮打开申请表 {@link OpenQRPayActivity}，咨询按钮提示联系客服。
 */
public class QRPayDetail extends BaseActivity {

    TextView tvOpenQrpay;
    TextView tvAsktoCustomer;
    TextView tvBackActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrpay_detail);
        // The three view fields are used right below, so they must be bound by the time this call
        // returns.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvOpenQrpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the application form on top of this screen without finishing it, so
                // backing out of the form returns here.
                startActivity(new Intent(QRPayDetail.this, OpenQRPayActivity.class));
            }
        });
        tvAsktoCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomToast.makeText(QRPayDetail.this, "请联系客服开通扫码支付", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
