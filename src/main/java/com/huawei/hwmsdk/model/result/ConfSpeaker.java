package com.huawei.hwmsdk.model.result;

public class ConfSpeaker {
    private String name;
    private int userId;


    public int getUserId() {
        return userId;
    }

    public ConfSpeaker setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public String getName() {
        return name;
    }

    public ConfSpeaker setName(String name) {
        this.name = name;
        return this;
    }
}
