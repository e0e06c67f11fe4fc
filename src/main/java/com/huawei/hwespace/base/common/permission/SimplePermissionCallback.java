package com.huawei.hwespace.base.common.permission;

import com.huawei.welink.core.api.permission.PermissionCallbacks;

import java.util.List;

/**
 * The answer to a permission request, where a screen cares for one side only: both sides do nothing unless
 * overridden.
 */
public class SimplePermissionCallback implements PermissionCallbacks {
    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissions) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> permissions) {
    }
}
