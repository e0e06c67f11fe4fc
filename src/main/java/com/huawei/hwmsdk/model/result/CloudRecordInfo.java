package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CloudRecordState;

public class CloudRecordInfo {
    private CloudRecordState cloudRecordState;

    public CloudRecordState getCloudRecordState() {
        return cloudRecordState;
    }

    public CloudRecordInfo setCloudRecordState(CloudRecordState cloudRecordState) {
        this.cloudRecordState = cloudRecordState;
        return this;
    }
}
