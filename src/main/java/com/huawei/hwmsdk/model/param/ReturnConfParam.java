package com.huawei.hwmsdk.model.param;

public class ReturnConfParam {
    private boolean isCamOn;
    private boolean isMicOn;
    private boolean isSpkOn;

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public ReturnConfParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public ReturnConfParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsSpkOn() {
        return isSpkOn;
    }

    public ReturnConfParam setIsSpkOn(boolean isSpkOn) {
        this.isSpkOn = isSpkOn;
        return this;
    }
}
