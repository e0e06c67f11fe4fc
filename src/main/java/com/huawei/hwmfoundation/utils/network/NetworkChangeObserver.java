package com.huawei.hwmfoundation.utils.network;

/**
 * Told by NetworkChangeReceiver when the network comes or goes.
 */
public interface NetworkChangeObserver {
    void onNetworkConnected(NetworkType networkType);

    void onNetworkDisconnected();
}
