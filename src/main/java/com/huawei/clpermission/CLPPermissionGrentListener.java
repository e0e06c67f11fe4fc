package com.huawei.clpermission;

/**
 * Told whether a permission type was granted in the end.
 */
public interface CLPPermissionGrentListener {
    void onGrant();

    void onDeny();
}
