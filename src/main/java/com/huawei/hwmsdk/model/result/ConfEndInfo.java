package com.huawei.hwmsdk.model.result;

public class ConfEndInfo {
    private String confId;
    private boolean isClosedByOtherHost;
    private String otherHost;

    public String getConfId() {
        return confId;
    }

    public ConfEndInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public boolean getIsClosedByOtherHost() {
        return isClosedByOtherHost;
    }

    public String getOtherHost() {
        return otherHost;
    }

    public ConfEndInfo setIsClosedByOtherHost(boolean isClosedByOtherHost) {
        this.isClosedByOtherHost = isClosedByOtherHost;
        return this;
    }

    public ConfEndInfo setOtherHost(String otherHost) {
        this.otherHost = otherHost;
        return this;
    }
}
