/*
 * Shows the user agreement page in a WebView under the title "用户协议" and closes when the back view
 * is tapped. The boolean extra "yunpu" chooses between two agreement pages.
 */
package com.calvalio.android.yunpu.login.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

public class UserAgreementActivity extends BaseActivity {
    private WebView mWebView;
    private TextView tv_title_memberrechargeactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webs);
        tv_title_memberrechargeactivity = (TextView) findViewById(R.id.tv_title_memberrechargeactivity);
        tv_title_memberrechargeactivity.setText("用户协议");
        mWebView = (WebView) findViewById(R.id.wv_about_us);
        // JavaScript is enabled for whichever agreement page is loaded below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The default of true means an intent without the extra loads the first page.
        if (getIntent().getBooleanExtra("yunpu",true)) {
            mWebView.loadUrl("https://www.vendor.example/UserAgreeMent.html");
        } else
            mWebView.loadUrl("https://pcs.vendor.example/UserAgreeMent_Neutral.html");
        // Colours the status bar with the app's main gradient drawable.
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        findViewById(R.id.tv_member_recharge_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
