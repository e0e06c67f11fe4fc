package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when a permission request ends without the grant: cancelled (true) or sent to the settings (false).
 */
public class PermissionCancel {
    private final boolean isCancelPermission;
    private final int requestCode;

    public PermissionCancel(boolean isCancelPermission, int requestCode) {
        this.isCancelPermission = isCancelPermission;
        this.requestCode = requestCode;
    }

    public boolean isCancelPermission() {
        return isCancelPermission;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
