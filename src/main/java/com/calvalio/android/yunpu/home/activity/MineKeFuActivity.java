/*
 * Shows a customer-service phone number that the caller passes in the launch intent, and hands it
 * to the system dialer. The intent is read only once, in onCreate, and nothing is saved.
 */
package com.calvalio.android.yunpu.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 联系客服：显示打开方在 "phh" 里给的客服电话，点“拨打”打开拨号盘。
 */
public class MineKeFuActivity extends BaseActivity {
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_kefu);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mPhone = getIntent().getStringExtra("phh");
        TextView tvPhone = (TextView) findViewById(R.id.tv_kefu_phone);
        // A missing or empty extra shows a blank number instead of failing.
        tvPhone.setText(TextUtils.isEmpty(mPhone) ? "" : mPhone);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvCall = (TextView) findViewById(R.id.tv_kefu_call);
        // The button is disabled when no number came in, so the dial listener is not reached with
        // a bare "tel:" URI.
        tvCall.setEnabled(!TextUtils.isEmpty(mPhone));
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone)));
            }
        });
    }
}
