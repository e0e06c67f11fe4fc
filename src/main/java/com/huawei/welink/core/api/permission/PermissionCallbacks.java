package com.huawei.welink.core.api.permission;

import java.util.List;

/**
 * 权限申请的结果
 */
public interface PermissionCallbacks {
    void onPermissionsGranted(int requestCode, List<String> permissions);

    void onPermissionsDenied(int requestCode, List<String> permissions);
}
