package com.huawei.it.w3m.core.eventbus;

/**
 * Posted when the app has been in the background long enough to sleep.
 */
public class AppSleepEvent {
    /** who posted it */
    public final String from;

    public AppSleepEvent(String from) {
        this.from = from;
    }
}
