/*
 * Runs the login screen. onCreate fills the account and the remembered password from the "login"
 * preferences and starts a version check that runs independently of logging in. login() checks the
 * input and posts it to User/UserLogin. On success it rejects a shop whose first listed entry has
 * expired, then stores the token, shop name and StoreGid, caches the reply, sets the MyApplication
 * function flags and remembers the credentials. It then loads the switch settings and the print
 * settings in turn before opening HomeActivity, and it goes home even when either load fails.
 */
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
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.ui.activity.PrintSetting;
import com.calvalio.android.yunpu.ui.activity.SwitchSettings;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.HomeActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 登录：账号和密码交给服务器校验，成功后保存其他界面要读的登录信息，进入首页。
 */
public class YSLLoginActivity extends BaseActivity {
    private EditText etAccount;
    private EditText etPassword;
    /**
     * Private "login" preferences holding the "account", "password" and "exit_login" entries read
     * and written on this screen.
     */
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
            // This must run before the password field is filled below, so the field comes up
            // empty. The flag is reset so that it clears the password only once; the password
            // returns only after the next successful login saves it.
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
        // The check runs on every creation of the screen, whether or not the user logs in.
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
                // Nothing is shown when the server sent no version data, or when the screen is
                // already closing and a dialog could not be attached.
                if (latest == null || isFinishing()) {
                    return;
                }
                String answered = (String) uSharedPreferencesUtiles.get(YSLLoginActivity.this, "VER", "");
                // Example: server "1.42.1", installed "1.42" and nothing answered gives the
                // dialog. If "VER" already holds "1.42.1", the dialog is skipped until a newer
                // version appears.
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
        // An empty server version never counts as newer. Only the server value is trimmed; the
        // installed name is split as it is.
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        String[] a = version.trim().split("\\.");
        String[] b = current.split("\\.");
        // Segments are compared as numbers over the longer length. For "1.42.1" against "1.42",
        // the first two segments are equal and then 1 > 0 gives true. For "1.5" against "1.10", 5
        // < 10 gives false, unlike a text comparison.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseOrZero(a[i]) : 0;
            int y = i < b.length ? parseOrZero(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // All segments equal, so the versions count as the same; for example "1.4" and "1.4.0"
        // give false.
        return false;
    }

    /**
     * A segment that is not a plain integer, such as "2beta", counts as 0 rather than throwing.
     */
    private static int parseOrZero(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 店铺的到期时间（"yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd"）已过；空的是没有期限，读不出的算已过。 */
    static boolean isPast(String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return false;
        }
        // A trimmed value of more than 10 characters is read with the time part. A 10-character
        // date-only value parses to midnight at the start of that day in the default time zone, so
        // the shop counts as expired from the start of its end day.
        String pattern = endTime.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(endTime.trim()).getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            // Unreadable text counts as expired, so login stops at GetTimeDialog.
            return true;
        }
    }

    /**
     * 店铺开通的功能（SM_FunctionList，[{"code":..,"value":..}]，SummaryFragmentNew 读其中的 1JY）
     * 决定的标志：1JY 一键加油、QCMR 汽车美容版、DXXF 定项消费、YXB 营销版为 1 时开启，
     * HYPX、SPPX、SPFLPX 是会员、商品、商品分类的排序方式。没有的为关或 0。
     */
    static void setShopFunctions(String functions) {
        // Every flag is reset first, so values from an earlier login don't carry over when the new
        // list is empty, omits a code, or is not valid JSON.
        MyApplication.isOneKey = false;
        MyApplication.isQcmrZyb = false;
        MyApplication.isDingXiang = false;
        MyApplication.IS_YINGXIAO_VERSION = false;
        MyApplication.memberPx = 0;
        MyApplication.goodsPx = 0;
        MyApplication.goodsFlPx = 0;
        if (TextUtils.isEmpty(functions)) {
            return;
        }
        try {
            // If parsing fails partway through, flags set from earlier elements keep their values
            // and the rest stay at their defaults.
            JSONArray array = new JSONArray(functions);
            for (int i = 0; i < array.length(); i++) {
                String code = array.getJSONObject(i).optString("code");
                // A missing or non-numeric "value" reads as 0, which turns a switch off.
                int value = array.getJSONObject(i).optInt("value");
                if ("1JY".equals(code)) {
                    MyApplication.isOneKey = value == 1;
                } else if ("QCMR".equals(code)) {
                    MyApplication.isQcmrZyb = value == 1;
                } else if ("DXXF".equals(code)) {
                    MyApplication.isDingXiang = value == 1;
                } else if ("YXB".equals(code)) {
                    MyApplication.IS_YINGXIAO_VERSION = value == 1;
                } else if ("HYPX".equals(code)) {
                    MyApplication.memberPx = value;
                } else if ("SPPX".equals(code)) {
                    MyApplication.goodsPx = value;
                } else if ("SPFLPX".equals(code)) {
                    MyApplication.goodsFlPx = value;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 读店铺的开关和打印设置（SetSwitch/PreLoad）到各界面读的缓存里，再进首页；读不到也进首页。 */
    private void loadSettingsThenHome() {
        // The two loads are chained. Print settings are requested only after the switches load; if
        // the switch load fails, they are skipped and the app goes straight home.
        SwitchSettings.load(this, new SwitchSettings.Listener() {
            @Override
            public void onLoaded(ReportMessageBean.DataBean data) {
                PrintSetting.load(YSLLoginActivity.this, new PrintSetting.Listener() {
                    @Override
                    public void onLoaded(PrintSetting setting) {
                        toHome();
                    }

                    @Override
                    public void onFailure(String msg) {
                        toHome();
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                toHome();
            }
        });
    }

    private void toHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the login screen, so Back from the home screen does not return to it.
        finish();
    }

    private void login() {
        final String account = etAccount.getText().toString().trim();
        // The password is not trimmed, unlike the account, so leading or trailing spaces stay part
        // of it.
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
                List<LoginUpbean.DataBean.ShopListBean> shops = bean.getData().getShopList();
                // Only the first shop is examined. A null or empty list skips the expiry check,
                // and setShopFunctions then receives null, which leaves every function off.
                LoginUpbean.DataBean.ShopListBean shop = shops == null || shops.isEmpty() ? null : shops.get(0);
                // 店铺的使用时长用完了：只能联系客服，不进首页。
                if (shop != null && isPast(shop.getSM_EndTime())) {
                    new GetTimeDialog(YSLLoginActivity.this).show();
                    return;
                }
                // The expiry check above returns before this point, so an expired shop leaves no
                // token, cached reply or saved password behind.
                MyApplication.USER_TOKEN = bean.getData().getUserToken();
                MyApplication.SHOP_NAME = bean.getData().getSM_Name();
                uSharedPreferencesUtiles.put(YSLLoginActivity.this, "StoreGid", bean.getData().getShopID());
                CacheData.saveObject("login", bean);
                CacheData.saveObject("LG", bean);
                setShopFunctions(shop == null ? null : shop.getSM_FunctionList());
                // The password is remembered only after the server has accepted it.
                mLoginPrefs.edit().putString("account", account).putString("password", password).apply();
                loadSettingsThenHome();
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
