package com.huawei.works.contact.util;

import com.huawei.works.contact.util.thread.TaskExecutor;

/** The contacts module's background threads, as the frequent-contacts screens reach them. */
public final class ThreadUtils {
    private static final ThreadUtils INSTANCE = new ThreadUtils();

    private ThreadUtils() {
    }

    public static ThreadUtils getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        TaskExecutor.getInstance().execute(runnable);
    }

    public void executeWithTag(String tag, Runnable runnable) {
        TaskExecutor.getInstance().execute(tag, runnable);
    }
}
