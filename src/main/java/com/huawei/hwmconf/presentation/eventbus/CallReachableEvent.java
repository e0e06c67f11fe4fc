package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted (sticky) when the callee of a call turns out reachable or not.
 */
public class CallReachableEvent {
    private final boolean isReachable;

    public CallReachableEvent(boolean isReachable) {
        this.isReachable = isReachable;
    }

    public boolean isReachable() {
        return isReachable;
    }
}
