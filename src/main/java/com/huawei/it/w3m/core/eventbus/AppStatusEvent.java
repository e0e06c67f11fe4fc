package com.huawei.it.w3m.core.eventbus;

/**
 * Posted when the app comes to the foreground (status 1) or goes to the background (status 2).
 */
public class AppStatusEvent {
    public final int status;
    /** who posted it */
    public final String from;

    public AppStatusEvent(int status) {
        this(status, null);
    }

    public AppStatusEvent(int status, String from) {
        this.status = status;
        this.from = from;
    }
}
