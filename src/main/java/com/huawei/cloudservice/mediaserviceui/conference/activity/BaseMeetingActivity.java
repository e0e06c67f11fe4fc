package com.huawei.cloudservice.mediaserviceui.conference.activity;

import android.os.SystemClock;
import android.widget.Toast;

import com.huawei.it.w3m.core.base.BaseActivity;

/**
 * The base of the meeting's screens: it tells a repeated tap from a new one, and shows short notes.
 */
public abstract class BaseMeetingActivity extends BaseActivity {
    private long lastCheckTime;

    /**
     * Whether the last tap checked came less than the interval (ms) before this one: this one repeats it.
     */
    public boolean checkState(long interval) {
        long now = SystemClock.elapsedRealtime();
        boolean repeated = lastCheckTime != 0 && now - lastCheckTime < interval;
        lastCheckTime = now;
        return repeated;
    }

    public void showToast(int resId) {
        runOnUiThread(() -> Toast.makeText(this, resId, Toast.LENGTH_SHORT).show());
    }
}
