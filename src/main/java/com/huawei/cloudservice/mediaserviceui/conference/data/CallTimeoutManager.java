package com.huawei.cloudservice.mediaserviceui.conference.data;

import android.os.Handler;
import android.os.Looper;

import com.huawei.cloudservice.mediaserviceui.business.callback.IncomingCallCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The meeting's timers: the call timer (an unanswered call is declined when it runs out) and timed tasks kept by
 * the meeting they belong to, so that leaving the meeting cancels them.
 */
public class CallTimeoutManager {
    private static final CallTimeoutManager INSTANCE = new CallTimeoutManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Map<String, Runnable> timeouts = new HashMap<>();

    private final Runnable callTimeout = this::onCallTimeout;

    private IncomingCallCallback callback;

    public static CallTimeoutManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(IncomingCallCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts (or restarts) the call timer.
     */
    public void startTimer(long timeoutMs) {
        handler.removeCallbacks(callTimeout);
        handler.postDelayed(callTimeout, timeoutMs);
    }

    /**
     * Stops the call timer.
     */
    public void cancel() {
        handler.removeCallbacks(callTimeout);
    }

    private void onCallTimeout() {
        if (callback != null) {
            callback.onDeclined();
        }
    }

    /**
     * Runs the task after the delay unless the meeting's timeout is cancelled first; a new task for the meeting
     * replaces the pending one.
     */
    public synchronized void schedule(Runnable task, String conferenceId, long delayMs) {
        cancel(conferenceId);
        Runnable wrapped = new Runnable() {
            @Override
            public void run() {
                synchronized (CallTimeoutManager.this) {
                    if (timeouts.get(conferenceId) != this) {
                        return;
                    }
                    timeouts.remove(conferenceId);
                }
                task.run();
            }
        };
        timeouts.put(conferenceId, wrapped);
        handler.postDelayed(wrapped, delayMs);
    }

    public synchronized boolean hasPendingTimeout(String conferenceId) {
        return timeouts.containsKey(conferenceId);
    }

    public synchronized void cancel(String conferenceId) {
        Runnable pending = timeouts.remove(conferenceId);
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
    }

    public void cancelTimeout(String conferenceId) {
        cancel(conferenceId);
    }

    /**
     * Cancels every meeting's pending tasks.
     */
    public synchronized void cancelAll() {
        for (Runnable pending : timeouts.values()) {
            handler.removeCallbacks(pending);
        }
        timeouts.clear();
    }

    /**
     * Cancels the call timer and every pending task, and forgets the callback.
     */
    public void reset() {
        cancel();
        cancelAll();
        callback = null;
    }

    /**
     * Runs the task on the given handler after the delay.
     */
    public void postDelayed(Runnable task, Handler target, long delayMs) {
        (target != null ? target : handler).postDelayed(task, delayMs);
    }
}
