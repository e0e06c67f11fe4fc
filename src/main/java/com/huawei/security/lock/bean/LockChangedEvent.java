package com.huawei.security.lock.bean;

/**
 * Posted when the PIN was set anew (changed or reset after a forgotten PIN).
 */
public class LockChangedEvent {
    private final String lockNumber;

    public LockChangedEvent(String lockNumber) {
        this.lockNumber = lockNumber;
    }

    public String getLockNumber() {
        return lockNumber;
    }
}
