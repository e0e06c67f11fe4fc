package com.huawei.works.videolive.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click handler that ignores a second click within 500 ms of the one it took.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500L;
    private long lastClick;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClick != 0 && now - lastClick < MIN_INTERVAL) {
            return;
        }
        lastClick = now;
        onNoDoubleClick(v);
    }

    public void onNoDoubleClick(View v) {
    }
}
