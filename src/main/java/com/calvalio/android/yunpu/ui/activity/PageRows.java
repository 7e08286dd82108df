/*
 * Builds the pieces for a pull-to-refresh list screen that loads one page of rows and never pages
 * further. refreshOnly gives the layout a listener that allows only the pull-down gesture and
 * hands that gesture to a reload callback. load posts the request through HttpHelper and stops the
 * layout's spinner when any reply arrives. It then turns data.DataList into a list of the given
 * type with Gson and passes that list to OnRows.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.view.CustomToast;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** 管理界面的整张列表：向分页接口要一页的行（回复的 data.DataList），下拉时重要，不上拉加载。 */
public final class PageRows {

    /**
     * Receives the rows of a reply that came back; it is not called when the request itself fails,
     * so a failed request only shows a toast.
     */
    public interface OnRows<T> {
        /** 取到的行；格式不对时已提示过，rows 为空。 */
        void onRows(List<T> rows);
    }

    private PageRows() {
    }

    /** 下拉时运行 reload；没有上拉加载。 */
    public static WaveSwipeRefreshLayout.OnRefreshListener refreshOnly(final Runnable reload) {
        // canLoadMore returns false and onLoad does nothing, so a pull-up never starts a load.
        return new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload.run();
            }

            @Override
            public void onLoad() {
            }

            @Override
            public boolean canRefresh() {
                return true;
            }

            @Override
            public boolean canLoadMore() {
                return false;
            }
        };
    }

    /** 取 url 的行（type 是行列表的类型），有了回复就停下 refresh 的刷新；失败时提示。 */
    public static <T> void load(final Activity activity, String url, RequestParams params, final Type type,
                                final WaveSwipeRefreshLayout refresh, final OnRows<T> onRows) {
        HttpHelper.post(activity, url, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The spinner is stopped before parsing, so it ends even when the reply has the
                // wrong shape.
                refresh.setRefreshing(false);
                List<T> rows = new ArrayList<>();
                try {
                    // Only data.DataList is read. A missing data object, a missing DataList, or a
                    // DataList that is not an array throws JSONException, which leaves rows as the
                    // empty list.
                    String json = new JSONObject(responseString).getJSONObject("data").getJSONArray("DataList").toString();
                    rows = gson.fromJson(json, type);
                } catch (JSONException e) {
                    CustomToast.makeText(activity, "数据格式错误", Toast.LENGTH_SHORT).show();
                }
                onRows.onRows(rows);
            }

            @Override
            public void onFailure(String msg) {
                refresh.setRefreshing(false);
                CustomToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
