package com.huawei.preconfui.eventbus;

/**
 * Whether joining a meeting succeeded.
 */
public class JoinConfResultEvent {
    private final boolean success;

    public JoinConfResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
