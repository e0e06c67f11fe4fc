package com.huawei.works.publicaccount.ui;

import android.os.SystemClock;

/**
 * Drops a second tap within 500 ms of the one before.
 */
public class FastClickUtil {
    private static long lastClick;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick != 0 && now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
