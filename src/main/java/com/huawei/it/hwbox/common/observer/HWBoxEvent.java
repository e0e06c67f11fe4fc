package com.huawei.it.hwbox.common.observer;

/**
 * An event of the cloud drive on the app's EventBus: its id (6: download this file, given as JSON, and hand it on)
 * and its text.
 */
public class HWBoxEvent {
    private final int eventId;
    private final String eventStr;

    public HWBoxEvent(int eventId, String eventStr) {
        this.eventId = eventId;
        this.eventStr = eventStr;
    }

    public int getEventId() {
        return eventId;
    }

    public String getEventStr() {
        return eventStr;
    }
}
