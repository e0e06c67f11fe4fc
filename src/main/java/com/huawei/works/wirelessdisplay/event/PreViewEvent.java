package com.huawei.works.wirelessdisplay.event;

/**
 * Posted when a capture of the room display is saved; the path of the saved image.
 */
public class PreViewEvent {
    private final String path;

    public PreViewEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
