/*
 * Holds a static helper that puts a view's window into sticky immersive mode. A null view is
 * ignored.
 */
package com.calvalio.android.yunpu.custom;

import android.view.View;

/**
 * 系统栏的显示方式。
 */
public class SystemUIUtils {

    /** 全屏沉浸：隐藏状态栏和导航栏，从边缘滑动时临时出现。 */
    public static void fullScreenImmersive(View view) {
        if (view == null) {
            return;
        }
        // The LAYOUT flags lay out the content as if the bars were hidden, so the content does not
        // jump when a swipe briefly shows the bars. STICKY hides the bars again on its own.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiOptions);
    }
}
