package com.huawei.hwmsdk.model.param;

public class JoinBreakoutConfByIdParam {
    private String breakoutID;
    private String isCamOn;
    private String isMicOn;
    private String isSpkOn;

    public String getBreakoutID() {
        return breakoutID;
    }

    public JoinBreakoutConfByIdParam setBreakoutID(String breakoutID) {
        this.breakoutID = breakoutID;
        return this;
    }

    public String getIsCamOn() {
        return isCamOn;
    }

    public JoinBreakoutConfByIdParam setIsCamOn(String isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public String getIsMicOn() {
        return isMicOn;
    }

    public JoinBreakoutConfByIdParam setIsMicOn(String isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public String getIsSpkOn() {
        return isSpkOn;
    }

    public JoinBreakoutConfByIdParam setIsSpkOn(String isSpkOn) {
        this.isSpkOn = isSpkOn;
        return this;
    }
}
