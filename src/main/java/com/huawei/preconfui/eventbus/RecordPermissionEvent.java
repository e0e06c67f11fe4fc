package com.huawei.preconfui.eventbus;

/**
 * Whether the tenant lets the user record meetings (posted sticky).
 */
public class RecordPermissionEvent {
    private final boolean permission;

    public RecordPermissionEvent(boolean permission) {
        this.permission = permission;
    }

    public boolean hasPermission() {
        return permission;
    }
}
