package com.huawei.it.w3m.core.eventbus;

/**
 * Posted when the user changes the font size.
 */
public class FontSizeEvent {
    /** who posted it */
    public String from;
}
