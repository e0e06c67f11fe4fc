package com.huawei.works.wirelessdisplay.event;

/**
 * Cast command for ManagerService: 1 start, 2 stop and finish, any other value stop.
 */
public class CastEvent {
    private final int type;

    public CastEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
