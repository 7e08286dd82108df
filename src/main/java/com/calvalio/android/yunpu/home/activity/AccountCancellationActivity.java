/*
 * Lets the logged-in user delete their account. The submit button opens a confirmation dialog, and
 * only its confirm button posts the cached user's GID to the server. On success the screen records
 * an exit flag in the "login" preferences, opens the login screen and closes every activity
 * tracked by ActivityCollector. On failure it shows the server's message and stays open.
 */
package com.calvalio.android.yunpu.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.activity.YSLLoginActivity;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.ui.activity.ActivityCollector;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 注销账户
 */
public class AccountCancellationActivity extends BaseActivity {
    private LoginUpbean mLoginBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancellation);
        StatusBarUtil.setStatusBarGradiant(this,R.drawable.ysl_main_style);
        // Restored once, when the screen starts, and read only in deleteAccount, so the account
        // sent for deletion is the one that was cached at that moment.
        mLoginBean = (LoginUpbean) CacheData.restoreObject("login");
        setListener();
    }

    private void setListener() {
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdeleteDialog();
            }
        });
    }
    private void showdeleteDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 3);
        sweetAlertDialog.setTitleText("账户注销");
        sweetAlertDialog.setContentText("您确定要注销此账户吗？");
        sweetAlertDialog.setConfirmText("确定");
        sweetAlertDialog.setCancelText("取消");
        // Only the confirm button gets a listener, so cancelling never reaches deleteAccount and
        // nothing is sent.
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The dialog is dismissed before the request starts, so it is not left on screen
                // under the loading animation that deleteAccount shows.
                sweetAlertDialog.dismiss();
                deleteAccount();
            }
        }).show();
    }
    private void deleteAccount() {
        RequestParams params = new RequestParams();
        // The server identifies the account only by this GID, taken from the data part of the
        // cached login bean.
        params.put("UserGID",mLoginBean.getData().getGID());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                Intent intent =  new Intent(AccountCancellationActivity.this, YSLLoginActivity.class);
                intent.putExtra("exit","exit");
                // apply() updates the in-memory preferences at once, so the login screen started
                // on the next line already reads exit_login as true even though the disk write may
                // still be pending.
                getSharedPreferences("login",MODE_PRIVATE).edit().putBoolean("exit_login",true).apply();
                startActivity(intent);
                // This runs right after startActivity. The login activity is only created
                // afterwards on the main thread, so the screens finished here are the ones already
                // open, this one included.
                ActivityCollector.finishAll();
            }
            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(AccountCancellationActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this,"提交中...",false);
        HttpHelper.post(this, HttpAPI.API().DELECTUSERBYGID, params, callBack);
    }
}
