package com.huawei.hwmsdk.model.result;

import java.util.List;

public class SensitiveWordList {
    private List<SensitiveWordInfo> sensitiveWordList;

    public List<SensitiveWordInfo> getSensitiveWordList() {
        return sensitiveWordList;
    }

    public SensitiveWordList setSensitiveWordList(List<SensitiveWordInfo> sensitiveWordList) {
        this.sensitiveWordList = sensitiveWordList;
        return this;
    }
}
