package com.huawei.preconfui;

/**
 * Meeting features of the meeting service the module books on.
 */
public final class ConfSettings {
    private ConfSettings() {
    }

    /**
     * Whether meetings have a waiting room: the multipoint meeting server has one.
     */
    public static boolean isWaitingRoomSupported() {
        return true;
    }
}
