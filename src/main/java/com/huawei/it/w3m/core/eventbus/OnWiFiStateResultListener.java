package com.huawei.it.w3m.core.eventbus;

/**
 * Receives the company Wi-Fi configuration status.
 */
public interface OnWiFiStateResultListener {
    void onResult(int status);
}
