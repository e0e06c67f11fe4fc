package com.huawei.preconfui.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that takes one click and drops repeats that follow it within half a second.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 500L;

    private long lastClickTime;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(view);
    }

    protected abstract void onSingleClick(View view);
}
