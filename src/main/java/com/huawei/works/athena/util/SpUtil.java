package com.huawei.works.athena.util;

import android.content.Context;

/**
 * The assistant's preferences.
 */
public final class SpUtil {
    private SpUtil() {
    }

    public static String getString(Context context, String name, String key, String defaultValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putString(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String name, String key, long defaultValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String name, String key, long value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
