package com.huawei.it.hwbox.ui.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs its callback on the main thread once the delay has passed since the last start: each start drops the wait
 * begun before, so of quick successive starts (keystrokes) only the last one runs.
 */
public class HWBoxDebounceTimer {
    private final long delay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::finish;
    private HWBoxTimerCallback callback;

    /** interval: how often the wait is checked; the main thread's queue does the waiting here. */
    public HWBoxDebounceTimer(long delay, long interval) {
        this.delay = delay;
    }

    public void setCallback(HWBoxTimerCallback callback) {
        this.callback = callback;
    }

    public void start() {
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, delay);
    }


    private void finish() {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
