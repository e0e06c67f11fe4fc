package com.huawei.works.videolive.common.entity;

/**
 * The room being watched: which live, on which line it plays and how the viewer takes part.
 */
public class LiveInfo {
    public String activityId;
    public String subject;
    public String liveId;
    public boolean anonymous;
    public String playUrl;
    public int lineIndex;
    public String mrtcInfo;
    public String id;
    public String channelId;
    public String token;
    private int lineType;
    private int liveMode;

    public int getLineType() {
        return lineType;
    }

    /** The stream of a live is its activity's. */
    public String getStreamId() {
        return activityId;
    }

    public void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
