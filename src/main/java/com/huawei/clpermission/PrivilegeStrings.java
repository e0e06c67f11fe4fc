package com.huawei.clpermission;

/**
 * The permission answer listener under the name the share float window and the phone state request use.
 */
public abstract class PrivilegeStrings implements CLPPermissionGrentListener {
}
