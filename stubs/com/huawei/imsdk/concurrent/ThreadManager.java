// Stand-in for the meeting IM SDK's thread pool: message work runs in order on one background thread.
package com.huawei.imsdk.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();

    private final ExecutorService messageThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "im-message");
        thread.setDaemon(true);
        return thread;
    });

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void addMessageThread(Runnable task) {
        messageThread.execute(task);
    }
}
