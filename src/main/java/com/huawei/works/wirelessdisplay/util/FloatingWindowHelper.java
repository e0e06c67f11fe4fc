package com.huawei.works.wirelessdisplay.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * The overlay permission that the floating cast control needs: asks for it in the system
 * settings and tells the waiting callback how that ended.
 */
public final class FloatingWindowHelper {
    private static final int REQUEST_OVERLAY = 10010;
    private static FloatingWindowCallback pending;

    private FloatingWindowHelper() {
    }

    public static boolean hasOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static boolean isPermissionNeeded() {
        return !hasOverlayPermission(WelinkCoreApi.getContext().getApplicationContext());
    }

    /** False when the settings screen cannot be opened. */
    public static boolean requestOverlayPermission(Activity activity, FloatingWindowCallback callback) {
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), REQUEST_OVERLAY);
            pending = callback;
            return true;
        } catch (ActivityNotFoundException e) {
            callback.onFail();
            return false;
        }
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_OVERLAY || pending == null) {
            return;
        }
        FloatingWindowCallback callback = pending;
        pending = null;
        if (hasOverlayPermission(WelinkCoreApi.getContext().getApplicationContext())) {
            callback.onSuccess();
        } else {
            callback.onFail();
        }
    }
}
