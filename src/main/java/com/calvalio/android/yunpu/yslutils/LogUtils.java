package com.calvalio.android.yunpu.yslutils;

import android.util.Log;

import com.calvalio.android.yunpu.BuildConfig;

/**
 * 调试日志，仅在 debug 包输出。
 */
public class LogUtils {

    private static final String TAG = "YSL";
    /**
     * Logcat cuts a single line at about 4000 characters, so long text goes out in pieces.
     */
    private static final int CHUNK = 3000;

    /**
     * Debug log of a possibly long text (such as a whole server reply), split into pieces.
     */
    public static void Lb(String msg) {
        if (!BuildConfig.DEBUG || msg == null) {
            return;
        }
        for (int i = 0; i < msg.length(); i += CHUNK) {
            Log.d(TAG, msg.substring(i, Math.min(msg.length(), i + CHUNK)));
        }
    }

    /**
     * Error log.
     */
    public static void Le(String msg) {
        if (!BuildConfig.DEBUG || msg == null) {
            return;
        }
        Log.e(TAG, msg);
    }
}
