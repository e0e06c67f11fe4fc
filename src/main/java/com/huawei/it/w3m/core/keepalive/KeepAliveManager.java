package com.huawei.it.w3m.core.keepalive;

/**
 * Whether the app must keep running in the background (a call or a projection is on), so its VPN stays up.
 */
public enum KeepAliveManager {
    INSTANCE;

    private volatile boolean keepAlive;

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }
}
