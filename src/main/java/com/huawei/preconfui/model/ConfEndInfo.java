package com.huawei.preconfui.model;

/**
 * The meeting that just ended.
 */
public class ConfEndInfo {
    private String confId;

    public String getConfId() {
        return confId;
    }

    public ConfEndInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }
}
