/*
 * Asks the server which value-added services the current shop has and reports through
 * InterfaceBack whether the service with code 930 is usable. A true or false result goes to
 * onResponse. A request failure goes to onErrorResponse and usually also shows a toast.
 */
package com.calvalio.android.yunpu.yslutils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.goods.consume.Interface.InterfaceBack;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

public class ImpHaveSannerCar {

    public void havaSannerCar(final Context context, final InterfaceBack
            mInterface) {

        // The request is posted with no parameters.
        RequestParams params = new RequestParams();
        final CallBack mHttpHandlerh = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson mGson) {
                CommonLogUtils.e("zxxx", "responseString = " + responseString);
                AddedValueBean addedValueBean = CommonFun.JsonToObj(responseString, AddedValueBean.class);

                // A response that fails to parse or lists no services counts as not enabled.
                if (addedValueBean == null || addedValueBean.getData() == null || addedValueBean.getData().size() <= 0) {
                    mInterface.onResponse(false);
                    return;
                }

                AddedValueBean.DataBean dataBean = null;

                // Only the first entry with code 930 is used; any later entries with that code are
                // ignored.
                for (AddedValueBean.DataBean data : addedValueBean.getData()) {
                    if ("930".equals(data.getVAS_Code())) {
                        dataBean = data;
                        break;
                    }
                }

                if (dataBean == null) {
                    mInterface.onResponse(false);
                    return;
                }

                String openTime = dataBean.getVAS_OpenTime();
                String expireTime = dataBean.getVAS_ExpireTime();

                // If either the open time or the expire time is missing, the service is reported
                // as enabled.
                if (TextUtils.isEmpty(openTime) || TextUtils.isEmpty(expireTime)) {
                    mInterface.onResponse(true);
                } else {
                    // Otherwise DateTimeUtil.belongDateNew decides from the two times, and its
                    // answer is passed on unchanged.
                    boolean b = DateTimeUtil.belongDateNew(openTime, expireTime);
                    mInterface.onResponse(b);
                }
            }

            @Override
            public void onFailure(String error) {
                mInterface.onErrorResponse(error);
                // The caller is told of the error first. The toast is skipped for two specific
                // server messages.
                if (!error.equals("00000为散客专用卡号") && !error.equals("没有任何执行操作(默认状态值)")) {
                    CustomToast.makeText(context, error, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The loading dialog is set up on the callback before the post is issued.
        mHttpHandlerh.setLoadingAnimation(context, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(context, HttpAPI.HttpAPIOfficial.GET_NOW_SHOP_VALUE_ADDED, params,
                mHttpHandlerh);
    }
}
