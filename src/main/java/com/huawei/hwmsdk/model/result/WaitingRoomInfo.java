package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfIMType;

public class WaitingRoomInfo {
    private String audioAttendeeSize;
    private ConfIMType imType;
    private String cimGroupId = "";
    private String waitingRoomIMGroupId = "";
    private boolean isCallTransConf;
    private String status;

    public String getAudioAttendeeSize() {
        return audioAttendeeSize;
    }

    public boolean getIsCallTransConf() {
        return isCallTransConf;
    }

    /**
     * The IM the waiting room's chat runs on, and its channel there (cimGroupId on the meeting's own IM).
     */
    public ConfIMType getImType() {
        return imType;
    }

    public String getCimGroupId() {
        return cimGroupId;
    }

    public String getWaitingRoomIMGroupId() {
        return waitingRoomIMGroupId;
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
