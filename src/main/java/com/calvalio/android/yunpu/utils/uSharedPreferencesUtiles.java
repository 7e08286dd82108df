package com.calvalio.android.yunpu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvalio.android.yunpu.config.MyApplication;

/**
 * SharedPreferences 读写：值的类型由传入的值或默认值决定（String、Integer、Boolean、Float、Long）。
 */
public class uSharedPreferencesUtiles {

    /**
     * Name of the preferences file.
     */
    public static final String FILE_NAME = "share_data";

    /**
     * Stores value under key. Strings, Integers, Booleans, Floats and Longs keep their type;
     * anything else is stored as its toString(). A null value removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences sp = prefs(context);
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Reads key with the type of defaultValue and returns defaultValue when the key is missing
     * or holds another type. A null defaultValue reads a String (null when missing).
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (sp == null) {
            return defaultValue;
        }
        try {
            if (defaultValue == null || defaultValue instanceof String) {
                return sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            }
            return sp.getString(key, defaultValue.toString());
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    private static SharedPreferences prefs(Context context) {
        Context c = context != null ? context : MyApplication.getmContext();
        if (c == null) {
            return null;
        }
        return c.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
