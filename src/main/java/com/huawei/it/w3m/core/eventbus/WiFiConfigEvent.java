package com.huawei.it.w3m.core.eventbus;

/**
 * Posted (sticky) when the company Wi-Fi module reports a configuration status other than 0.
 */
public class WiFiConfigEvent {
    private final int status;

    public WiFiConfigEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
