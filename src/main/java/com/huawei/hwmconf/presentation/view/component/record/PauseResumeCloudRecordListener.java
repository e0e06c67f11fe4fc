/*
 * Click handler for the host's pause/resume icon. It keeps the cloud state seen when the panel was
 * last built, and on click it asks the owning view's listener to pause or resume to match that
 * state.
 */
package com.huawei.hwmconf.presentation.view.component.record;

import android.view.View;

import com.huawei.hwmsdk.enums.CloudRecordState;

public class PauseResumeCloudRecordListener implements View.OnClickListener{
    final RecordStatusView statusView;
    final CloudRecordState cloudRecordState;
    PauseResumeCloudRecordListener(RecordStatusView statusView, CloudRecordState cloudRecordState){
        this.statusView = statusView;
        this.cloudRecordState = cloudRecordState;
    }
    @Override
    public void onClick(View v) {
        if (statusView.recordStatusListener != null) {
            // Any state other than running or suspended makes the click do nothing.
            if (cloudRecordState == CloudRecordState.CLOUD_RECORD_RUNNING) {
                statusView.recordStatusListener.onPauseCloudRecordClick();
            } else if (cloudRecordState == CloudRecordState.CLOUD_RECORD_SUSPEND) {
                statusView.recordStatusListener.onResumeCloudRecordClick();
            }
        }
    }
}
