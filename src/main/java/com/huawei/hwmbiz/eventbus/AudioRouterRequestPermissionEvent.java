package com.huawei.hwmbiz.eventbus;

/**
 * Posted (sticky) when the audio router needs a runtime permission the app does not hold yet.
 */
public class AudioRouterRequestPermissionEvent {
    private final String permission;

    public AudioRouterRequestPermissionEvent(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
