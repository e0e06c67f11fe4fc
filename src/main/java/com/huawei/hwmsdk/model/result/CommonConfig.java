package com.huawei.hwmsdk.model.result;

public class CommonConfig {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public CommonConfig setKey(String key) {
        this.key = key;
        return this;
    }

    public CommonConfig setValue(String value) {
        this.value = value;
        return this;
    }
}
