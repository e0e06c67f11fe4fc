package com.huawei.works.contact.util;

/** The calling thread, for the module's logs. */
public final class ThreadUtil {
    private ThreadUtil() {
    }

    public static long getCurrentThreadId() {
        return Thread.currentThread().getId();
    }
}
