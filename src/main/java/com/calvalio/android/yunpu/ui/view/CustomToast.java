/*
 * Wraps Toast so that each message replaces the previous one. Each instance holds a context, text
 * and duration. show() routes the work to the main thread, where showNow cancels the toast kept in
 * the static sLastToast before showing and storing a new one.
 */
package com.calvalio.android.yunpu.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 提示框：用法同 Toast，CustomToast.makeText(context, text, duration).show()。
 * 新的提示会取代还在显示的上一条，避免连续请求时提示排队；context 为空时什么都不显示。
 */
public class CustomToast {
    /**
     * Shared by all instances. It is read and written only in showNow, which runs only on the main
     * thread.
     */
    private static Toast sLastToast;

    private final Context mContext;
    private final CharSequence mText;
    private final int mDuration;

    private CustomToast(Context context, CharSequence text, int duration) {
        // Prefers the application context, so a toast posted for later does not hold the caller's
        // Activity. Falls back to the given context if getApplicationContext returns null.
        mContext = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        mText = text == null ? "" : text;
        // Any value other than LENGTH_LONG becomes LENGTH_SHORT; for example, 5 shows briefly.
        mDuration = duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    }

    /**
     * @param duration Toast.LENGTH_SHORT（0）或 Toast.LENGTH_LONG（1）
     */
    public static CustomToast makeText(Context context, CharSequence text, int duration) {
        return new CustomToast(context, text, duration);
    }

    public static CustomToast makeText(Context context, int resId, int duration) {
        // A null context yields empty text here, and show() later does nothing for it.
        CharSequence text = context == null ? "" : context.getText(resId);
        return new CustomToast(context, text, duration);
    }

    /** 显示提示；可以在任意线程调用，最终在主线程显示。 */
    public void show() {
        if (mContext == null) {
            return;
        }
        // On a background thread the work is posted to a Handler on the main looper instead of
        // touching Toast there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showNow();
                }
            });
        }
    }

    private void showNow() {
        if (sLastToast != null) {
            sLastToast.cancel();
        }
        Toast toast = Toast.makeText(mContext, mText, mDuration);
        sLastToast = toast;
        toast.show();
    }
}
