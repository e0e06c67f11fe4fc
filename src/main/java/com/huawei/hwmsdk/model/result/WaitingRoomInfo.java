package com.huawei.hwmsdk.model.result;

public class WaitingRoomInfo {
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

    public WaitingRoomInfo setAudioAttendeeSize(String audioAttendeeSize) {
        this.audioAttendeeSize = audioAttendeeSize;
        return this;
    }

    public WaitingRoomInfo setIsCallTransConf(boolean isCallTransConf) {
        this.isCallTransConf = isCallTransConf;
        return this;
    }

    public WaitingRoomInfo setStatus(String status) {
        this.status = status;
        return this;
    }
}
