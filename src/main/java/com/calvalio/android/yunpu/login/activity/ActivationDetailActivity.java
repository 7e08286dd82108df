/*
 * Shows a fixed "account activated" message with two exits. The login button calls
 * ActivityCollector.finishAll() and then opens YSLLoginActivity; back only closes this screen. The
 * activity registers itself with ActivityManager, a registry separate from ActivityCollector.
 */
package com.calvalio.android.yunpu.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.ActivityCollector;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 激活完成：ActivationActivity 在服务器激活账号后打开它，告诉用户账号已激活，再回登录界面登录。
 */
public class ActivationDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_activation_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ((TextView) findViewById(R.id.tv_activation_msg)).setText("账号已激活，请返回登录界面登录");
        TextView tvLogin = (TextView) findViewById(R.id.tv_activation_login);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no flags, so the login screen is stacked on top of whatever
                // finishAll leaves open, and finish() is not called on this activity here.
                ActivityCollector.finishAll();
                startActivity(new Intent(ActivationDetailActivity.this, YSLLoginActivity.class));
            }
        });
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the screen below without going through ActivityCollector.
                finish();
            }
        });
    }
}
