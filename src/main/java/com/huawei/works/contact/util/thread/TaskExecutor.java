package com.huawei.works.contact.util.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The contacts module's background threads. A tag names the task in the thread's name, so a log
 * shows which screen started it; post runs on the main thread.
 */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor(Executors.newCachedThreadPool());

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /** An executor of one's own with a single thread, for work that must run in order. */
    public TaskExecutor createExecutor() {
        return new TaskExecutor(Executors.newSingleThreadExecutor());
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void execute(String tag, Runnable runnable) {
        executor.execute(named(tag, runnable));
    }

    public void executeTask(String tag, Runnable runnable) {
        execute(tag, runnable);
    }

    public void executeByTag(String tag, Runnable runnable) {
        execute(tag, runnable);
    }

    public void executeWithTag(String tag, Runnable runnable) {
        execute(tag, runnable);
    }

    public Future<?> submit(String tag, Runnable runnable) {
        return executor.submit(named(tag, runnable));
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static Runnable named(String tag, Runnable runnable) {
        return () -> {
            Thread thread = Thread.currentThread();
            String name = thread.getName();
            thread.setName(String.valueOf(tag));
            try {
                runnable.run();
            } finally {
                thread.setName(name);
            }
        };
    }

    /** Runs the task on the module's background threads under the tag. */
    public void post(String tag, Runnable runnable) {
        execute(tag, runnable);
    }
}
