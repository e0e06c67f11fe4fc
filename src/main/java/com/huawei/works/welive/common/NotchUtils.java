package com.huawei.works.welive.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Display cutout (notch) handling of the video page.
 */
public final class NotchUtils {
    private NotchUtils() {
    }

    /** Lets the video draw into the cutout area in landscape. */
    public static void supportCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }

    /** True unless the user chose to hide the notch in the system settings. */
    public static boolean isNotchSwitchClose(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "display_notch_status", 0) == 0;
    }
}
