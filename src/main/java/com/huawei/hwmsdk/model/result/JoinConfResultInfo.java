package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;

public class JoinConfResultInfo extends ConfBaseInfo {
    private String confId;
    private ConfMediaType mediaType;

    public String getConfId() {
        return confId;
    }

    public ConfMediaType getMediaType() {
        return mediaType;
    }

    public JoinConfResultInfo setMediaType(ConfMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public JoinConfResultInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }
}
