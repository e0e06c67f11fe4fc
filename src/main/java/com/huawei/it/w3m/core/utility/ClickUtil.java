package com.huawei.it.w3m.core.utility;

import android.os.SystemClock;

/**
 * Tells a second tap that comes too soon after the first (within half a second) from a real one.
 */
public final class ClickUtil {
    private static final long INTERVAL_MS = 500;

    private static long lastClick;

    private ClickUtil() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick != 0 && now - lastClick < INTERVAL_MS;
        lastClick = now;
        return fast;
    }
}
