package com.huawei.welink.core.api.permission;

import java.util.List;

/**
 * Result of a permission request made through PermissionManager.
 */
public interface PermissionCallbacks {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
