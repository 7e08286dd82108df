/*
 * Keeps a single list of stock-check items in the private preferences file "list" under the key
 * "data", stored as Gson JSON. getInstance creates one shared holder on first use. setData
 * serializes and saves the list, getData parses it back, and clearData stores an empty string so
 * the next read returns an empty list.
 */
package com.calvalio.android.yunpu.goods.consume;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DataHolder {
    /**
     * Created on the first getInstance call and reused afterwards, so the preferences come from
     * the context passed on that first call and later contexts are ignored.
     */
    private static DataHolder instance;
    private SharedPreferences sharedPreferences;
    private static final String KEY_DATA = "data";

    public List<GoodsCheckResponseByType.DataBean.DataListBean> getData() {
        String dataJson = sharedPreferences.getString(KEY_DATA, "");
        List<GoodsCheckResponseByType.DataBean.DataListBean> datas = new ArrayList<>();

        // An empty string, which is both the read default and what clearData stores, skips parsing
        // and returns the new empty list built above.
        if (!TextUtils.isEmpty(dataJson)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds DataListBean objects rather than generic maps.
            Type type = new TypeToken<List<GoodsCheckResponseByType.DataBean.DataListBean>>() {
            }.getType();
            datas = gson.fromJson(dataJson, type);
        }

        return datas;
    }

    public void setData(List<GoodsCheckResponseByType.DataBean.DataListBean> data) {
        Gson gson = new Gson();
        String dataJson = gson.toJson(data);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_DATA, dataJson);
        // apply saves to disk in the background, but the in-memory preferences change at once, so
        // a getData call right after sees the new JSON.
        editor.apply();
    }

    public void clearData() {
        // 清空数据
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_DATA, "");
        editor.apply();
    }

    private DataHolder(Context context) {

        sharedPreferences = context.getSharedPreferences("list", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads calling at the same time cannot each create a separate holder.
     */
    public static synchronized DataHolder getInstance(Context context) {
        if (instance == null) {
            instance = new DataHolder(context);
        }
        return instance;
    }
}
