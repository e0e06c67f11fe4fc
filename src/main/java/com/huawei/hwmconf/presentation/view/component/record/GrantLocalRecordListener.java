/*
 * Click handler for the local-record row that forwards to the owning view's listener when clicked,
 * and does nothing while no listener is set.
 */
package com.huawei.hwmconf.presentation.view.component.record;

import android.view.View;

public class GrantLocalRecordListener implements View.OnClickListener {
    final RecordStatusView statusView;

    GrantLocalRecordListener(RecordStatusView statusView) {
        this.statusView = statusView;
    }

    @Override
    public void onClick(View v) {
        if (statusView.recordStatusListener != null) {
            statusView.recordStatusListener.onGrantLocalRecordClick();
        }
    }
}
