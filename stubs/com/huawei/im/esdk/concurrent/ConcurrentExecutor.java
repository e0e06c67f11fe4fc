// Stand-in for the IM SDK's background executor: runs tasks on a shared pool.
package com.huawei.im.esdk.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConcurrentExecutor {
    private static final ConcurrentExecutor INSTANCE = new ConcurrentExecutor();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static ConcurrentExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }
}
