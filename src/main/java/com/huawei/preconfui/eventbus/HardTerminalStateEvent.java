package com.huawei.preconfui.eventbus;

/**
 * Result of putting a hardware terminal into a meeting (posted sticky).
 */
public class HardTerminalStateEvent {
    private final boolean success;

    public HardTerminalStateEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
