package com.huawei.hwmsdk.model.result;

public class LowNetWorkStatusInfo {
    private boolean status;

    public boolean getStatus() {
        return status;
    }

    public LowNetWorkStatusInfo setStatus(boolean status) {
        this.status = status;
        return this;
    }
}
