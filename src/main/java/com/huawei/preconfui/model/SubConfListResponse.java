package com.huawei.preconfui.model;

/**
 * One occurrence of a meeting series.
 */
public class SubConfListResponse {
    private String cycleSubConfID;
    private long startTime;
    private long endTime;
    private String status;
    private boolean isWebinar;

    public String getCycleSubConfID() {
        return cycleSubConfID;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public boolean isWebinar() {
        return isWebinar;
    }
}
