package com.huawei.hwmsdk.model.result;

public class ConfHandupInfo {
    private int handupCount;
    private String handupName;

    public int getHandupCount() {
        return handupCount;
    }

    public String getHandupName() {
        return handupName;
    }

    public ConfHandupInfo setHandupCount(int handupCount) {
        this.handupCount = handupCount;
        return this;
    }

    public ConfHandupInfo setHandupName(String handupName) {
        this.handupName = handupName;
        return this;
    }
}
