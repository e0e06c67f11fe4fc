package com.huawei.im.esdk.common.os;

import android.os.Looper;

/**
 * Which thread the caller runs on.
 */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
