package com.huawei.hwmcommonui.ui.view;

import android.app.Activity;

/**
 * Applies a component's helper to the activity that hosts it.
 */
public class ComponentViewHelper {
    private ComponentViewHelper() {
    }

    /**
     * Shows the component's title as the activity title; the flags are for later options.
     */
    public static void setup(Activity activity, ComponentHelper helper, int flags) {
        if (activity != null && helper != null) {
            activity.setTitle(helper.getTitle());
        }
    }
}
