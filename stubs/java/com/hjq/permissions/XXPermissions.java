/*
 * Stand-in for XXPermissions (com.hjq.permissions.XXPermissions), which no registry serves.
 * Written from the app's callers (common/utils/permission/PermissionUtils).
 * isGranted reads the real permission state (ContextCompat.checkSelfPermission). request answers
 * at once with onGranted(all, true) when everything is granted; otherwise it asks the activity
 * (ActivityCompat.requestPermissions) and, on the next main-looper turn, answers from the real
 * state again: onGranted(all, true) if everything is granted by then, else onDenied(denied, false).
 * It does not wait for the system dialog's answer. Under Robolectric the answer is "granted" only
 * for permissions granted through ShadowApplication.grantPermissions.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private static final int REQUEST_CODE = 1025;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(List<String> permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (!this.permissions.contains(permission)) {
                    this.permissions.add(permission);
                }
            }
        }
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        final List<String> requested = new ArrayList<>(permissions);
        if (getDenied(context, requested).isEmpty()) {
            if (callback != null) {
                callback.onGranted(requested, true);
            }
            return;
        }
        Activity activity = findActivity(context);
        if (activity != null) {
            List<String> denied = getDenied(context, requested);
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                List<String> denied = getDenied(context, requested);
                if (denied.isEmpty()) {
                    callback.onGranted(requested, true);
                } else {
                    callback.onDenied(denied, false);
                }
            }
        });
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    private static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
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
