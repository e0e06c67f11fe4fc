package com.huawei.clpermission;

/**
 * The permission answer listener under the name the share float window uses.
 */
public interface PrivilegeStrings extends CLPPermissionGrentListener {
}
