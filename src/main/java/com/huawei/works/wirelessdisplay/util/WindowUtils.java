package com.huawei.works.wirelessdisplay.util;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window setup of the loading dialog: centred, dimming what lies behind it.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void setupDialogWindow(Window window) {
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
