package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the meeting toolbar is shown or hidden, or its activity destroyed.
 */
public class ToolbarState {
    private final boolean isShow;
    private final boolean isActivityDestroyed;

    public ToolbarState(boolean isShow, boolean isActivityDestroyed) {
        this.isShow = isShow;
        this.isActivityDestroyed = isActivityDestroyed;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isActivityDestroyed() {
        return isActivityDestroyed;
    }
}
