package com.huawei.preconfui.model;

import java.util.List;

/**
 * A meeting series as the gateway describes it: its sub-conferences with their own settings.
 */
public class WeLinkVo {
    private List<SubConfs> subConfs;

    private CycleParamsBean cycleParams;

    /**
     * The series' days: first and last, frequency, interval and points.
     */
    public CycleParamsBean getCycleParams() {
        return cycleParams;
    }

    public List<SubConfs> getSubConfs() {
        return subConfs;
    }

    /**
     * One occurrence of a series.
     */
    public static class SubConfs {
        private String cycleSubConfID;
        private int recordAuthType;
        private String startTime;
        private String endTime;

        /**
         * The start as "yyyy-MM-dd HH:mm".
         */
        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        private Object isAutoRecord;
        private ConfConfigInfo confConfigInfo;

        public String getCycleSubConfID() {
            return cycleSubConfID;
        }

        public int getRecordAuthType() {
            return recordAuthType;
        }

        public Object getIsAutoRecord() {
            return isAutoRecord;
        }

        public ConfConfigInfo getConfConfigInfo() {
            return confConfigInfo;
        }
    }
}
