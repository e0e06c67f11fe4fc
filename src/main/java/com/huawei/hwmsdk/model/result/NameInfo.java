package com.huawei.hwmsdk.model.result;

public class NameInfo {
    private String name;

    public String getName() {
        return name;
    }

    public NameInfo setName(String name) {
        this.name = name;
        return this;
    }
}
