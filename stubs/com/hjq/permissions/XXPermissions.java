/*
 * Stand-in for XXPermissions (com.hjq.permissions), not served by any registry. The app itself
 * only reaches it through its own utils.PermissionManager, so this offers the request chain that
 * helper needs: XXPermissions.with(context).permission(list).request(callback), and isGranted.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/** Runtime permission request: asks the system for the missing ones and reports to a callback. */
public final class XXPermissions {
    private static final AtomicInteger sRequestCount = new AtomicInteger();

    private final Context mContext;
    private final Set<String> mPermissions = new LinkedHashSet<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        mPermissions.addAll(permissions);
        return this;
    }

    /** Whether every given permission is granted already. */
    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the system for the permissions not granted yet (only possible from a ComponentActivity,
     * e.g. an AppCompatActivity), then calls onGranted with the granted ones and onDenied with the
     * denied ones. With nothing missing, onGranted is called at once.
     */
    public void request(final OnPermissionCallback callback) {
        final Activity activity = findActivity(mContext);
        final List<String> missing = new ArrayList<>();
        for (String p : mPermissions) {
            if (ContextCompat.checkSelfPermission(mContext, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty() || !(activity instanceof ComponentActivity)) {
            report(activity, callback);
            return;
        }
        // A launcher registered without a lifecycle owner; it unregisters itself when answered.
        final List<ActivityResultLauncher<String[]>> holder = new ArrayList<>();
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("XXPermissions#" + sRequestCount.incrementAndGet(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                holder.get(0).unregister();
                                report(activity, callback);
                            }
                        });
        holder.add(launcher);
        launcher.launch(missing.toArray(new String[0]));
    }

    private void report(Activity activity, OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : mPermissions) {
            boolean ok = ContextCompat.checkSelfPermission(mContext, p) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(p);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // "Never ask again": the system no longer offers a rationale for any denied one.
            boolean never = activity != null;
            for (String p : denied) {
                if (activity == null || ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    never = false;
                }
            }
            callback.onDenied(denied, never);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
