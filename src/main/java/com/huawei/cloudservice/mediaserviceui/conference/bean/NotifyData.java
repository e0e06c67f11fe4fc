package com.huawei.cloudservice.mediaserviceui.conference.bean;

import java.io.Serializable;

/**
 * A call's notification pushed to an account (JSON): the call's meeting, what happened to the call (invite, accept,
 * busy, cancel), audio (1) or video (0), and who placed it.
 */
public class NotifyData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String confId;

    private String operationType;

    private int mediaType;

    private String callerId;

    private String callerName;

    public NotifyData(String confId, String operationType, int mediaType, String callerId, String callerName) {
        this.confId = confId;
        this.operationType = operationType;
        this.mediaType = mediaType;
        this.callerId = callerId;
        this.callerName = callerName;
    }

    public String getConfId() {
        return confId;
    }

    public String getOperationType() {
        return operationType;
    }

    public boolean isVideo() {
        return mediaType == 0;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getCallerName() {
        return callerName;
    }
}
