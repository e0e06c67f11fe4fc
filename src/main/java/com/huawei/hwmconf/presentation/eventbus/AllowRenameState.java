package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the host allows or forbids attendees to rename themselves.
 */
public class AllowRenameState {
    private final boolean isAllow;

    public AllowRenameState(boolean isAllow) {
        this.isAllow = isAllow;
    }

    public boolean isAllow() {
        return isAllow;
    }
}
