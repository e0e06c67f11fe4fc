package com.huawei.works.wirelessdisplay.event;

/**
 * Posted when a projection page closes while nothing is casting.
 */
public class ExitEvent {
    private final int type;

    public ExitEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
