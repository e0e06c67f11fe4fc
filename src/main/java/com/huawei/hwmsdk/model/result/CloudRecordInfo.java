package com.huawei.hwmsdk.model.result;

public class CloudRecordInfo {
    private String cloudRecordState;

    public String getCloudRecordState() {
        return cloudRecordState;
    }

    public CloudRecordInfo setCloudRecordState(String cloudRecordState) {
        this.cloudRecordState = cloudRecordState;
        return this;
    }
}
