package com.calvalio.android.yunpu.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 相机权限检查。
 */
public class CheckPromiss {

    /**
     * Whether the camera permission is granted. It only checks; asking for the permission is
     * done elsewhere (PermissionManager).
     */
    public static boolean checkPermission(Context context) {
        if (context == null) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }
}
