package com.huawei.works.wirelessdisplay.util;

import android.content.Context;

/**
 * Values kept across runs, in the "wirelessdisplay" preferences.
 */
public final class PreferenceUtils {
    private static final String NAME = "wirelessdisplay";

    private PreferenceUtils() {
    }

    public static long getLong(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
