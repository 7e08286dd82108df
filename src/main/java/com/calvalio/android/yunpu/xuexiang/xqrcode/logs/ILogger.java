package com.calvalio.android.yunpu.xuexiang.xqrcode.logs;

/**
 * 扫码模块的日志输出。
 */
public interface ILogger {
    /**
     * @param priority android.util.Log 的级别
     * @param msg      可为 null，这时只输出 tr
     * @param tr       可为 null
     */
    void log(int priority, String tag, String msg, Throwable tr);
}
