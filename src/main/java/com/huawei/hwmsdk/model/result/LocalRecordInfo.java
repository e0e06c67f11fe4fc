package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LocalRecordState;

import com.huawei.hwmsdk.enums.ClientRecordMode;

public class LocalRecordInfo {
    private ClientRecordMode clientRecMode;
    private LocalRecordState localRecordState;

    public ClientRecordMode getClientRecMode() {
        return clientRecMode;
    }

    public LocalRecordState getLocalRecordState() {
        return localRecordState;
    }

    public LocalRecordInfo setClientRecMode(ClientRecordMode clientRecMode) {
        this.clientRecMode = clientRecMode;
        return this;
    }

    public LocalRecordInfo setLocalRecordState(LocalRecordState localRecordState) {
        this.localRecordState = localRecordState;
        return this;
    }

    private boolean isSupportClientRecord;

    public boolean getIsSupportClientRecord() {
        return isSupportClientRecord;
    }

    public LocalRecordInfo setIsSupportClientRecord(boolean isSupportClientRecord) {
        this.isSupportClientRecord = isSupportClientRecord;
        return this;
    }
}
