package com.huawei.hwmsdk.model.result;

public class CallInComingInfo {
    private String callType;
    private String displayName;

    public String getCallType() {
        return callType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public CallInComingInfo setCallType(String callType) {
        this.callType = callType;
        return this;
    }

    public CallInComingInfo setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }
}
