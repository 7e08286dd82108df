/*
 * Displays the privacy policy in a WebView with JavaScript enabled and closes when the back view
 * is tapped. It loads either a remote page or a bundled asset, depending on the running
 * application's package name.
 */
package com.calvalio.android.yunpu.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

public class PrivacyAgreementActivity extends BaseActivity {

    private WebView mWebView;
    private TextView tv_title_memberrechargeactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webs);
        tv_title_memberrechargeactivity = (TextView) findViewById(R.id.tv_title_memberrechargeactivity);
        // The heading text comes from code and replaces whatever text the layout declares for this
        // view.
        tv_title_memberrechargeactivity.setText("隐私政策");
        mWebView = (WebView) findViewById(R.id.wv_about_us);
        // Set before either loadUrl call so that scripts on the policy page run on its first load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The cashier build loads the policy online, other builds use the bundled asset
        if (TextUtils.equals(getApplication().getPackageName(),"com.calvalio.android.yuncashier")){
            mWebView.loadUrl("https://www.cashier-app.example/ImplicitPolicy.html");
        }else{
            mWebView.loadUrl("file:///android_asset/ImplicitPolicy.html");
        }
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Back only finishes this activity, and nothing is saved or returned to the caller.
        findViewById(R.id.tv_member_recharge_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
