/*
 * Sends app logging through the Logger library. A static initializer registers an
 * AndroidLogAdapter with a compact pretty format that shows no thread info and no method lines.
 * The static i, d, e and json methods pass non-empty messages to Logger, with an optional one-off
 * tag. Because the adapter's isLoggable returns false for every priority and tag, this adapter
 * drops every message.
 */
package com.calvalio.android.yunpu.utils;

import android.text.TextUtils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * <p>Description: 日志打印工具类</p>
 */
public class CommonLogUtils {


    static {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // Whether to show thread info or not
                .methodCount(0)         // How many method lines to show
                .methodOffset(7)        // Hides internal method calls up to offset
                .build();

        // Runs once when the class loads, so the adapter is registered before the first message
        // from any of these methods reaches Logger.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            // This adapter's output depends only on this return value; the priority and tag are
            // ignored.
            @Override
            public boolean isLoggable(int priority, String tag) {
                //Log.i----info：调试模式
                //Log.v----verbose：输出所有信息
                //Log.d----debug：调试输出
                //Log.w----warn：警告信息
                //Log.e----error：错误信息
                //这里是设置为手机端关闭log,不输出
                return false;
            }
        });
    }

    /**
     * 按级别分类输出
     */
    public static void i(String tag, String message) {
        // TextUtils.isEmpty counts null as empty, so null and "" messages are skipped without
        // calling Logger; Logger.t applies the tag to this single log call.
        if (!TextUtils.isEmpty(message)) Logger.t(tag).i(message);

    }

    public static void i(String message) {
        if (!TextUtils.isEmpty(message)) Logger.i(message);
    }

    public static void d(String tag, String message) {

        if (!TextUtils.isEmpty(message)) Logger.t(tag).d(message);
    }

    public static void d(String message) {

        if (!TextUtils.isEmpty(message)) Logger.d(message);
    }

    public static void e(String tag, String message) {

        if (!TextUtils.isEmpty(message)) Logger.t(tag).e(message);
    }

    public static void e(String message) {

        if (!TextUtils.isEmpty(message)) Logger.e(message);
    }

    /**
     * Logger.json formats the string as JSON before logging; empty input is skipped as in the
     * other methods.
     */
    public static void json(String message){
        if (!TextUtils.isEmpty(message)) Logger.json(message);
    }
}
