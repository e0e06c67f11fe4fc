package com.huawei.it.w3m.core.executor;

import com.huawei.welink.core.api.executor.WeExecutor;

/**
 * Runs work in the background on the app's executor.
 */
public class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable command) {
        WeExecutor.getInstance().execute(command);
    }
}
