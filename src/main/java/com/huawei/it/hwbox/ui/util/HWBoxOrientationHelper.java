package com.huawei.it.hwbox.ui.util;

import android.app.Activity;

/**
 * Sets the orientation of the screen that hosts a cloud drive page.
 */
public class HWBoxOrientationHelper {
    private final Activity activity;

    public HWBoxOrientationHelper(Activity activity) {
        this.activity = activity;
    }

    public void setActivityOrientation(int orientation) {
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }
}
