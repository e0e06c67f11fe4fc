package com.huawei.hwmsdk.model.result;

import java.util.List;

public class SensitiveWordList {
    private List sensitiveWordList;

    public List getSensitiveWordList() {
        return sensitiveWordList;
    }

    public SensitiveWordList setSensitiveWordList(List sensitiveWordList) {
        this.sensitiveWordList = sensitiveWordList;
        return this;
    }
}
