package com.huawei.preconfui.eventbus;

/**
 * Whether the tenant lets the user send SMS notices (posted sticky).
 */
public class SmsPermissionEvent {
    private final boolean permission;

    public SmsPermissionEvent(boolean permission) {
        this.permission = permission;
    }

    public boolean hasPermission() {
        return permission;
    }
}
