package com.huawei.preconfui.model;

/**
 * The meeting a paired device is joining: its ID, subject, start time and chairman.
 */
public class PairConfDetailModel {
    private final String confId;
    private final String subject;
    private final String startTime;
    private final String chairman;

    public PairConfDetailModel(String confId, String subject, String startTime, String chairman) {
        this.confId = confId;
        this.subject = subject;
        this.startTime = startTime;
        this.chairman = chairman;
    }

    public String getConfId() {
        return confId;
    }

    public String getSubject() {
        return subject;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getChairman() {
        return chairman;
    }
}
