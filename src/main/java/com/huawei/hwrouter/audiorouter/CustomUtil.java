package com.huawei.hwrouter.audiorouter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

final class CustomUtil {
    private CustomUtil() {
    }

    /**
     * Whether the app's manifest asks for the permission.
     */
    static boolean hasPermissionInManifest(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String requested : info.requestedPermissions) {
                    if (permission.equals(requested)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUI.e("CustomUtil", "hasPermissionInManifest: " + e.getMessage());
        }
        return false;
    }
}
