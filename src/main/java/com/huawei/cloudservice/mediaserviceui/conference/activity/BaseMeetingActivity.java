package com.huawei.cloudservice.mediaserviceui.conference.activity;

import android.widget.Toast;

import com.huawei.it.w3m.core.base.BaseActivity;

/**
 * The base of the meeting's screens: it knows when it was last shown, and shows short notes.
 */
public abstract class BaseMeetingActivity extends BaseActivity {
    private long resumeTime;

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    /**
     * Whether the screen is shown and was shown again since the time (ms).
     */
    public boolean checkState(long lastRefreshTime) {
        return isResumed() && resumeTime >= lastRefreshTime;
    }

    public void showToast(int resId) {
        runOnUiThread(() -> Toast.makeText(this, resId, Toast.LENGTH_SHORT).show());
    }
}
