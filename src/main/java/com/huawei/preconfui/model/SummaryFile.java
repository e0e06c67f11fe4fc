package com.huawei.preconfui.model;

/**
 * A summary file of a meeting.
 */
public class SummaryFile {
    private String fileName;

    public String getFileName() {
        return fileName;
    }
}
