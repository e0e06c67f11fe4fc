package com.huawei.search.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, now or later.
 */
public class MainThreadHelper {
    private static final MainThreadHelper INSTANCE = new MainThreadHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadHelper getInstance() {
        return INSTANCE;
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
