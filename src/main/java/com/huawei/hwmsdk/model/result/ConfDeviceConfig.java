package com.huawei.hwmsdk.model.result;

public class ConfDeviceConfig {
    private String isCamOn;
    private boolean isMicOn;
    private boolean isSpkOn;

    public String getIsCamOn() {
        return isCamOn;
    }

    public ConfDeviceConfig setIsCamOn(String isCamOn) {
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
