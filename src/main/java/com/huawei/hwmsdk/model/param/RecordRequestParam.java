package com.huawei.hwmsdk.model.param;

public class RecordRequestParam {
    private int userId;

    public int getUserId() {
        return userId;
    }

    public RecordRequestParam setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
