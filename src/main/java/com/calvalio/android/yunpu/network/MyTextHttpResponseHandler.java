/*
 * Base response handler for the app's async HTTP calls: it first closes any loading dialog set
 * through setDialog, then sorts each reply. A 401 goes to redirect, and other non-200 failures
 * show a busy toast. A 200 body is read as a SuccessBean, whose success flag sends it to the
 * subclass's onSuccess(String, Gson) or onFailure(String). A failure message that mentions login
 * sends the user back to the login screen instead of reaching the subclass.
 */
package com.calvalio.android.yunpu.network;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.entity.SuccessBean;
import com.calvalio.android.yunpu.login.activity.YSLLoginActivity;
import com.calvalio.android.yunpu.login.receiver.FrorceOfflineReceiver;
import com.calvalio.android.yunpu.mvp.model.SuccessEntry;
import com.calvalio.android.yunpu.ui.activity.ActivityCollector;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.ui.view.LoadingDialogUtil;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;

import cz.msebera.android.httpclient.Header;

public abstract class MyTextHttpResponseHandler extends TextHttpResponseHandler {
    public Gson mGson;
    /**
     * Set only by setDialog and null otherwise, so both callbacks skip closing it when no dialog
     * was requested.
     */
    Dialog mDialog;

    /** 强制下线广播的动作，FrorceOfflineReceiver 收它。 */
    public static final String ACTION_FORCE_OFFLINE = "com.calvalio.android.yunpu.FORCE_OFFLINE";

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (mDialog != null) LoadingDialogUtil.closeDialog(mDialog);
        // 401: the server no longer accepts this login (expired, or signed in elsewhere).
        if (statusCode == 401) {
            redirect(String.valueOf(statusCode));
            return;
        }
        // Any other failure status shows the busy toast; a failure reported with status 200 shows
        // nothing and calls no subclass method.
        if (statusCode != 200) {
            CustomToast.makeText(MyApplication.getmContext(), "网络繁忙，请稍后再试", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        if (mDialog != null) LoadingDialogUtil.closeDialog(mDialog);
        // Only 200 is handled, so any other success status just closes the dialog and calls
        // neither abstract method. The body is parsed twice: as SuccessBean for the flag and
        // message, and as SuccessEntry for its data.
        if (statusCode == 200) {
            mGson = new Gson();
            SuccessEntry jsons = CommonFun.JsonToObj(responseString, SuccessEntry.class);
            SuccessBean successBean = CommonFun.JsonToObj(responseString, SuccessBean.class);
            if (successBean.isSuccess()) {
                onSuccess(responseString, mGson);
            } else {
                // A failure message containing either word for login is treated as a lost session,
                // so the subclass's onFailure is not called.
                if(successBean.getMsg().contains("登录") || successBean.getMsg().contains("登陆")){
                    reLogin(successBean.getMsg());

                }else {
                    onFailure(successBean.getMsg());

                    // Runs after the subclass's onFailure has returned, so the entry's data is not
                    // yet cached under "addmember" while that callback runs.
                    if (successBean.getMsg().contains("SmsSign") || successBean.getMsg().contains("BuySms")) {
                        CacheData.saveObject("addmember", jsons.getData());
                    }
                }

            }
        }
    }

    public void setDialog(Context context, String mess, boolean isHttp) {
        mDialog = LoadingDialogUtil.createLoadingDialog(context, mess, isHttp);

    }

    public abstract void onSuccess(String result, Gson mGson);

    public abstract void onFailure(String result);

    /**
     * The server refused this login with HTTP statusCode: sends the force-offline broadcast, whose
     * receiver (FrorceOfflineReceiver) says so and goes back to the login screen. Screens used
     * before signing in override it.
     */
    public void redirect(String statusCode) {
        Context context = MyApplication.getContext();
        context.sendBroadcast(new Intent(ACTION_FORCE_OFFLINE).setClass(context, FrorceOfflineReceiver.class));
    }

    /**
     * Finishes every tracked activity, then opens the login screen from the application context.
     * That context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required. Finally it shows msg
     * as a short toast.
     */
    public void reLogin(String msg) {
        ActivityCollector.finishAll();
        Intent intent = new Intent(MyApplication.getContext(), YSLLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
        CustomToast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();

    }
}
