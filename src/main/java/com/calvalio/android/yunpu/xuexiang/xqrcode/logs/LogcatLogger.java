/*
 * Takes a log call with an optional throwable, folds the stack trace text into the message, and
 * writes the result to logcat in pieces no longer than MAX_LOG_LENGTH, choosing the output call
 * from the priority level.
 */
package com.calvalio.android.yunpu.xuexiang.xqrcode.logs;

import android.util.Log;

import com.calvalio.android.yunpu.utils.CommonLogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogcatLogger implements ILogger {
    /**
     * Chunk size, in characters, that the three-argument log uses to split long messages.
     */
    private static final int MAX_LOG_LENGTH = 4000;

    @Override
    public void log(int priority, String tag, String msg, Throwable tr) {
        // An empty message is treated like null, so only the throwable's trace gets logged.
        if (msg != null && msg.length() == 0) {
            msg = null;
        }

        if (msg == null) {
            if (tr == null) {
                return; // Swallow message if it's null and there's no throwable.
            }
            msg = getStackTraceString(tr);
        } else {
            if (tr != null) {
                // A newline joins the message and the trace so the trace starts on its own line.
                msg += "\n" + getStackTraceString(tr);
            }
        }

        log(priority, tag, msg);
    }

    private String getStackTraceString(Throwable tr) {
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    //实现日志输出
    public void log(int priority, String tag, String msg) {
        int l = msg.length();
        // Number of full chunks. For example, 9000 characters gives offset 2, so two
        // 4000-character pieces go out in the loop and the last 1000 follow in the remainder call.
        int offset = l / MAX_LOG_LENGTH;
        // log只能放4000
        if (offset > 0) {
            int start = 0;
            int end = start + MAX_LOG_LENGTH;
            for (int i = 0; i < offset; i++) {
                logSub(priority, tag, msg.substring(start, end));
                start = end;
                end = start + MAX_LOG_LENGTH;
            }
            // 输出剩下的
            logSub(priority, tag, msg.substring(start, msg.length()));
        } else {
            logSub(priority, tag, msg);
        }
    }//end function log

    private void logSub(int priority, String tag, String msg) {
        // DEBUG, ERROR and INFO go through CommonLogUtils, the others go straight to
        // android.util.Log, and any unknown priority is written as verbose.
        switch (priority){
            case Log.ASSERT:
                Log.wtf(tag,msg);
                break;
            case Log.DEBUG:
                CommonLogUtils.d(tag,msg);
                break;
            case Log.ERROR:
                CommonLogUtils.e(tag,msg);
                break;
            case Log.INFO:
                CommonLogUtils.i(tag,msg);
                break;
            case Log.VERBOSE:
                Log.v(tag,msg);
                break;
            case Log.WARN:
                Log.w(tag,msg);
                break;
            default:
                Log.v(tag,msg);
                break;
        }

    }
}
