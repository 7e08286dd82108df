package com.calvalio.android.yunpu.ui.activity;

import android.app.Activity;

import com.calvalio.android.yunpu.utils.ActivityManager;

/**
 * Keeps every open BaseActivity so that all of them can be closed at once, e.g. when the login
 * is no longer valid.
 */
public class ActivityCollector {

    private static final ActivityManager activities = new ActivityManager();

    public static void addActivity(Activity activity) {
        activities.addActivity(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.removeActivity(activity);
    }

    /**
     * Finishes every collected activity that is not already finishing and empties the list.
     */
    public static void finishAll() {
        activities.exit();
    }
}
