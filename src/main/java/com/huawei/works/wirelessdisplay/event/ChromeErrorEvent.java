package com.huawei.works.wirelessdisplay.event;

/**
 * Posted when the network is lost while the projection page is open.
 */
public class ChromeErrorEvent {
    private final int type;

    public ChromeErrorEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
