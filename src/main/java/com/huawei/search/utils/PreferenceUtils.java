package com.huawei.search.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.search.SearchModule;

/**
 * The search's settings kept on the device (preferences "search").
 */
public class PreferenceUtils {
    private static SharedPreferences prefs() {
        return SearchModule.getHostContext().getSharedPreferences("search", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
