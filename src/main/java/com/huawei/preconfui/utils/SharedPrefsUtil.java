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

    public static String getString(String name, String key, String defValue, Context context) {
        return prefs(name, context).getString(key, defValue);
    }

    public static void putInt(String name, String key, int value, Context context) {
        prefs(name, context).edit().putInt(key, value).apply();
    }

    public static int getInt(String name, String key, int defValue, Context context) {
        return prefs(name, context).getInt(key, defValue);
    }

    public static boolean getBoolean(String name, String key, boolean defValue, Context context) {
        return prefs(name, context).getBoolean(key, defValue);
    }
}
