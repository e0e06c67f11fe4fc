package com.huawei.works.wirelessdisplay.event;

/**
 * Cast button state posted by ManagerService: 1 casting, 0 stopped.
 */
public class CastBtnEvent {
    private final int status;

    public CastBtnEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
