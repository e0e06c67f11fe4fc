/*
 * Click listener that forwards a click to onThrottledClick only when more than 500 ms of uptime
 * have passed since the last forwarded click.
 */
package com.huawei.search.base;

import android.os.SystemClock;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.uptimeMillis();

        // For example, clicks at 1000, 1400 and 1600 ms forward the first, drop the second (400
        // ms) and forward the third (600 ms). Dropped clicks do not move lastClickTime.
        long elapsedTime = currentTime - lastClickTime;
        //500毫秒内只响应一次点击
        if (elapsedTime > 500) {
            lastClickTime = currentTime;
            onThrottledClick(v);
        }
    }

    public abstract void onThrottledClick(View v);
}
