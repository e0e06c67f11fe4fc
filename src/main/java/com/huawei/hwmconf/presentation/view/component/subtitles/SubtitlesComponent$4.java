/*
 * Same delegation as the root-container listener, but attached to the listening placeholder; it
 * logs its own message, then calls the owning component's navigation method.
 */
package com.huawei.hwmconf.presentation.view.component.subtitles;

import android.view.View;

import com.huawei.hwmlogger.HCLog;

/**
 * Opens the subtitle record page when the listening placeholder is clicked.
 */
public class SubtitlesComponent$4 implements View.OnClickListener {


    final SubtitlesComponent component;

    SubtitlesComponent$4(SubtitlesComponent component) {
        this.component = component;
    }

    @Override

    public void onClick(View view) {
        HCLog.info(SubtitlesComponent.TAG, "SubtitlesComponent mSubtitlesListeningContainer click, goRouteSubtitlesRecordActivity");
        goRouteSubtitlesRecordActivity();
    }
    /**
     * Thin wrapper; all routing and the Activity transition happen in SubtitlesComponent.
     */
    private void goRouteSubtitlesRecordActivity() {
        component.goRouteSubtitlesRecordActivity();
    }
}
