/*
 * Logs each click on the component's root container, then forwards to the owning component's
 * package-private navigation method, so the routing and the transition animation stay in
 * SubtitlesComponent.
 */
package com.huawei.hwmconf.presentation.view.component.subtitles;

import android.view.View;

import com.huawei.hwmlogger.HCLog;

/**
 * Opens the subtitle record page when the subtitle container is clicked.
 */
public class SubtitlesComponent$3 implements View.OnClickListener {
    final SubtitlesComponent component;

    /**
     * Package-private constructor; the component reference is stored once here and never replaced.
     */
    SubtitlesComponent$3(SubtitlesComponent component) {
        this.component = component;
    }

    @Override

    public void onClick(View view) {
        HCLog.info(SubtitlesComponent.TAG, "SubtitlesComponent mRootView click, goRouteSubtitlesRecordActivity");
        goRouteSubtitlesRecordActivity();
    }

    private void goRouteSubtitlesRecordActivity() {
        component.goRouteSubtitlesRecordActivity();
    }
}
