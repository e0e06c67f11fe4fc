package com.huawei.welink.core.api.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: asks for them and hands the answer to the asking activity when it is a
 * PermissionCallbacks.
 */
public final class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(Activity activity, int requestCode, String... permissions) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** The rationale is the system dialog's: Android shows why when it asks again. */
    public void requestPermissionWithRationale(Activity activity, String rationale, int requestCode, String... permissions) {
        requestPermission(activity, requestCode, permissions);
    }

    /** Splits the answer into granted and denied permissions and tells the activity. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results, Object receiver) {
        if (!(receiver instanceof PermissionCallbacks)) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!granted.isEmpty()) {
            ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
        }
    }
}
