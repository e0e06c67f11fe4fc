/*
 * Counts frames passed to addFrame and hands each registered TaskInDurationListener the frame rate
 * measured once each configured window of milliseconds has passed. It also signals the first frame
 * after start. Counting runs only between start and stop. The window is checked only inside
 * addFrame, so a stream that stops delivering frames produces no further reports. The counting
 * methods are synchronized on the one shared instance, and listeners live in a copy-on-write list,
 * so addTask and removeTask can run while a dispatch iterates. Every method first asks
 * RedirectProxy and, when it reports support, returns its result instead of running the body.
 */
package com.huawei.hwmconf.sdk.util;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * helper class to count frame(FPS) and do task
 */
public class FpsHelper {

    /**
     * Default window length in milliseconds, set at construction and restored by release.
     */
    private static final long DEFAULT_TIME_DURATION = 5000L;

    /**
     * Frames since the last start; used only to tell whether the incoming frame is the first one.
     */
    private volatile int totalFrameCount;

    /**
     * Frames within the current window; cleared each time a rate is dispatched.
     */
    private volatile int frameCount;

    /**
     * Gate for addFrame: frames that arrive before start or after stop are dropped.
     */
    private volatile boolean hasStarted;

    /**
     * Wall-clock millisecond time at which the current window began.
     */
    private volatile long prevTime;

    /**
     * Window length in milliseconds that must pass before a rate is dispatched.
     */
    private volatile long duration;

    private List<TaskInDurationListener> taskInDurationListeners;

    /**
     * singleton instance
     */
    public static FpsHelper instance() {
        RedirectProxy.Result result = RedirectProxy.redirect("instance()", new Object[0], null,
                RedirectController.com_huawei_hwmconf_sdk_util_FpsHelper$PatchRedirect);
        if (result.isSupport) {
            return (FpsHelper) result.result;
        }
        // The holder class is initialised on first access, so the shared instance is built lazily
        // on the first instance call.
        return SingletonHolder.INSTANCE;
    }

