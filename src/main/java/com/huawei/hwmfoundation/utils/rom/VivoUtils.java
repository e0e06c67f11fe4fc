package com.huawei.hwmfoundation.utils.rom;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Front camera and float window checks for vivo phones.
 */
public final class VivoUtils {
    private VivoUtils() {
    }

    public static boolean isPopFrontCamPhone() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 0 when the front camera can be used, -1 when the phone has none.
     */
    public static int getFrontCamState(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) ? 0 : -1;
    }

    public static boolean checkFloatWindowPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
