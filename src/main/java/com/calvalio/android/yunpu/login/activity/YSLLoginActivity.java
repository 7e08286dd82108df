package com.calvalio.android.yunpu.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.calvalio.android.yunpu.BuildConfig;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.AppVersionBean;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.print.util.GetPrintSet;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.HomeActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

/**
 * 登录：账号和密码交给服务器校验，成功后保存其他界面要读的登录信息，进入首页。
 */
public class YSLLoginActivity extends BaseActivity {
    private EditText etAccount;
    private EditText etPassword;
    private SharedPreferences mLoginPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysl_login);
        etAccount = findViewById(R.id.et_login_account);
        etPassword = findViewById(R.id.et_login_password);
        Button btnLogin = findViewById(R.id.btn_login);

        mLoginPrefs = getSharedPreferences("login", MODE_PRIVATE);
        etAccount.setText(mLoginPrefs.getString("account", ""));
        // 注销账号或退出登录后回到这里（"exit" 或 exit_login），不再带出记住的密码。
        if (getIntent().hasExtra("exit") || mLoginPrefs.getBoolean("exit_login", false)) {
            mLoginPrefs.edit().remove("password").putBoolean("exit_login", false).apply();
        }
        etPassword.setText(mLoginPrefs.getString("password", ""));

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_login_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(YSLLoginActivity.this, RegisteActivity.class));
            }
        });
        findViewById(R.id.tv_login_activation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActivationDialog(YSLLoginActivity.this).show();
            }
        });
        checkNewVersion();
    }

    /**
     * 问服务器最新的版本：比本机新、又不是用户已经答复过的（GetVersionDialog 记在 "VER"）时提示更新。
     * 问不到时不提示。
     */
    private void checkNewVersion() {
        HttpHelper.post(this, "SysUpdate/GetNewVersion", new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                AppVersionBean bean = CommonFun.JsonToObj(responseString, AppVersionBean.class);
                AppVersionBean.DataBean latest = bean.getData();
                if (latest == null || isFinishing()) {
                    return;
                }
                String answered = (String) uSharedPreferencesUtiles.get(YSLLoginActivity.this, "VER", "");
                if (isNewer(latest.getVersion(), BuildConfig.VERSION_NAME) && !latest.getVersion().equals(answered)) {
                    new GetVersionDialog(YSLLoginActivity.this, latest.getVersion(), latest.getDownloadAddr(), latest.getVersionRemark()).show();
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /** 逐段比较“1.42.1”这样的版本号，缺的段算 0。 */
    static boolean isNewer(String version, String current) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        String[] a = version.trim().split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseOrZero(a[i]) : 0;
            int y = i < b.length ? parseOrZero(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int parseOrZero(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void login() {
        final String account = etAccount.getText().toString().trim();
        final String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            CustomToast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            CustomToast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("UserAcount", account);
        params.put("UserPwd", password);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                LoginUpbean bean = CommonFun.JsonToObj(responseString, LoginUpbean.class);
                MyApplication.USER_TOKEN = bean.getData().getUserToken();
                MyApplication.SHOP_NAME = bean.getData().getSM_Name();
                uSharedPreferencesUtiles.put(YSLLoginActivity.this, "StoreGid", bean.getData().getShopID());
                CacheData.saveObject("login", bean);
                CacheData.saveObject("LG", bean);
                mLoginPrefs.edit().putString("account", account).putString("password", password).apply();
                GetPrintSet.getPrintParamSet();
                startActivity(new Intent(YSLLoginActivity.this, HomeActivity.class));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(YSLLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "登录中...", false);
        HttpHelper.post(this, "User/UserLogin", params, callBack);
    }
}
