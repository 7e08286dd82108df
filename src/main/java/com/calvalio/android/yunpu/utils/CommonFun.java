package com.calvalio.android.yunpu.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 公共方法：JSON 转对象。
 */
public class CommonFun {

    private static final Gson GSON = new Gson();

    /**
     * Parses json into an object of clazz with Gson. Returns null when json is null or empty, or
     * when it cannot be parsed into clazz (callers treat null as "no usable reply").
     */
    public static <T> T JsonToObj(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json) || clazz == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            CommonLogUtils.e("CommonFun", "JsonToObj failed for " + clazz.getSimpleName() + ": " + e);
            return null;
        }
    }
}
