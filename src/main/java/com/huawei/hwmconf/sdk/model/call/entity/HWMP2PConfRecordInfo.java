package com.huawei.hwmconf.sdk.model.call.entity;

import com.huawei.hwmconf.sdk.model.conf.entity.HWMCallMemberInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;

/**
 * The record of a two-party meeting as the host app is told of it.
 */
public class HWMP2PConfRecordInfo {
    private HWMCallMemberInfo callerInfo;

    private HWMCallMemberInfo calleeInfo;

    private MeetingType meetingType;

    private long startTime;

    private long endTime;

    private boolean callOut;

    private boolean callEstablished;

    private int resultCode;

    private String resultMsg;

    public HWMCallMemberInfo getCallerInfo() {
        return callerInfo;
    }

    public void setCallerInfo(HWMCallMemberInfo callerInfo) {
        this.callerInfo = callerInfo;
    }

    public HWMCallMemberInfo getCalleeInfo() {
        return calleeInfo;
    }

    public void setCalleeInfo(HWMCallMemberInfo calleeInfo) {
        this.calleeInfo = calleeInfo;
    }

    public MeetingType getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(MeetingType meetingType) {
        this.meetingType = meetingType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isCallOut() {
        return callOut;
    }

    public void setCallOut(boolean callOut) {
        this.callOut = callOut;
    }

    public boolean isCallEstablished() {
        return callEstablished;
    }

    public void setCallEstablished(boolean callEstablished) {
        this.callEstablished = callEstablished;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
