package com.huawei.cloudservice.mediasdk.capability.bean;

public class ShareStateInfo {
    private String combineId;
    private int state;

    public String getCombineId() {
        return combineId;
    }

    public int getState() {
        return state;
    }
}
