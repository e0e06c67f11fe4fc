package com.huawei.hwmsdk.model.result;

public class StartCallInfo {
    private String callType;
    private CallBasicMemberInfo calleeInfo;
    private String isCamOn;
    private String isMicOn;

    public String getCallType() {
        return callType;
    }

    public StartCallInfo setCallType(String callType) {
        this.callType = callType;
        return this;
    }

    public CallBasicMemberInfo getCalleeInfo() {
        return calleeInfo;
    }

    public StartCallInfo setCalleeInfo(CallBasicMemberInfo calleeInfo) {
        this.calleeInfo = calleeInfo;
        return this;
    }

    public String getIsCamOn() {
        return isCamOn;
    }

    public StartCallInfo setIsCamOn(String isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public String getIsMicOn() {
        return isMicOn;
    }

    public StartCallInfo setIsMicOn(String isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }
}
