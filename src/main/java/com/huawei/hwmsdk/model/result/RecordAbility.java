package com.huawei.hwmsdk.model.result;

public class RecordAbility {
    private boolean isPauseEnable;
    private boolean isStopEnable;

    public boolean getIsPauseEnable() {
        return isPauseEnable;
    }

    public RecordAbility setIsPauseEnable(boolean isPauseEnable) {
        this.isPauseEnable = isPauseEnable;
        return this;
    }

    public boolean getIsStopEnable() {
        return isStopEnable;
    }

    public RecordAbility setIsStopEnable(boolean isStopEnable) {
        this.isStopEnable = isStopEnable;
        return this;
    }
}
