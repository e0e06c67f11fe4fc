// Stand-in for the IM SDK's activity stack: popping a screen closes it.
package com.huawei.im.esdk.os;

import android.app.Activity;

public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void popup(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }
}
