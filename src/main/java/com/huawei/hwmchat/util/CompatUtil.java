package com.huawei.hwmchat.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import com.huawei.hwmlogger.HCLog;

import java.lang.reflect.Field;

/**
 * Android 8.0 (API 26) refuses a fixed orientation on a translucent activity and throws while it is
 * created; callers run applyCompat on that release only, before the rest of creation.
 */
public class CompatUtil {
    private static final String TAG = "CompatUtil";

    private CompatUtil() {
    }

    /**
     * Lets a translucent activity follow the sensor instead of its fixed orientation.
     */
    public static void applyCompat(Activity activity) {
        if (activity == null || !isTranslucent(activity)) {
            return;
        }
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            if (info != null) {
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (ReflectiveOperationException e) {
            HCLog.error(TAG, "applyCompat failed: " + e.getClass().getSimpleName());
        }
    }

    private static boolean isTranslucent(Activity activity) {
        TypedArray array = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return array.getBoolean(0, false);
        } finally {
            array.recycle();
        }
    }
}
