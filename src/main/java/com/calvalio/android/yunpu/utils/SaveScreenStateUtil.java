package com.calvalio.android.yunpu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvalio.android.yunpu.config.MyApplication;

/**
 * 保存筛选界面的状态：每个界面组用自己的文件名（SharedPreferences 文件），键值都是字符串。
 */
public class SaveScreenStateUtil {

    private final Context mContext;
    private final String mFileName;

    /**
     * An instance without a file of its own, for clean(String) on other files.
     */
    public SaveScreenStateUtil(Context context) {
        this(context, null);
    }

    public SaveScreenStateUtil(Context context, String fileName) {
        Context c = context != null ? context.getApplicationContext() : null;
        this.mContext = c != null ? c : MyApplication.getmContext();
        this.mFileName = fileName;
    }

    public void put(String key, String value) {
        if (mFileName == null) {
            return;
        }
        prefs(mFileName).edit().putString(key, value).apply();
    }

    /**
     * The saved value of key, or defValue when none was saved.
     */
    public String get(String key, String defValue) {
        if (mFileName == null) {
            return defValue;
        }
        try {
            return prefs(mFileName).getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /**
     * Removes everything saved in this object's file.
     */
    public void clean() {
        clean(mFileName);
    }

    /**
     * Removes everything saved in the file of the given name.
     */
    public void clean(String fileName) {
        if (fileName == null) {
            return;
        }
        prefs(fileName).edit().clear().apply();
    }

    private SharedPreferences prefs(String name) {
        return mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
