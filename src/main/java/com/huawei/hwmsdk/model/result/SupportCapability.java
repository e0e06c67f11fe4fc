package com.huawei.hwmsdk.model.result;

public class SupportCapability {
    private boolean isSupportMmrInterpret;
    private boolean isSupportWaitingRoom;
    private boolean isSupportSwitchGuestAudience;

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

    public boolean getIsSupportSwitchGuestAudience() {
        return isSupportSwitchGuestAudience;
    }

    public SupportCapability setIsSupportSwitchGuestAudience(boolean isSupportSwitchGuestAudience) {
        this.isSupportSwitchGuestAudience = isSupportSwitchGuestAudience;
        return this;
    }
}
