package com.huawei.hwmsdk.model.result;

public class AttendeeSizeInfo {
    private int audioAttendeeSize;
    private boolean isCallTransConf;
    private String status;
    private int videoAttendeeSize;

    public int getAudioAttendeeSize() {
        return audioAttendeeSize;
    }

    public boolean getIsCallTransConf() {
        return isCallTransConf;
    }

    public String getStatus() {
        return status;
    }

    public int getVideoAttendeeSize() {
        return videoAttendeeSize;
    }

    public AttendeeSizeInfo setAudioAttendeeSize(int audioAttendeeSize) {
        this.audioAttendeeSize = audioAttendeeSize;
        return this;
    }

    public AttendeeSizeInfo setIsCallTransConf(boolean isCallTransConf) {
        this.isCallTransConf = isCallTransConf;
        return this;
    }

    public AttendeeSizeInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public AttendeeSizeInfo setVideoAttendeeSize(int videoAttendeeSize) {
        this.videoAttendeeSize = videoAttendeeSize;
        return this;
    }
}
