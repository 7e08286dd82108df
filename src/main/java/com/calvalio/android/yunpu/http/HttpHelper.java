/*
 * Sends every request as a POST through one shared AsyncHttpClient. post resolves a relative path
 * against BASE_URL, sets a persistent cookie store and the current user-token header, then hands
 * the CallBack to the client.
 */
package com.calvalio.android.yunpu.http;

import android.content.Context;
import android.text.TextUtils;

import com.calvalio.android.yunpu.config.MyApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

/**
 * 所有接口都经这里以 POST 发出。相对地址（"Controller/Action"）接在 MyApplication.BASE_URL 后面。
 */
public class HttpHelper {
    /**
     * One client serves the whole app, so headers set in post apply to every request sent after
     * it.
     */
    private static AsyncHttpClient mClient = new AsyncHttpClient();

    public static AsyncHttpClient getmClient() {
        return mClient;
    }

    /** 没有参数的请求。 */
    public static void post(Context context, String url, CallBack callBack) {
        post(context, url, new RequestParams(), callBack);
    }

    public static void post(Context context, String url, RequestParams params, CallBack callBack) {
        // Anything starting with "http" is sent as it is; "User/UserRegister" becomes BASE_URL +
        // "User/UserRegister".
        if (!url.startsWith("http")) {
            url = MyApplication.BASE_URL + url;
        }
        mClient.setCookieStore(new PersistentCookieStore(context));
        // Removing the header first means that when USER_TOKEN is empty, no token from an earlier
        // request is sent.
        mClient.removeHeader("user-token");
        if (!TextUtils.isEmpty(MyApplication.USER_TOKEN)) {
            mClient.addHeader("user-token", MyApplication.USER_TOKEN);
        }
        mClient.post(context, url, params, callBack);
    }
}
