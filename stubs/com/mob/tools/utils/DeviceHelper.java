/*
 * Stand-in for DeviceHelper (com.mob.tools.utils), not served by any registry: only the members
 * this app calls, answered from Android's own APIs.
 */
package com.mob.tools.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Device helper bound to the application context. */
public final class DeviceHelper {
    private static DeviceHelper sInstance;
    private final Context mContext;

    private DeviceHelper(Context context) {
        mContext = context;
    }

    public static synchronized DeviceHelper getInstance(Context context) {
        if (sInstance == null) {
            Context app = context.getApplicationContext();
            sInstance = new DeviceHelper(app != null ? app : context);
        }
        return sInstance;
    }

    /** Hides the soft keyboard shown for the window of view. */
    public void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
