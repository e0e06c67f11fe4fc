package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

public class CallRecordInfo {
    private CallType callType;

    public CallType getCallType() {
        return callType;
    }

    public CallRecordInfo setCallType(CallType callType) {
        this.callType = callType;
        return this;
    }
}
