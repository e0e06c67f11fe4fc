package com.huawei.hwmsdk.model.result;

public class RealTimeSubtitle {
    private String msg;
    private String name;
    private String userId;

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public RealTimeSubtitle setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public RealTimeSubtitle setName(String name) {
        this.name = name;
        return this;
    }

    public RealTimeSubtitle setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
