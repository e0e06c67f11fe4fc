package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;

public class ConfConnectedInfo {
    private int audioAttendeeSize;
    private String confId;
    private ConfMediaType confMediaType;
    private String confSubject;
    private boolean isCallTransConf;
    private String status;
    private String vmrConfId;

    public int getAudioAttendeeSize() {
        return audioAttendeeSize;
    }

    public String getConfId() {
        return confId;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public boolean getIsCallTransConf() {
        return isCallTransConf;
    }

    public String getStatus() {
        return status;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public ConfConnectedInfo setAudioAttendeeSize(int audioAttendeeSize) {
        this.audioAttendeeSize = audioAttendeeSize;
        return this;
    }

    public ConfConnectedInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public ConfConnectedInfo setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfConnectedInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public ConfConnectedInfo setIsCallTransConf(boolean isCallTransConf) {
        this.isCallTransConf = isCallTransConf;
        return this;
    }

    public ConfConnectedInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public ConfConnectedInfo setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }
}
