package com.huawei.cloudservice.mediasdk.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's background executors: one for network work and one for periodic tasks.
 */
public final class AsyncExec {
    private static final ExecutorService NET = Executors.newCachedThreadPool();

    private static final ScheduledExecutorService SCHEDULED = Executors.newSingleThreadScheduledExecutor();

    private AsyncExec() {
    }

    public static Future<?> submitNet(Runnable runnable) {
        return NET.submit(runnable);
    }

    public static ScheduledFuture<?> submitScheduled(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        return SCHEDULED.scheduleAtFixedRate(runnable, initialDelay, period, unit);
    }
}
