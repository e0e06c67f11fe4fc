/*
 * Click handler for the host's stop icon; it calls the owning view's listener when clicked and
 * does nothing if no listener is set.
 */
package com.huawei.hwmconf.presentation.view.component.record;

import android.view.View;

public class StopCloudRecordListener implements View.OnClickListener{
    final RecordStatusView statusView;
    StopCloudRecordListener(RecordStatusView statusView){
        this.statusView = statusView;
    }
    @Override
    public void onClick(View v) {
        if (statusView.recordStatusListener != null) {
            statusView.recordStatusListener.onStopCloudRecordClick();
        }
    }
}
