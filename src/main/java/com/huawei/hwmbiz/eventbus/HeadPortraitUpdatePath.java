package com.huawei.hwmbiz.eventbus;

/**
 * Posted when a head portrait was saved: the file it was saved to.
 */
public class HeadPortraitUpdatePath {
    private final String path;

    public HeadPortraitUpdatePath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
