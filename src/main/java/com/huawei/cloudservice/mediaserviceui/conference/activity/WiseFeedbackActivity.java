/*
 * Opens the feedback dialog when the intent asks for it and otherwise closes straight away.
 */
package com.huawei.cloudservice.mediaserviceui.conference.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.cloudservice.mediaserviceui.conference.dialog.ConferenceDialogManager;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * Video Conference Feedback Evaluation Page.
 */
public class WiseFeedbackActivity extends BaseConfActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.wiseconference");
        super.onCreate(savedInstanceState);
        ActivityUtils.setStatusBarColor(this, 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Only the exact string "1" shows the dialog; a missing or different value finishes
        // immediately.
        if ("1".equals(getIntent().getStringExtra("feedback"))) {
            ConferenceDialogManager.getInstance().showFeedbackDialog(this);
        } else {
            finish();
        }
    }
}
