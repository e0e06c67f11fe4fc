package com.huawei.cloudservice.mediaserviceui.core.meeting;

/**
 * Posted (EventBus) when the loudest speaker changed: his combined id.
 */
public class ActiveSpeakerEvent {
    private final String userId;

    public ActiveSpeakerEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
