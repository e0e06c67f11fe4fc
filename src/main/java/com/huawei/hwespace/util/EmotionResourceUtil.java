package com.huawei.hwespace.util;

import android.content.Context;

import com.huawei.im.esdk.common.app.AppContext;

/**
 * The app's resources looked up by name (emotions' pictures and names), and the app's name.
 */
public final class EmotionResourceUtil {
    private EmotionResourceUtil() {
    }

    /** The app's name as the launcher shows it. */
    public static String getAppName() {
        Context context = AppContext.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The drawable of this name (0: none). */
    public static int getDrawableResId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The string of this name (0: none). */
    public static int getStringResId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
