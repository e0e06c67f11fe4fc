package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AllowReturnType;

public class BreakoutConfBasicSetting {
    private AllowReturnType allowReturn;

    public AllowReturnType getAllowReturn() {
        return allowReturn;
    }

    public BreakoutConfBasicSetting setAllowReturn(AllowReturnType allowReturn) {
        this.allowReturn = allowReturn;
        return this;
    }
}
