package com.huawei.it.w3m.core.hwa;

/**
 * An event that a screen names itself.
 */
public class CustomStatEvent implements StatEvent {
    private final String eventId;
    private final String description;

    public CustomStatEvent(String eventId, String description) {
        this.eventId = eventId;
        this.description = description;
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
