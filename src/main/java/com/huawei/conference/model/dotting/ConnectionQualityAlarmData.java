package com.huawei.conference.model.dotting;

/**
 * A poor-connection notice the user was given (event) and what the user did with it (action).
 */
public class ConnectionQualityAlarmData {
    private String event;

    private String action;

    public void setEvent(String event) {
        this.event = event;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
