package com.huawei.hwmsdk.model.result;

public class ConfDeviceConfig {
    private boolean isCamOn;
    private boolean isMicOn;
    private boolean isSpkOn;

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public ConfDeviceConfig setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public ConfDeviceConfig setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsSpkOn() {
        return isSpkOn;
    }

    public ConfDeviceConfig setIsSpkOn(boolean isSpkOn) {
        this.isSpkOn = isSpkOn;
        return this;
    }
}
