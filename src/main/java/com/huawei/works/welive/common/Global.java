package com.huawei.works.welive.common;

/**
 * Playback state shared across WeLive's screens.
 */
public final class Global {
    /** The last position (ms) the background player reported. */
    public static volatile int currentTime;

    private Global() {
    }
}
