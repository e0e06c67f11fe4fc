package com.huawei.it.w3m.core.h5.ui.wecode;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps a full-screen page's input fields above the soft keyboard: the window resizes for it.
 */
public final class StatusBarAdapterSoftKeyboard {
    private StatusBarAdapterSoftKeyboard() {
    }

    public static void assistActivity(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
