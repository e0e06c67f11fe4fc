/*
 * Watches the tasks of the runner singleton, warning about and cancelling those that run too long.
 * Callers report each task through taskStart and taskEnd, which add and remove a PoolTaskTracker
 * keyed by the Runnable. On each pass of the inherited watch loop, checkRunningTasks first raises
 * a capacity alarm when the runner reports more active threads than its core pool size. It then
 * has each tracker compare its age against the warning and kill limits. A tracker warns at most
 * once; past the kill limit it cancels or interrupts its task and removes itself.
 */
package com.huawei.cloudlink.sdk.threadpool.runner;

import com.huawei.cloudlink.sdk.threadpool.ThreadLogger;
import com.huawei.cloudlink.sdk.threadpool.alarm.ThreadPoolCheckAlarm;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RunnableScheduledFuture;

public class ThreadPoolWatchDog extends AbstractWatchDog {
    private static final String TAG = ThreadPoolWatchDog.class.getSimpleName();

    /**
     * Written through taskStart and taskEnd and iterated by the watch thread. ConcurrentHashMap's
     * weakly consistent iteration lets a tracker remove itself in the middle of the loop.
     */
    private ConcurrentHashMap<Runnable, PoolTaskTracker> threadHashMap;

    public ThreadPoolWatchDog() {
        // Defaults: check every 5 s, warn after 10 s, kill after 60 s. All three exceed 100, so
        // none falls back to the base class values.
        this(5000, 10000, 60000);
        if (RedirectProxy.redirect("ThreadPoolWatchDog()", new Object[0], this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_ThreadPoolWatchDog$PatchRedirect).isSupport) {
            return;
        }
    }

    public ThreadPoolWatchDog(int interval, int timeToWarning, int timeToKillTask) {
        super(interval, timeToWarning, timeToKillTask);
        if (RedirectProxy.redirect("ThreadPoolWatchDog(int,int,int)", new Object[]{new Integer(interval), new Integer(timeToWarning), new Integer(timeToKillTask)}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_ThreadPoolWatchDog$PatchRedirect).isSupport) {
            return;
        }
        threadHashMap = new ConcurrentHashMap<>();
    }

    @Override
    protected String getThreadName() {
        RedirectProxy.Result result = RedirectProxy.redirect("getThreadName()", new Object[0], this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_ThreadPoolWatchDog$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return "ThreadPoolWatchDog";
    }

    @Override
    protected String getTAG() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTAG()", new Object[0], this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_ThreadPoolWatchDog$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return TAG;
    }

    /**
     * Check running tasks.
     */
    @Override
    protected void checkRunningTasks() {
        if (RedirectProxy.redirect("checkRunningTasks()", new Object[0], this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_ThreadPoolWatchDog$PatchRedirect).isSupport) {
            return;
        }
        CloudLinkThreadRunner runner = CloudLinkThreadRunner.getInstance();
        // The capacity alarm fires on every pass while this condition holds, not just once.
        if (runner.isActiveThreadOverCorePoolSize()) {
            String warning = "ThreadPool over max warning! " + runner.getPoolTrace();

            ThreadLogger.e(TAG + ": module:CloudLink.ThreadPool,monitorPoint:\u7ebf\u7a0b\u8d85\u65f6\u8b66\u544a, errorCode:10000"
                    + " , msg: " + warning);
            ThreadPoolCheckAlarm.getInstance().poolCapacityAlarm();
        }

        for (PoolTaskTracker tracker : threadHashMap.values()) {
            if (tracker != null) {
                tracker.checkThreads();
            }
        }
    }

    /**
     * Records Thread.currentThread(), so this must be called on the thread that runs the runnable,
     * because the kill path interrupts that thread. A second call with the same runnable replaces
     * the tracker and restarts its clock.
     */
    public void taskStart(Runnable runnable, String trace) {
        if (RedirectProxy.redirect("taskStart(java.lang.Runnable,java.lang.String)", new Object[]{runnable, trace}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_ThreadPoolWatchDog$PatchRedirect).isSupport) {
            return;
        }
        threadHashMap.put(runnable, new PoolTaskTracker(runnable, Thread.currentThread(), trace));
    }

    /**
     * After removal, later passes ignore the task; a runnable that is never ended stays in the map
     * and is checked until it is killed.
     */
    public void taskEnd(Runnable runnable) {
        if (RedirectProxy.redirect("taskEnd(java.lang.Runnable)", new Object[]{runnable}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_ThreadPoolWatchDog$PatchRedirect).isSupport) {
            return;
        }
        threadHashMap.remove(runnable);
    }

