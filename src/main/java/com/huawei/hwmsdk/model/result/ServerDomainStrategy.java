package com.huawei.hwmsdk.model.result;

public class ServerDomainStrategy {
    private String mode;
    private String strategy;

    public String getMode() {
        return mode;
    }

    public String getStrategy() {
        return strategy;
    }

    public ServerDomainStrategy setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public ServerDomainStrategy setStrategy(String strategy) {
        this.strategy = strategy;
        return this;
    }
}
