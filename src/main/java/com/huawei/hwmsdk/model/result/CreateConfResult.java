package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;

public class CreateConfResult {
    private String confId;
    private ConfMediaType confMediaType;

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public String getConfId() {
        return confId;
    }

    public CreateConfResult setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public CreateConfResult setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }
}
