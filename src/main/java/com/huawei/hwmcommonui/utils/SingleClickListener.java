package com.huawei.hwmcommonui.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that lets one click through within a short interval, dropping quick repeats.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 500L;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    protected abstract void onSingleClick(View v);
}
