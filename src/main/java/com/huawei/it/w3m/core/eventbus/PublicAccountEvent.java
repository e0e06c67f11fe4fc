package com.huawei.it.w3m.core.eventbus;

/**
 * A public-account event: a push (type 0, title and JSON content) or a sync result code.
 */
public class PublicAccountEvent {
    public int type;
    public int code;
    public String title;
    /** The account the event is about. */
    public String id;
    public String content;
}
