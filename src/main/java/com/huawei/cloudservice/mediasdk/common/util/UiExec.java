package com.huawei.cloudservice.mediasdk.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class UiExec {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiExec() {
    }

    public static void submit(Runnable runnable) {
        MAIN.post(runnable);
    }
}
