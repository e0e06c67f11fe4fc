package com.huawei.preconfui.model;

import java.util.List;

/**
 * The summary files of a meeting.
 */
public class QuerySummaryFileRes {
    private List<SummaryFile> files;

    public List<SummaryFile> getFiles() {
        return files;
    }
}
