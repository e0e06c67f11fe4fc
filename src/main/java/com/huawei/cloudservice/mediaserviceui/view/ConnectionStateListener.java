package com.huawei.cloudservice.mediaserviceui.view;

/**
 * Hears the chat connection's state (CONNECTION_STATE) and why it changed.
 */
public interface ConnectionStateListener {
    void onConnectionStateChanged(int state, int reason);
}
