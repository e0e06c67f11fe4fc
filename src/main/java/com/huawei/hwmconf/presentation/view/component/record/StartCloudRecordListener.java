/*
 * Click handler for the host's start-recording button; it calls the owning view's listener when
 * clicked and does nothing if no listener is set.
 */
package com.huawei.hwmconf.presentation.view.component.record;

import android.view.View;

public class StartCloudRecordListener implements View.OnClickListener {
    final RecordStatusView statusView;

    StartCloudRecordListener(RecordStatusView statusView){
        this.statusView = statusView;
    }
    @Override
    public void onClick(View v) {
        if (statusView.recordStatusListener != null) {
            statusView.recordStatusListener.onStartCloudRecordClick();
        }
    }
}
