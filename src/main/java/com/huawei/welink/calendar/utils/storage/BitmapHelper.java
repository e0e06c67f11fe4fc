package com.huawei.welink.calendar.utils.storage;

import android.os.SystemClock;

/**
 * 连续点击的判断
 */
public final class BitmapHelper {
    private static final long FAST_CLICK_MS = 500L;

    private static long lastClick = -FAST_CLICK_MS;

    private BitmapHelper() {
    }

    /**
     * @return 距上次点击不到 0.5 秒(这次点击不处理)
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < FAST_CLICK_MS;
        lastClick = now;
        return fast;
    }
}
