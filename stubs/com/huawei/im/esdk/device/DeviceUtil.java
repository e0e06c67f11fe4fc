// Stand-in for the IM SDK's device helper: tells a repeated tap (within 500 ms of the last one) from a new one, and
// whether the device has a connected network.
package com.huawei.im.esdk.device;

import android.os.SystemClock;

public class DeviceUtil {
    private static final long FAST_CLICK_MS = 500L;
    private static long lastClick;

    public static boolean isClickBlocked() {
        return isFastClick();
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick != 0 && now >= lastClick && now - lastClick < FAST_CLICK_MS;
        lastClick = now;
        return fast;
    }

    public static boolean isNetworkConnected() {
        return com.huawei.im.esdk.common.network.NetworkUtil.isConnected();
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static boolean isConnected() {
        return com.huawei.im.esdk.common.network.NetworkUtil.isConnected();
    }
}
