package com.huawei.preconfui.model;

/**
 * The written conclusion of a meeting.
 */
public class SummaryConclusionRes {
    private String content;

    public String getContent() {
        return content;
    }
}
