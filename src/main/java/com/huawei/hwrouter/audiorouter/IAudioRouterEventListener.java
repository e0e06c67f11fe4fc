package com.huawei.hwrouter.audiorouter;

/**
 * Asked for a runtime permission the router needs; the answer comes back through
 * HWAudioManager.onUserPermissionCheck.
 */
public interface IAudioRouterEventListener {
    void checkUserPermission(String permission);
}
