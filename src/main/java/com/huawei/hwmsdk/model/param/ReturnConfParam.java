package com.huawei.hwmsdk.model.param;

public class ReturnConfParam {
    private String isCamOn;
    private String isMicOn;
    private String isSpkOn;

    public String getIsCamOn() {
        return isCamOn;
    }

    public ReturnConfParam setIsCamOn(String isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public String getIsMicOn() {
        return isMicOn;
    }

    public ReturnConfParam setIsMicOn(String isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public String getIsSpkOn() {
        return isSpkOn;
    }

    public ReturnConfParam setIsSpkOn(String isSpkOn) {
        this.isSpkOn = isSpkOn;
        return this;
    }
}
