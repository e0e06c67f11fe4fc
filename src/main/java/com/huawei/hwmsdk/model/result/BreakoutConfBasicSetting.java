package com.huawei.hwmsdk.model.result;

public class BreakoutConfBasicSetting {
    private boolean allowReturn;

    public boolean getAllowReturn() {
        return allowReturn;
    }

    public BreakoutConfBasicSetting setAllowReturn(boolean allowReturn) {
        this.allowReturn = allowReturn;
        return this;
    }
}
