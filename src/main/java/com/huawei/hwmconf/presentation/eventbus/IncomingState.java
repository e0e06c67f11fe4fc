package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when an incoming meeting or call starts ringing (true) or stops (false).
 */
public class IncomingState {
    private final boolean isIncoming;

    public IncomingState(boolean isIncoming) {
        this.isIncoming = isIncoming;
    }

    public boolean isIncoming() {
        return isIncoming;
    }
}
