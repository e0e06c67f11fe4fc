package com.huawei.works.videolive.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The live module's background pool and main-thread delays.
 */
public class ThreadUtil {
    private static final ThreadUtil INSTANCE = new ThreadUtil();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ThreadUtil getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        main.postDelayed(task, delayMillis);
    }
}
