package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the data conference is left while a share is being received.
 */
public class DataconfLeaveWhenRecvingEvent {
    private final boolean isLeave;

    public DataconfLeaveWhenRecvingEvent(boolean isLeave) {
        this.isLeave = isLeave;
    }

    public boolean isLeave() {
        return isLeave;
    }
}
