/*
 * Stand-in for Permission (com.hjq.permissions), not served by any registry: only the members
 * this app calls.
 */
package com.hjq.permissions;

import android.Manifest;

/** Permission names, the same strings as android.Manifest.permission. */
public final class Permission {
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private Permission() {
    }
}
