package com.huawei.hwmconf.presentation.view;

import android.app.Activity;
import android.view.WindowManager;

/**
 * A meeting screen as its presenter sees it; screenshots of it can be forbidden.
 */
public interface InMeetingBaseView {
    Activity getActivity();

    default void preventScreenShot() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    default void enableScreenShot() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
