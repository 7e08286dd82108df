package com.calvalio.android.yunpu.utils;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 动态权限申请，交给 XXPermissions 处理。
 */
public class PermissionManager {

    /**
     * Asks for the given permissions. The callback's onGranted receives the granted ones (all
     * true when every one was granted) and onDenied the refused ones.
     */
    public static void setPermission(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        if (activity == null || permissions == null || permissions.isEmpty()) {
            return;
        }
        XXPermissions.with(activity)
                .permission(permissions)
                .request(callback);
    }
}
