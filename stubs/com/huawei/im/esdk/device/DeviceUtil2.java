// Stand-in for the IM SDK's device helpers the sticker screens use: a guard against a second tap too soon after the
// first (within 500 ms of the device's clock) and whether the device has a connected network.
package com.huawei.im.esdk.device;

import android.os.SystemClock;

public class DeviceUtil2 {
    private static final long INTERVAL = 500;

    private static long lastClick = -INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // the device's clock only goes back when it starts again (a new process): then no tap came before
        boolean fast = now >= lastClick && now - lastClick < INTERVAL;
        lastClick = now;
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static boolean isConnected() {
        return com.huawei.im.esdk.common.network.NetworkUtil.isConnected();
    }
}
