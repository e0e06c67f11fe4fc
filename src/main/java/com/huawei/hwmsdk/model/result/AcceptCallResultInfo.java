package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

public class AcceptCallResultInfo {
    private CallType callType;

    public CallType getCallType() {
        return callType;
    }

    public AcceptCallResultInfo setCallType(CallType callType) {
        this.callType = callType;
        return this;
    }
}
