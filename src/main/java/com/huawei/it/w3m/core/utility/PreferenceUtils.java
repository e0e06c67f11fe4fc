package com.huawei.it.w3m.core.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.it.w3m.core.system.AppContextHolder;

/**
 * Reads and writes one value of a named preferences file.
 */
public class PreferenceUtils {
    private static SharedPreferences prefs(String name) {
        return AppContextHolder.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        return prefs(name).getBoolean(key, defValue);
    }

    public static void putBoolean(String name, String key, boolean value) {
        prefs(name).edit().putBoolean(key, value).apply();
    }

    public static String getString(String name, String key, String defValue) {
        return prefs(name).getString(key, defValue);
    }

    public static void putString(String name, String key, String value) {
        prefs(name).edit().putString(key, value).apply();
    }
}
