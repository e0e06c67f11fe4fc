package com.huawei.cloudservice.mediaserviceui.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, in one pool per kind of work (the kind numbers the callers use).
 */
public final class ThreadUtils {
    private static final ExecutorService[] POOLS = new ExecutorService[8];

    private ThreadUtils() {
    }

    public static void runOnThread(Runnable task, int kind) {
        ExecutorService pool;
        synchronized (POOLS) {
            int index = Math.floorMod(kind, POOLS.length);
            if (POOLS[index] == null) {
                POOLS[index] = Executors.newCachedThreadPool();
            }
            pool = POOLS[index];
        }
        pool.execute(task);
    }
}
