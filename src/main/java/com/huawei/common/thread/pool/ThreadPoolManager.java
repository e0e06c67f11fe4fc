package com.huawei.common.thread.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared pool for short background work.
 */
public final class ThreadPoolManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadPoolManager() {
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
