package com.huawei.clpermission;

import java.util.Map;

/**
 * The answer of one PermissionRequest: each permission's result, or the request given up.
 */
public interface PermissionRequestCallback {
    void onGrant(Map<String, CLGrantResult> map, int requestCode);

    void onCancel(String param);
}
