package com.calvalio.android.yunpu.ui.activity.user;

import android.app.Activity;

import com.google.gson.Gson;

/**
 * Deleting the record a detail screen shows: a loading dialog while it runs; on success the
 * screen closes, on failure the server's message and the screen stays.
 */
public class DeleteCallBack extends SaveCallBack {

    public DeleteCallBack(Activity activity) {
        super(activity, "正在删除...");
    }

    @Override
    public void onSuccess(String responseString, Gson gson) {
        saved();
    }
}
