package com.huawei.conference.model.dotting;

/**
 * The user's screen share started ("start") or stopped ("stop").
 */
public class ShareScreenData {
    private final String action;

    public ShareScreenData(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
