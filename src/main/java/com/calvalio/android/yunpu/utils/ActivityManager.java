package com.calvalio.android.yunpu.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理：登记的页面可由 exit() 一次全部关闭。getInstance() 是一段流程登记的页面；
 * ActivityCollector 另用一个登记每个打开的 BaseActivity。
 */
public class ActivityManager {

    private static volatile ActivityManager instance;

    private final List<Activity> activityList = new ArrayList<>();

    public ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers an activity. Activities that were already destroyed are dropped at the same
     * time, so the list does not keep them.
     */
    public synchronized void addActivity(Activity activity) {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            if (activityList.get(i).isDestroyed()) {
                activityList.remove(i);
            }
        }
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every registered activity and empties the list. Activities started afterwards are
     * not affected.
     */
    public synchronized void exit() {
        List<Activity> copy = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
