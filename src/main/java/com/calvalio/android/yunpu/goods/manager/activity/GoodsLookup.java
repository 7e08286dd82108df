/*
 * Runs one goods query and delivers the resulting list through OnGoods. It posts page 1 with the
 * caller's page size, DataType 3 and the search text to GOODS_HOUSE. Results arrive later through
 * the callback; a failure only shows a toast and never calls onGoods.
 */
package com.calvalio.android.yunpu.goods.manager.activity;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品查找：按编码、名称或简码（空时是全部）向服务器要店里的商品（第一页，pageSize 条），loading 不为空时
 * 等待中显示它，失败时提示。
 */
public final class GoodsLookup {
    public interface OnGoods {
        /** 找到的商品，没有时为空列表。 */
        void onGoods(List<GoodsCheckResponseByType.DataBean.DataListBean> goods);
    }

    /**
     * Static-only helper, so it has no instances.
     */
    private GoodsLookup() {
    }

    public static void find(final Activity activity, String text, int pageSize, String loading, final OnGoods onGoods) {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", pageSize);
        params.put("DataType", 3);
        params.put("PM_CodeOrNameOrSimpleCode", text);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GoodsCheckResponseByType bean = CommonFun.JsonToObj(responseString, GoodsCheckResponseByType.class);
                // Any missing level of the reply becomes a new empty list, so onGoods never
                // receives null.
                onGoods.onGoods(bean == null || bean.getData() == null || bean.getData().getDataList() == null
                        ? new ArrayList<GoodsCheckResponseByType.DataBean.DataListBean>() : bean.getData().getDataList());
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // A null loading text skips the loading animation but still sends the request.
        if (loading != null) {
            callBack.setLoadingAnimation(activity, loading, false);
        }
        HttpHelper.post(activity, HttpAPI.API().GOODS_HOUSE, params, callBack);
    }
}
