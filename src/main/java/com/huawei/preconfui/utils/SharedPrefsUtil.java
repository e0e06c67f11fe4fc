package com.huawei.preconfui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values of a named preferences file.
 */
public final class SharedPrefsUtil {
    private SharedPrefsUtil() {
    }

    private static SharedPreferences prefs(String name, Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(String name, String key, String value, Context context) {
        prefs(name, context).edit().putString(key, value).apply();
    }

    public static void putBoolean(String name, String key, boolean value, Context context) {
        prefs(name, context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String name, String key, boolean defValue, Context context) {
        return prefs(name, context).getBoolean(key, defValue);
    }
}
