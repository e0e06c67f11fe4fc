package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LowNetWorkStatus;

public class LowNetWorkStatusInfo {
    private LowNetWorkStatus status;

    public LowNetWorkStatus getStatus() {
        return status;
    }

    public LowNetWorkStatusInfo setStatus(LowNetWorkStatus status) {
        this.status = status;
        return this;
    }
}
