package com.huawei.cloudlink.sdk.threadpool.runner;

import com.huawei.cloudlink.sdk.threadpool.impl.CloudLinkThreadPoolExecutor;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The CloudLink SDK's thread pool (a CloudLinkThreadPoolExecutor of MAX_THREADNUM threads) and the tasks it runs:
 * what the watch dogs look at, and cancel.
 */
public final class CloudLinkThreadRunner {
    public static final int MAX_THREADNUM = 16;

    private static final CloudLinkThreadRunner INSTANCE = new CloudLinkThreadRunner();

    private final CloudLinkThreadPoolExecutor threadPool = new CloudLinkThreadPoolExecutor(MAX_THREADNUM);

    private final Map<Callable<?>, Future<?>> tasks = new ConcurrentHashMap<>();

    private CloudLinkThreadRunner() {
    }

    public static CloudLinkThreadRunner getInstance() {
        return INSTANCE;
    }

    public ScheduledExecutorService getThreadPool() {
        return threadPool;
    }

    /** Runs the task on the pool; cancelTask cancels it until it has run. */
    public <T> Future<T> submit(Callable<T> callable) {
        AtomicBoolean finished = new AtomicBoolean(false);
        Future<T> future = threadPool.submit(() -> {
            try {
                return callable.call();
            } finally {
                finished.set(true);
                tasks.remove(callable);
            }
        });
        tasks.put(callable, future);
        if (finished.get()) {
            tasks.remove(callable, future);
        }
        return future;
    }

    public void cancelTask(Callable<?> callable, boolean mayInterruptIfRunning) {
        Future<?> future = tasks.remove(callable);
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }

    /** Whether every core thread of the pool is busy. */
    public boolean isActiveThreadOverCorePoolSize() {
        return threadPool.getActiveCount() >= threadPool.getCorePoolSize();
    }

    public int getRunningNum() {
        return threadPool.getActiveCount();
    }

    /** The pool's state, for the watch dog's warnings. */
    public String getPoolTrace() {
        return "poolSize:" + threadPool.getPoolSize() + " activeCount:" + threadPool.getActiveCount()
                + " corePoolSize:" + threadPool.getCorePoolSize() + " queueSize:" + threadPool.getQueue().size();
    }

    /**
     * A task of the runner with its priority.
     */
    public static class Task {
        public TaskCallable mCallable;

        public int mPriority;
    }

    /**
     * What a Task runs: the task's own Callable.
     */
    public static class TaskCallable {
        public Callable<?> mRealCallable;
    }
}
