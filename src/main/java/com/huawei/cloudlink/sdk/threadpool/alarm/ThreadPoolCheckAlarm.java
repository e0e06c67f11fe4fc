/*
 * Reports thread-pool problems to a single listener held in a static field. Each alarm method
 * builds an AlarmInfo with its type and a snapshot of the pool's counters, adds the execute trace
 * and time where given, and calls the listener synchronously on the caller's thread. With no
 * listener set, an alarm returns without building anything.
 */
package com.huawei.cloudlink.sdk.threadpool.alarm;

import com.huawei.cloudlink.sdk.threadpool.runner.CloudLinkThreadRunner;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 线程池监控管理器
 *
 */
public class ThreadPoolCheckAlarm {
    /**
     * 告警监听
     */
    public interface OnAlarmListener {
        /**
         * 告警回调
         *
         * @param alarmInfo alarmInfo
         */
        void onAlarm(AlarmInfo alarmInfo);
    }

    /**
     * Eager singleton, created when the class loads.
     */
    private static ThreadPoolCheckAlarm INSTANCE = new ThreadPoolCheckAlarm();

    /**
     * Static, so it is shared by every caller and replaced by each setOnAlarmListener call;
     * setting null turns alarms off.
     */
    private static OnAlarmListener mOnAlarmListener;

    /**
     * Reads counters only when the pool is a ScheduledThreadPoolExecutor; a null pool or any other
     * type yields a ThreadPoolParams with every field 0. The values are read one after another
     * without locking, so they need not describe a single moment.
     */
    private ThreadPoolParams getThreadPoolParams() {
        ThreadPoolParams threadPoolParams = new ThreadPoolParams();
        ScheduledExecutorService pool = CloudLinkThreadRunner.getInstance().getThreadPool();
        if (pool instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor mThreadPool = (ScheduledThreadPoolExecutor) pool;
            threadPoolParams.setPoolSize(mThreadPool.getPoolSize());
            threadPoolParams.setCorePoolSize(mThreadPool.getCorePoolSize());
            threadPoolParams.setLargestPoolSize(mThreadPool.getLargestPoolSize());
            threadPoolParams.setMaximumPoolSize(mThreadPool.getMaximumPoolSize());
            threadPoolParams.setActiveCount(mThreadPool.getActiveCount());
            // Counts tasks waiting in the queue, including scheduled tasks that are not yet due.
            threadPoolParams.setQueueSize(mThreadPool.getQueue().size());
        }
        return threadPoolParams;
    }

    /**
     * 获取实例
     *
     * @return 返回实例
     */
    public static ThreadPoolCheckAlarm getInstance() {
        return INSTANCE;
    }

    /**
     * 设置监听
     *
     * @param onAlarmListener onAlarmListener
     */
    public static void setOnAlarmListener(OnAlarmListener onAlarmListener) {
        mOnAlarmListener = onAlarmListener;
    }

    /**
     * 线程池容量告警
     */
    public void poolCapacityAlarm() {
        if (null != mOnAlarmListener) {
            //通知外部有告警
            AlarmInfo alarmInfo = new AlarmInfo();
            alarmInfo.setType(AlarmInfo.Type.POOL_CAPACITY_ALARM);
            alarmInfo.setThreadPoolParams(getThreadPoolParams());
            // The listener runs on the calling thread, so a slow listener delays the caller and an
            // exception thrown by the listener propagates to it.
            mOnAlarmListener.onAlarm(alarmInfo);
        }
    }

    /**
     * 线程被取消
     *
     * @param executeTime 线程执行时间
     */
    public void threadCancelAlarm(String executeTrace, long executeTime) {
        // Unlike poolCapacityAlarm, this also attaches the trace and run time of the cancelled
        // task, unchecked, so a null trace reaches the listener as null.
        if (null != mOnAlarmListener) {
            //通知外部有告警
            AlarmInfo alarmInfo = new AlarmInfo();
            alarmInfo.setType(AlarmInfo.Type.THREAD_CANCEL_ALARM);
            alarmInfo.setThreadPoolParams(getThreadPoolParams());
            alarmInfo.setExecuteTime(executeTime);
            alarmInfo.setExecuteTrace(executeTrace);
            mOnAlarmListener.onAlarm(alarmInfo);
        }
    }

    /**
     * 线程执行超时
     *
     * @param executeTime 线程执行时间
     */
    public void threadTimeOutAlarm(String executeTrace, long executeTime) {
        // Same shape as threadCancelAlarm; only the THREAD_TIMEOUT_ALARM type differs.
        if (null != mOnAlarmListener) {//通知外部有告警
            AlarmInfo alarmInfo = new AlarmInfo();
            alarmInfo.setType(AlarmInfo.Type.THREAD_TIMEOUT_ALARM);
            alarmInfo.setThreadPoolParams(getThreadPoolParams());
            alarmInfo.setExecuteTime(executeTime);
            alarmInfo.setExecuteTrace(executeTrace);
            mOnAlarmListener.onAlarm(alarmInfo);
        }
    }
}
