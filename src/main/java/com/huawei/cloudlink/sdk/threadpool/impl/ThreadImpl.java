package com.huawei.cloudlink.sdk.threadpool.impl;

import java.util.concurrent.Callable;

/**
 * The pool's tasks: a plain Runnable runs as a Callable (RunnableAdapter), which keeps the stack of the thread
 * that handed it in, for the watch dog's reports.
 */
public final class ThreadImpl {
    private ThreadImpl() {
    }

    /**
     * The name of a task in the watch dog's reports: the Runnable's for an adapted one.
     */
    public static String getTaskName(Callable<?> callable) {
        if (callable instanceof RunnableAdapter) {
            return ((RunnableAdapter) callable).task.toString();
        }
        return callable == null ? "" : callable.getClass().getName();
    }

    /**
     * A Runnable run as a Callable.
     */
    public static class RunnableAdapter implements Callable<Object> {
        public final Runnable task;

        public final String stackTrace;

        public RunnableAdapter(Runnable task, String stackTrace) {
            this.task = task;
            this.stackTrace = stackTrace;
        }

        @Override
        public Object call() {
            task.run();
            return null;
        }
    }
}
