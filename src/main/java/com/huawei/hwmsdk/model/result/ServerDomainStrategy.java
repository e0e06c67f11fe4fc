package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ServerDomainStrategyMode;

public class ServerDomainStrategy {
    private ServerDomainStrategyMode mode;
    private String strategy;

    public ServerDomainStrategyMode getMode() {
        return mode;
    }

    public String getStrategy() {
        return strategy;
    }

    public ServerDomainStrategy setMode(ServerDomainStrategyMode mode) {
        this.mode = mode;
        return this;
    }

    public ServerDomainStrategy setStrategy(String strategy) {
        this.strategy = strategy;
        return this;
    }
}
