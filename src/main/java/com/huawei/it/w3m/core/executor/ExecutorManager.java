package com.huawei.it.w3m.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's threads: the main thread's handler and a shared background pool.
 */
public class ExecutorManager {
    private static final ExecutorManager INSTANCE = new ExecutorManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static ExecutorManager getInstance() {
        return INSTANCE;
    }

    public void postOnMainThreadDelayed(Runnable r, long delay) {
        mainHandler.postDelayed(r, delay);
    }

    public void executeOnMain(Runnable command) {
        runOnMainThread(command);
    }

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    public void postOnMainThread(Runnable command) {
        mainHandler.post(command);
    }

    public void execute(Runnable command) {
        pool.execute(command);
    }

    public Future<?> submit(Runnable task) {
        return pool.submit(task);
    }
}
