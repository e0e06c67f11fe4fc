package com.huawei.hwmfoundation.utils.rom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Float window permission on Xiaomi (MIUI) phones: checked and asked for through the system's overlay setting.
 */
public final class MiuiUtils {
    private MiuiUtils() {
    }

    public static boolean checkFloatWindowPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system page where the user lets this app draw over other apps.
     */
    public static void applyMiuiPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
