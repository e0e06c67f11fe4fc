package com.huawei.works.wirelessdisplay.event;

/**
 * Posted by NetworkReceiver when connectivity changes.
 */
public class NetworkEvent {
    private final int type;

    public NetworkEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
