/*
 * Holds one snapshot of thread-pool counters as plain ints, filled field by field by
 * ThreadPoolCheckAlarm and carried to alarm listeners inside AlarmInfo. No constructor sets the
 * fields, so any field that is never set reads 0.
 */
package com.huawei.cloudlink.sdk.threadpool.alarm;

/**
 * 线程池参数
 *
 */
public class ThreadPoolParams {
    private int poolSize;
    private int corePoolSize;
    /**
     * Peak number of threads the pool has held, as opposed to poolSize, the current count.
     */
    private int largestPoolSize;
    private int maximumPoolSize;
    private int activeCount;
    /**
     * Number of tasks queued when the snapshot was taken, not a capacity.
     */
    private int queueSize;

    public int getActiveCount() {
        return activeCount;
    }

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public int getLargestPoolSize() {
        return largestPoolSize;
    }

    public int getMaximumPoolSize() {
        return maximumPoolSize;
    }

    public int getPoolSize() {
        return poolSize;
    }

    public int getQueueSize() {
        return queueSize;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }

    public void setCorePoolSize(int corePoolSize) {
        this.corePoolSize = corePoolSize;
    }

    public void setLargestPoolSize(int largestPoolSize) {
        this.largestPoolSize = largestPoolSize;
    }

    public void setMaximumPoolSize(int maximumPoolSize) {
        this.maximumPoolSize = maximumPoolSize;
    }

    public void setPoolSize(int poolSize) {
        this.poolSize = poolSize;
    }

    public void setQueueSize(int queueSize) {
        this.queueSize = queueSize;
    }
}
