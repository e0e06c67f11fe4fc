package com.huawei.search.utils;

/**
 * The older name of the search's threads, the same executor as TaskExecutor.
 */
public class ThreadHelper {
    public static TaskExecutor getInstance() {
        return TaskExecutor.getInstance();
    }
}
