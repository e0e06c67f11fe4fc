package com.huawei.cloudservice.mediasdk.conference.bean;

/**
 * A participant of a running meeting as its record on the server lists them.
 */
public class Participant {
    private final String userId;

    private final String siteId;

    private final String name;

    public Participant(String userId, String siteId, String name) {
        this.userId = userId;
        this.siteId = siteId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getName() {
        return name;
    }
}
