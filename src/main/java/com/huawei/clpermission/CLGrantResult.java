package com.huawei.clpermission;

/**
 * What the system answered for one permission of a request.
 */
public enum CLGrantResult {
    GRANT,
    DENIED
}
