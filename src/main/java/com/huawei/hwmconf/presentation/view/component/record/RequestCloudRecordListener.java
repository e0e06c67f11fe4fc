/*
 * Click handler for a non-host's request-recording button; it forwards to the owning view's
 * listener when clicked and ignores clicks while no listener is set.
 */
package com.huawei.hwmconf.presentation.view.component.record;

import android.view.View;

public class RequestCloudRecordListener implements View.OnClickListener{
    final RecordStatusView statusView;

    RequestCloudRecordListener(RecordStatusView statusView){
        this.statusView = statusView;
    }

    @Override
    public void onClick(View v) {
        if (statusView.recordStatusListener != null) {
            statusView.recordStatusListener.onRequestCloudRecordClick();
        }
    }
}
