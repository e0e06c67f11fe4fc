package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;

public class ConfIncomingInfo {
    private ConfMediaType confMediaType;
    private ConfServerType confServerType;
    private String subject;

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public String getSubject() {
        return subject;
    }

    public ConfIncomingInfo setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfIncomingInfo setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public ConfIncomingInfo setSubject(String subject) {
        this.subject = subject;
        return this;
    }
}
