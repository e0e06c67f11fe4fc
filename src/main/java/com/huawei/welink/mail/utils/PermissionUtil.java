package com.huawei.welink.mail.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.huawei.welink.core.api.permission.PermissionManager;

/**
 * 运行时权限：结果回到请求的 Fragment 的 onRequestPermissionsResult
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return PermissionManager.getInstance().hasPermission(context, permission);
    }

    public static void requestPermission(Fragment fragment, int requestCode, String... permissions) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
