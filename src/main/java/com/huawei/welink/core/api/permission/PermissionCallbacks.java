package com.huawei.welink.core.api.permission;

import java.util.List;

/**
 * An activity told how its runtime permission request ended.
 */
public interface PermissionCallbacks {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
