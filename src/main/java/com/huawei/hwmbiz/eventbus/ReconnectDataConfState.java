package com.huawei.hwmbiz.eventbus;

/**
 * The data conference came back after a break; whether a screen was being shared then.
 */
public class ReconnectDataConfState {
    private final boolean screenShare;

    public ReconnectDataConfState(boolean screenShare) {
        this.screenShare = screenShare;
    }

    public boolean isScreenShare() {
        return screenShare;
    }
}
