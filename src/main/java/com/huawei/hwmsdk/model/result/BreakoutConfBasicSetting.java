package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AllowReturnType;

public class BreakoutConfBasicSetting {
    private AllowReturnType allowReturn;

    /** Whether attendees may enter any breakout room themselves. */
    private boolean isFreeAccess;

    public AllowReturnType getAllowReturn() {
        return allowReturn;
    }

    public BreakoutConfBasicSetting setAllowReturn(AllowReturnType allowReturn) {
        this.allowReturn = allowReturn;
        return this;
    }

    public boolean getIsFreeAccess() {
        return isFreeAccess;
    }

    public BreakoutConfBasicSetting setIsFreeAccess(boolean isFreeAccess) {
        this.isFreeAccess = isFreeAccess;
        return this;
    }
}
