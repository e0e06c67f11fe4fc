package com.huawei.works.contact.util;

/** The clock of the timing logs. */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return currentTime();
    }

    public static long currentTimeMillis() {
        return currentTime();
    }
}
