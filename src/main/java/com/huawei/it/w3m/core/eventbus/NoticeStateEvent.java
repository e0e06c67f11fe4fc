package com.huawei.it.w3m.core.eventbus;

/**
 * Posted when a notice setting changed (type 1: the screenshot setting).
 */
public class NoticeStateEvent {
    public final int type;
    /** who posted it */
    public final String from;

    public NoticeStateEvent(int type, String from) {
        this.type = type;
        this.from = from;
    }
}
