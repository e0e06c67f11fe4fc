package com.huawei.cloudservice.mediaserviceui.conference.model;

/**
 * A change of the meeting's state that the floating window follows: show the window (6), remove it (7), or a
 * screen share's floating service took the meeting over (10).
 */
public class ConfStatusEvent {
    private final int status;

    public ConfStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
