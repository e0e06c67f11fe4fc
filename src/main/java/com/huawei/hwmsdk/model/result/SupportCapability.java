package com.huawei.hwmsdk.model.result;

public class SupportCapability {
    private boolean isSupportMmrInterpret;
    private boolean isSupportWaitingRoom;

    public boolean getIsSupportMmrInterpret() {
        return isSupportMmrInterpret;
    }

    public SupportCapability setIsSupportMmrInterpret(boolean isSupportMmrInterpret) {
        this.isSupportMmrInterpret = isSupportMmrInterpret;
        return this;
    }

    public boolean getIsSupportWaitingRoom() {
        return isSupportWaitingRoom;
    }

    public SupportCapability setIsSupportWaitingRoom(boolean isSupportWaitingRoom) {
        this.isSupportWaitingRoom = isSupportWaitingRoom;
        return this;
    }
}
