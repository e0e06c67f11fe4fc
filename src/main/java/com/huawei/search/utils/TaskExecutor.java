package com.huawei.search.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The search's threads: a pool for requests and parsing, and the main thread for results.
 */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }

    public void runInBackground(Runnable task) {
        pool.execute(task);
    }

    public void runAsync(Runnable task) {
        pool.execute(task);
    }

    public Future<?> submit(Runnable task) {
        return pool.submit(task);
    }

    public void post(Runnable task) {
        main.post(task);
    }

    public void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            main.post(task);
        }
    }

    public void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }
}
