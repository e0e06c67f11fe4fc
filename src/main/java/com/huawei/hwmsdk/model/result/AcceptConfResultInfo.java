package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;

public class AcceptConfResultInfo {
    private ConfMediaType confMediaType;

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public AcceptConfResultInfo setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }
}
