package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the attendee who shares is known: their id and name.
 */
public class ShareNameState {
    private final int userId;

    private final String name;

    public ShareNameState(int userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
