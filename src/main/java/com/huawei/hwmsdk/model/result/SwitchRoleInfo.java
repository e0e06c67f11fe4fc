package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.SwitchRoleStatusType;

public class SwitchRoleInfo {
    private String audioAttendeeSize;
    private boolean isCallTransConf;
    private SwitchRoleStatusType status;

    public String getAudioAttendeeSize() {
        return audioAttendeeSize;
    }

    public boolean getIsCallTransConf() {
        return isCallTransConf;
    }

    public SwitchRoleStatusType getStatus() {
        return status;
    }

    public SwitchRoleInfo setAudioAttendeeSize(String audioAttendeeSize) {
        this.audioAttendeeSize = audioAttendeeSize;
        return this;
    }

    public SwitchRoleInfo setIsCallTransConf(boolean isCallTransConf) {
        this.isCallTransConf = isCallTransConf;
        return this;
    }

    public SwitchRoleInfo setStatus(SwitchRoleStatusType status) {
        this.status = status;
        return this;
    }
}
