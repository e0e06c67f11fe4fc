package com.huawei.hwmfoundation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in a named shared-preferences file; save commits at once, asyncSave in the
 * background.
 */
public class PreferenceUtils {
    private static SharedPreferences prefs(String name, Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String read(String name, String key, String defValue, Context context) {
        return prefs(name, context).getString(key, defValue);
    }

    public static boolean read(String name, String key, boolean defValue, Context context) {
        return prefs(name, context).getBoolean(key, defValue);
    }

    public static int read(String name, String key, int defValue, Context context) {
        return prefs(name, context).getInt(key, defValue);
    }

    public static long read(String name, String key, long defValue, Context context) {
        return prefs(name, context).getLong(key, defValue);
    }

    public static float read(String name, String key, float defValue, Context context) {
        return prefs(name, context).getFloat(key, defValue);
    }

    public static boolean save(String name, String key, String value, Context context) {
        return prefs(name, context).edit().putString(key, value).commit();
    }

    public static boolean save(String name, String key, boolean value, Context context) {
        return prefs(name, context).edit().putBoolean(key, value).commit();
    }

    public static boolean save(String name, String key, int value, Context context) {
        return prefs(name, context).edit().putInt(key, value).commit();
    }

    public static boolean save(String name, String key, long value, Context context) {
        return prefs(name, context).edit().putLong(key, value).commit();
    }

    public static boolean save(String name, String key, float value, Context context) {
        return prefs(name, context).edit().putFloat(key, value).commit();
    }

    public static void asyncSave(String name, String key, String value, Context context) {
        prefs(name, context).edit().putString(key, value).apply();
    }

    public static void asyncSave(String name, String key, boolean value, Context context) {
        prefs(name, context).edit().putBoolean(key, value).apply();
    }

    public static void asyncSave(String name, String key, int value, Context context) {
        prefs(name, context).edit().putInt(key, value).apply();
    }

    public static void asyncSave(String name, String key, long value, Context context) {
        prefs(name, context).edit().putLong(key, value).apply();
    }

    public static void asyncSave(String name, String key, float value, Context context) {
        prefs(name, context).edit().putFloat(key, value).apply();
    }

    public static boolean remove(String name, String key, Context context) {
        return prefs(name, context).edit().remove(key).commit();
    }
}
