/*
 * Runs a background thread that repeatedly calls checkRunningTasks and then sleeps for
 * checkInterval milliseconds; subclasses decide what is checked. The constructor sets defaults and
 * replaces each one with the matching argument when that argument is above 100. It then names the
 * thread with getThreadName and starts it, so the watch loop begins before the constructor
 * returns.
 */
package com.huawei.cloudlink.sdk.threadpool.runner;

import com.huawei.cloudlink.sdk.threadpool.ThreadLogger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public abstract class AbstractWatchDog {
    /**
     * An argument must be strictly greater than this to be accepted; for example, 100 is rejected
     * and logged, and the default stays.
     */
    private static final int MINIMUM_VALUE = 100;

    private int checkInterval;
    /**
     * timeToWarning and timeToKill are in milliseconds and are compared against task age by
     * subclass code.
     */
    protected long timeToWarning;
    protected long timeToKill;

    private Thread dogThread;

    public AbstractWatchDog(int interval, int timeToWarning, int timeToKillTask) {
        if (RedirectProxy.redirect("AbstractWatchDog(int,int,int)", new Object[]{new Integer(interval), new Integer(timeToWarning), new Integer(timeToKillTask)}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_AbstractWatchDog$PatchRedirect).isSupport) {
            return;
        }
        // Defaults used for any argument of 100 or less: check every 10 s, warn after 10 s, kill
        // after 1000 s.
        checkInterval = 10000;
        this.timeToWarning = 10000;
        timeToKill = 1000000;
        dogThread = new Thread(new WatchTask());
        // init calls the abstract getTAG and getThreadName and starts the watch thread while this
        // constructor is still running, ahead of any subclass constructor body.
        init(interval, timeToWarning, timeToKillTask);
    }

    private void init(int interval, int timeToWarning, int timeToKillTask) {
        if (RedirectProxy.redirect("init(int,int,int)", new Object[]{new Integer(interval), new Integer(timeToWarning), new Integer(timeToKillTask)}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_AbstractWatchDog$PatchRedirect).isSupport) {
            return;
        }
        if (interval > MINIMUM_VALUE) {
            this.checkInterval = interval;
        } else {
            ThreadLogger.e(getTAG() + "Create thread pool watch dog, interval is too small~!  value:" + interval);
        }
        if (timeToWarning > MINIMUM_VALUE) {
            this.timeToWarning = timeToWarning;
        } else {
            ThreadLogger.e(getTAG() + "Create thread pool watch dog, timeToWarning is too small~!  value:" + timeToWarning);
        }
        if (timeToKillTask > MINIMUM_VALUE) {
            this.timeToKill = timeToKillTask;
        } else {
            ThreadLogger.e(getTAG() + "Create thread pool watch dog, timeToKillTask is too small~!  value:" + timeToKillTask);
        }
        dogThread.setName(getThreadName());
        startWatch();
    }

    private void startWatch() {
        if (RedirectProxy.redirect("startWatch()", new Object[0], this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_AbstractWatchDog$PatchRedirect).isSupport) {
            return;
        }
        // A Thread can be started only once, so init must run once per instance.
        this.dogThread.start();
    }

    /**
     * Check running tasks.
     */
    protected abstract void checkRunningTasks();

    protected abstract String getTAG();

    protected abstract String getThreadName();

    public class WatchTask implements Runnable {
        private WatchTask() {
            RedirectProxy.redirect("AbstractWatchDog$WatchTask(com.huawei.cloudlink.sdk.threadpool.runner.AbstractWatchDog)", new Object[]{AbstractWatchDog.this}, this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_AbstractWatchDog$WatchTask$PatchRedirect);
        }

        @Override
        public void run() {
            if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_cloudlink_sdk_threadpool_runner_AbstractWatchDog$WatchTask$PatchRedirect).isSupport) {
                return;
            }
            // The check comes before the sleep, so the first check happens as soon as the thread
            // starts.
            for (; ; ) {
                try {
                    checkRunningTasks();

                    Thread.sleep(checkInterval);
                } catch (Exception e) {
                    ThreadLogger.e(getTAG() + " WatchDog stop Exception: " + e.toString());
                    break;
                }
            }
        }
    }
}
