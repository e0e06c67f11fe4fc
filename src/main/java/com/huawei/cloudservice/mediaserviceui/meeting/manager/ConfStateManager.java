package com.huawei.cloudservice.mediaserviceui.meeting.manager;

/**
 * The meeting's stage as the meeting screens report it (e.g. 3 while the media session stops).
 */
public class ConfStateManager {
    private static final ConfStateManager INSTANCE = new ConfStateManager();

    private volatile int state;

    public static ConfStateManager getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
