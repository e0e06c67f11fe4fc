package com.huawei.hwmfoundation.utils;

import android.os.SystemClock;

/**
 * Tells a click that follows the last one too soon.
 */
public final class FastClickJudge {
    private static long lastClickTime;

    private FastClickJudge() {
    }

    /**
     * Whether this click comes within interval ms of the last counted one; only clicks that are not
     * too fast are counted.
     */
    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
