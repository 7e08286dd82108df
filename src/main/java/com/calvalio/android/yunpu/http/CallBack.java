/*
 * Adds two setters on top of MyTextHttpResponseHandler: one passes dialog text to the inherited
 * setDialog, and one stores an endpoint name in mAPI. Subclasses supply onSuccess and onFailure
 * and are handed to HttpHelper.post.
 */
package com.calvalio.android.yunpu.http;

import android.content.Context;

import com.calvalio.android.yunpu.network.MyTextHttpResponseHandler;

/**
 * HttpHelper.post 的回调：成功时 onSuccess(String, Gson)，失败时 onFailure(String)，
 * 分拣由 MyTextHttpResponseHandler 完成。
 */
public abstract class CallBack extends MyTextHttpResponseHandler {
    private String mAPI;

    /** 请求期间显示的加载框。 */
    public void setLoadingAnimation(Context context, String mess, boolean isHttp) {
        setDialog(context, mess, isHttp);
    }

    /** 记下接口名，失败时写进日志。 */
    public void setmAPI(String api) {
        mAPI = api;
    }

    public String getmAPI() {
        return mAPI;
    }
}