    private FpsHelper() {
        if (RedirectProxy.redirect("FpsHelper()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_sdk_util_FpsHelper$PatchRedirect).isSupport) {
            return;
        }
        duration = DEFAULT_TIME_DURATION;
        taskInDurationListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * add frame
     */
    public synchronized FpsHelper addFrame(int frameCount) {
        RedirectProxy.Result result = RedirectProxy.redirect("addFrame(int)", new Object[]{new Integer(frameCount)},
                this, RedirectController.com_huawei_hwmconf_sdk_util_FpsHelper$PatchRedirect);
        if (result.isSupport) {
            return (FpsHelper) result.result;
        }
        if (!hasStarted) {
            return this;
        }
        // This fires before the count is raised, so listeners see the first frame once per start.
        // A call with zero frames leaves the total at zero, and the next call fires it again.
        if (totalFrameCount == 0) {
            for (TaskInDurationListener listener : taskInDurationListeners) {
                listener.taskForFirstFrame();
            }
        }
        totalFrameCount += frameCount;
        this.frameCount += frameCount;

        // The window rolls over only here, as a side effect of a frame arriving.
        checkTimeInterval();

        return this;
    }

    /**
     * add frame 1
     */
    public synchronized FpsHelper addFrame() {
        RedirectProxy.Result result = RedirectProxy.redirect("addFrame()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_sdk_util_FpsHelper$PatchRedirect);
        if (result.isSupport) {
            return (FpsHelper) result.result;
        }
        return addFrame(1);
    }

    /**
     * add TaskInDurationListener
     */
    public void addTask(TaskInDurationListener taskInDurationListener) {
        if (RedirectProxy.redirect("addTask(com.huawei.hwmconf.sdk.util.FpsHelper$TaskInDurationListener)",
                new Object[]{taskInDurationListener}, this,
                RedirectController.com_huawei_hwmconf_sdk_util_FpsHelper$PatchRedirect).isSupport) {
            return;
        }
        if (taskInDurationListener == null) {
            return;
        }
        // A listener that is already registered is ignored, so it receives each callback once.
        if (taskInDurationListeners.contains(taskInDurationListener)) {
            return;
        }
        taskInDurationListeners.add(taskInDurationListener);
    }

    /**
     * remove TaskInDurationListener
     */
    public void removeTask(TaskInDurationListener taskInDurationListener) {
        if (RedirectProxy.redirect("removeTask(com.huawei.hwmconf.sdk.util.FpsHelper$TaskInDurationListener)",
                new Object[]{taskInDurationListener}, this,
                RedirectController.com_huawei_hwmconf_sdk_util_FpsHelper$PatchRedirect).isSupport) {
            return;
        }
        if (taskInDurationListener == null) {
            return;
        }
        taskInDurationListeners.remove(taskInDurationListener);
    }

    /**
     * set duration
     */
    public synchronized FpsHelper setDuration(long durationListener) {
        RedirectProxy.Result result = RedirectProxy.redirect("setDuration(long)",
                new Object[]{new Long(durationListener)}, this,
                RedirectController.com_huawei_hwmconf_sdk_util_FpsHelper$PatchRedirect);
        if (result.isSupport) {
            return (FpsHelper) result.result;
        }
        // The new value applies at the next addFrame check against the current window; the window
        // start is not moved.
        this.duration = durationListener;
        return this;
    }

    /**
     * will be call while frame start
     */
    public synchronized FpsHelper start() {
        RedirectProxy.Result result = RedirectProxy.redirect("start()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_sdk_util_FpsHelper$PatchRedirect);
        if (result.isSupport) {
            return (FpsHelper) result.result;
        }
        hasStarted = true;
        // The first window is measured from this call, not from the first frame.
        prevTime = System.currentTimeMillis();
        totalFrameCount = frameCount = 0;
        return this;
    }

    /**
     * called while stop
     */
    public synchronized void stop() {
        if (RedirectProxy.redirect("stop()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_sdk_util_FpsHelper$PatchRedirect).isSupport) {
            return;
        }
        hasStarted = false;
        totalFrameCount = frameCount = 0;
        prevTime = 0;
    }

    /**
     * called while destroyed
     */
    public synchronized void release(boolean clearTask) {
        if (RedirectProxy.redirect("release(boolean)", new Object[]{new Boolean(clearTask)}, this,
                RedirectController.com_huawei_hwmconf_sdk_util_FpsHelper$PatchRedirect).isSupport) {
            return;
        }
        // The lock is already held and is reentrant, so stop runs here and clears the counters and
        // the started flag.
        stop();
        duration = DEFAULT_TIME_DURATION;
        // Unless asked to clear them, listeners survive release and keep receiving callbacks after
        // the next start.
        if (clearTask) {
            taskInDurationListeners.clear();
        }
    }

    private void checkTimeInterval() {
        if (RedirectProxy.redirect("checkTimeInterval()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_sdk_util_FpsHelper$PatchRedirect).isSupport) {
            return;
        }
        long curTime = System.currentTimeMillis();
        long timeInterval = curTime - prevTime;
        // With a 5000 ms window, a frame arriving 5012 ms after prevTime dispatches with 5012 as
        // the measured interval.
        if (curTime - prevTime >= duration) {
            dispatchTasks(timeInterval);
            // Only the window count is cleared; totalFrameCount keeps growing, so the first-frame
            // callback does not fire again.
            frameCount = 0;
            // The next window starts at this frame's time, so a late frame shifts later windows
            // instead of overlapping them.
            prevTime = curTime;
        }
    }

    /**
     * The parameter is the measured interval, which can exceed the configured window, and it is
     * the value listeners receive.
     */
    private void dispatchTasks(long duration) {
        if (RedirectProxy.redirect("dispatchTasks(long)", new Object[]{new Long(duration)}, this,
                RedirectController.com_huawei_hwmconf_sdk_util_FpsHelper$PatchRedirect).isSupport) {
            return;
        }
        // Rounds up frames per second over the measured interval: 148 frames in 5012 ms gives
        // about 29.53, reported as 30.
        int fps = (int) Math.ceil(frameCount * 1.0 / (duration / 1000.0));
        // Copy-on-write iteration walks a snapshot, so listeners added or removed during a
        // dispatch affect only later dispatches.
        for (TaskInDurationListener listener : taskInDurationListeners) {
            listener.taskForFps(fps, duration);
        }
    }

    /**
     * helper callback
     */
    public interface TaskInDurationListener {

        /**
         * task for fps
         */
        void taskForFps(int fps, long duration);

        /**
         * task for first frame
         */
        void taskForFirstFrame();
    }

    public static class SingletonHolder {
        private static FpsHelper INSTANCE = new FpsHelper();

        private SingletonHolder() {
            boolean isSupport = RedirectProxy.redirect("FpsHelper$SingletonHolder()", new Object[0], this,
                    RedirectController.com_huawei_hwmconf_sdk_util_FpsHelper$SingletonHolder$PatchRedirect).isSupport;
        }
    }
}
