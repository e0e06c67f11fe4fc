package com.huawei.hwmbiz.eventbus;

/**
 * Sticky event: whether the signed-in account is registered and can take calls and meetings.
 */
public class SipState {
    private final boolean callEnable;

    public SipState(boolean callEnable) {
        this.callEnable = callEnable;
    }

    public boolean isCallEnable() {
        return callEnable;
    }
}
