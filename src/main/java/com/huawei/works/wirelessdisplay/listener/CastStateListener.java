package com.huawei.works.wirelessdisplay.listener;

/**
 * A projection page told by its view model how connecting and casting go (UIUpdateEvent types).
 */
public interface CastStateListener {
    /** ManagerService is bound: connect with the extras the page was opened with. */
    void checkPin();

    void onNetworkFailed();

    void onPinFailed();

    void onServerFailed();

    void onHubNotSupport();

    void onDeviceConnected();

    void onDeviceCasting();

    void onCastDeny();
}
