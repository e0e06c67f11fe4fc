package com.huawei.hwmbiz.eventbus;

/**
 * Posted (sticky) when the screen capture was lost (type 0) or could not start in time (type 1).
 */
public class MediaProjectionLostEvent {
    private final int type;

    public MediaProjectionLostEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
