package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmsdk.enums.RecordType;

/**
 * An attendee's request to record, local or cloud, waiting for the host's answer.
 */
public class RecordRequestModel {
    private final int userId;
    private final RecordType recordType;

    public RecordRequestModel(int userId, RecordType recordType) {
        this.userId = userId;
        this.recordType = recordType;
    }

    public int getUserId() {
        return userId;
    }

    public RecordType getRecordType() {
        return recordType;
    }
}
