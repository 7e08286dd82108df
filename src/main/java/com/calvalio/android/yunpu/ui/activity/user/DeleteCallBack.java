package com.calvalio.android.yunpu.ui.activity.user;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.ui.view.CustomToast;

/**
 * Deleting the record a detail screen shows: a loading dialog while it runs; on success the
 * screen closes, on failure the server's message and the screen stays.
 */
public class DeleteCallBack extends CallBack {
    private final Activity mActivity;

    public DeleteCallBack(Activity activity) {
        mActivity = activity;
        setLoadingAnimation(activity, "正在删除...", false);
    }

    @Override
    public void onSuccess(String responseString, Gson gson) {
        mActivity.finish();
    }

    @Override
    public void onFailure(String msg) {
        CustomToast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
