package com.huawei.cloudlink.sdk.threadpool;

/**
 * Told by the CloudLink pool as each task starts (with the stack of the thread that handed it in) and ends.
 */
public interface IThreadPoolExecuteListener {
    void beforeExecute(Runnable runnable, String trace);

    void afterExecute(Runnable runnable, Throwable throwable);
}
