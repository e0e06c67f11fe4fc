package com.huawei.im.esdk.common.os;

import android.os.Handler;
import android.os.Looper;

/**
 * The IM's main-thread handler: runs what is posted on the UI thread, at once or after a delay.
 */
public class HandlerHelper {
    private static final HandlerHelper INSTANCE = new HandlerHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HandlerHelper getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }
}