    /**
     * Tracks one task run. Its clock starts when taskStart creates it, and it reads the outer
     * watchdog's timeToWarning and timeToKill.
     */
    public class PoolTaskTracker {
        private boolean isOverTimeWarning;
        public long taskSpendTime;
        public long createTime;
        private Runnable task;
        private Thread thread;
        private String trace;

        public PoolTaskTracker(Runnable task, Thread thread, String trace) {
            if (RedirectProxy.redirect("ThreadPoolWatchDog$PoolTaskTracker(com.huawei.cloudlink.sdk.threadpool.runner.ThreadPoolWatchDog,java.lang.Runnable,java.lang.Thread,java.lang.String)", new Object[]{ThreadPoolWatchDog.this, task, thread, trace}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_ThreadPoolWatchDog$PoolTaskTracker$PatchRedirect).isSupport) {
                return;
            }
            createTime = System.currentTimeMillis();
            this.task = task;
            this.thread = thread;
            this.trace = trace;
        }

        /**
         * Formats the thread's current frames as a header line naming the thread, followed by one
         * indented line per frame; returns an empty string for a null thread.
         */
        private String getThreadStackTrace(Thread thread) {
            RedirectProxy.Result result = RedirectProxy.redirect("getThreadStackTrace(java.lang.Thread)", new Object[]{thread}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_ThreadPoolWatchDog$PoolTaskTracker$PatchRedirect);
            if (result.isSupport) {
                return (String) result.result;
            }
            if (thread == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            builder.append("ThreadStackTrace ThreadName:").append(thread.getName());
            StackTraceElement[] stackTraceElements = thread.getStackTrace();
            for (StackTraceElement stackTraceElement : stackTraceElements) {
                builder.append("\n");
                builder.append("    ").append(stackTraceElement.toString());
            }
            return builder.toString();
        }

        public void checkThreads() {
            if (RedirectProxy.redirect("checkThreads()", new Object[0], this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_ThreadPoolWatchDog$PoolTaskTracker$PatchRedirect).isSupport) {
                return;
            }
            if (thread == null || task == null) {
                ThreadLogger.e(TAG + ":Tracker task or thread is null!");
                return;
            }

            // Elapsed milliseconds since taskStart, recomputed on every pass.
            taskSpendTime = System.currentTimeMillis() - createTime;
            // Kill is tested before warning, so a task first seen past timeToKill is cancelled
            // without any warning. With the defaults and 5 s passes, a task is warned at the first
            // pass after 10 s, for example at about 15 s, and killed at the first pass after 60 s.
            if (taskSpendTime > timeToKill) {
                String msg = "Thread time out to kill!  name:" + thread.getName()
                        + " thread id:" + thread.getId() + " TaskName:" + task.toString()
                        + " spend time:" + taskSpendTime + " kill time:" + timeToKill + " \n " + trace + " \n "
                        + getThreadStackTrace(thread);

                ThreadLogger.e(TAG + ": module:CloudLink.ThreadPool,monitorPoint:\u7ebf\u7a0b\u8d85\u65f6\u8b66\u544a, errorCode:10001"
                        + " , msg: " + msg);

                // cancel(true) marks the future cancelled and interrupts it if it is running. A
                // plain Runnable has no such handle, so the recorded thread is interrupted
                // directly. Either way, the task stops only if its code responds to interruption.
                if (task instanceof RunnableScheduledFuture) {
                    ((RunnableScheduledFuture<?>) task).cancel(true);
                } else {
                    ThreadLogger.e(TAG + ":Tracker task not RunnableScheduledFuture，interrupt thread!");
                    thread.interrupt();
                }

                // Removes this tracker from the outer map, so the kill and its alarm are not
                // repeated on the next pass.
                taskEnd(task);
                ThreadPoolCheckAlarm.getInstance().threadCancelAlarm(msg, taskSpendTime);
            } else if (taskSpendTime > timeToWarning && !isOverTimeWarning) {
                // The flag is set before alarming, so this warning path runs at most once per
                // tracker.
                isOverTimeWarning = true;
                final String msg = "Thread time out!  name:" + thread.getName() + " spend time:" + taskSpendTime + " \n " + trace;
                ThreadLogger.e(TAG + ": module:CloudLink.ThreadPool,monitorPoint:\u7ebf\u7a0b\u8d85\u65f6\u8b66\u544a, errorCode:10002"
                        + " , msg: " + msg);
                ThreadPoolCheckAlarm.getInstance().threadTimeOutAlarm(trace, taskSpendTime);
            }
        }
    }
}
