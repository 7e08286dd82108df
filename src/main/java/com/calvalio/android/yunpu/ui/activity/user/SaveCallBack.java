package com.calvalio.android.yunpu.ui.activity.user;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.ui.view.CustomToast;

/**
 * Posting a form of the management screens: a loading dialog while it runs; on success
 * "保存成功" and the screen closes ({@link #saved()}), on failure the server's message and the screen stays.
 */
public class SaveCallBack extends CallBack {
    protected final Activity mActivity;

    public SaveCallBack(Activity activity) {
        this(activity, "提交中...");
    }

    /** With this text in the loading dialog. */
    public SaveCallBack(Activity activity, String loading) {
        mActivity = activity;
        setLoadingAnimation(activity, loading, false);
    }

    @Override
    public void onSuccess(String responseString, Gson gson) {
        CustomToast.makeText(mActivity, "保存成功", Toast.LENGTH_SHORT).show();
        saved();
    }

    /** After the success message: closes the screen. */
    protected void saved() {
        mActivity.finish();
    }

    @Override
    public void onFailure(String msg) {
        CustomToast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
