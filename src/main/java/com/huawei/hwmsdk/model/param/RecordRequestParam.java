package com.huawei.hwmsdk.model.param;

public class RecordRequestParam {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public RecordRequestParam setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
