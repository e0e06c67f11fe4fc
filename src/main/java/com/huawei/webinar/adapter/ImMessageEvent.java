package com.huawei.webinar.adapter;

/**
 * A call's notification that reached the user's account (its JSON), posted on the event bus for the open call
 * screens.
 */
public class ImMessageEvent {
    private final String data;

    public ImMessageEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
