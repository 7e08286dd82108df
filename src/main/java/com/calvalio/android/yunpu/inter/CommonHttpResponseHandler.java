/*
 * Logs the raw response text of every HTTP call handled here: failures go to CommonLogUtils.e and
 * successes to CommonLogUtils.json, with nothing passed on to callers. Subclasses override either
 * method to act on results.
 */
package com.calvalio.android.yunpu.inter;

import com.loopj.android.http.TextHttpResponseHandler;
import com.calvalio.android.yunpu.utils.CommonLogUtils;

import cz.msebera.android.httpclient.Header;

/**
 * ------------- Description -------------
 * HttpClient返回封装类
 * ------------- Description -------------
 */

public class CommonHttpResponseHandler extends TextHttpResponseHandler {
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        CommonLogUtils.e(responseString);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        CommonLogUtils.json(responseString);
    }
}
