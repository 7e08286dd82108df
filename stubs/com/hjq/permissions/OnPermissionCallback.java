/*
 * Stand-in for OnPermissionCallback (com.hjq.permissions), not served by any registry: only the
 * members this app calls.
 */
package com.hjq.permissions;

import java.util.List;

/** Result of a runtime permission request made with {@link XXPermissions}. */
public interface OnPermissionCallback {

    /** Some permissions are granted (listed); all is true when every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions are denied (listed); never is true when the system will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
