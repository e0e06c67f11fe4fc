package com.huawei.works.wirelessdisplay.callback;

/**
 * A screen told when the connected hub goes offline.
 */
public interface DeviceOfflineHandler {
    default void onDeviceOffline() {
    }
}
