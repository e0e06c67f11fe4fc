package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

public class StartCallResult {
    private CallType callType;

    public CallType getCallType() {
        return callType;
    }

    public StartCallResult setCallType(CallType callType) {
        this.callType = callType;
        return this;
    }
}
