package com.calvalio.android.yunpu.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏与标题栏统一背景。
 */
public class StatusBarUtil {

    /**
     * Lets the status bar show the given drawable (for example the title bar gradient): the
     * window draws the system bar backgrounds, the status bar itself is made transparent and the
     * drawable becomes the window background behind it.
     */
    public static void setStatusBarGradiant(Activity activity, int drawableRes) {
        if (activity == null) {
            return;
        }
        try {
            Window window = activity.getWindow();
            Drawable background = ContextCompat.getDrawable(activity, drawableRes);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            if (background != null) {
                window.setBackgroundDrawable(background);
            }
        } catch (RuntimeException e) {
            // A missing drawable only leaves the default status bar.
            CommonLogUtils.e("StatusBarUtil", e.toString());
        }
    }
}
