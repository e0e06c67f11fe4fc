package com.huawei.cloudlink.sdk.threadpool.alarm;

/**
 * An alarm of the thread pool's watch: its kind, the pool's state then and, for a task, how long it ran and the
 * trace of where it was handed in.
 */
public class AlarmInfo {
    /**
     * The kinds of alarm.
     */
    public enum Type {
        POOL_CAPACITY_ALARM,
        THREAD_CANCEL_ALARM,
        THREAD_TIMEOUT_ALARM
    }

    private Type type;

    private ThreadPoolParams threadPoolParams;

    private long executeTime;

    private String executeTrace;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public ThreadPoolParams getThreadPoolParams() {
        return threadPoolParams;
    }

    public void setThreadPoolParams(ThreadPoolParams threadPoolParams) {
        this.threadPoolParams = threadPoolParams;
    }

    public long getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }

    public String getExecuteTrace() {
        return executeTrace;
    }

    public void setExecuteTrace(String executeTrace) {
        this.executeTrace = executeTrace;
    }
}
