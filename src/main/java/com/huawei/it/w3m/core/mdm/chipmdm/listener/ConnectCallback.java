package com.huawei.it.w3m.core.mdm.chipmdm.listener;

/**
 * The secure voice channel's connection: connected, its status changes, or the error code.
 */
public interface ConnectCallback {
    void onSuccess();

    void onStatusChanged(int status);

    void onFailed(int errorCode);
}
