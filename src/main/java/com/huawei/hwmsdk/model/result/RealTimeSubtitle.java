package com.huawei.hwmsdk.model.result;

public class RealTimeSubtitle {
    private String msg;
    private String name;
    private int userId;

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public int getUserId() {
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

    public RealTimeSubtitle setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
