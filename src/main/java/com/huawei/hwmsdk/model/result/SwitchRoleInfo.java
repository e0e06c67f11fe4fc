package com.huawei.hwmsdk.model.result;

public class SwitchRoleInfo {
    private String audioAttendeeSize;
    private boolean isCallTransConf;
    private String status;

    public String getAudioAttendeeSize() {
        return audioAttendeeSize;
    }

    public boolean getIsCallTransConf() {
        return isCallTransConf;
    }

    public String getStatus() {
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

    public SwitchRoleInfo setStatus(String status) {
        this.status = status;
        return this;
    }
}
