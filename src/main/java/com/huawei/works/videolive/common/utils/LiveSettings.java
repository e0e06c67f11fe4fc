package com.huawei.works.videolive.common.utils;

/**
 * The viewer's player settings while a live page is open: screen lock and whether the page's own orientation
 * handling is active.
 */
public class LiveSettings {
    private static final LiveSettings INSTANCE = new LiveSettings();
    private boolean locked;
    private boolean enabled;

    public static LiveSettings getInstance() {
        return INSTANCE;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setScreenLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isActive() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
