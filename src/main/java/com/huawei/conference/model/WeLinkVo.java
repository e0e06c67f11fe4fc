package com.huawei.conference.model;

/**
 * A meeting as the conference service keeps it: its start and end (ms).
 */
public class WeLinkVo {
    private long startTime;

    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
