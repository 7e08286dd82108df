/*
 * Keeps activities under string flags in a static map of weak references. A later call with the
 * same flag can then finish that activity, while the map does not keep it alive. Adding under an
 * existing flag replaces the earlier entry.
 */
package com.calvalio.android.yunpu.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 添加销毁页面的工具类
 */

public class DestroyActivityUtil {
    private static Map<String, WeakReference<Activity>> destoryMap = new HashMap<>();

    /**
     * 添加到销毁map
     */
    public static void addDestoryActivityToMap(Activity activity, String flag) {
        destoryMap.put(flag, new WeakReference<>(activity));
    }


    /**
     * 销毁指定Activity
     */
    public static void destoryActivity(String flag) {
        Set<String> keySet = destoryMap.keySet();
        if (keySet.size() > 0) {
            for (String key : keySet) {
                // A null flag throws here if the map has any entries.
                if (flag.equals(key)) {
                    // get() returns null once the activity has been garbage-collected, which the
                    // next check handles.
                    Activity activity = destoryMap.get(key).get();
                    if (activity != null) {
                        activity.finish();
                    }
                }

            }
        }
    }
}
