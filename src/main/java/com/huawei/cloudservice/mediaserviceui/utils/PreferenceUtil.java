package com.huawei.cloudservice.mediaserviceui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * The meeting screens' settings (bullet screen, simple mode, beauty camera, ...), kept in one
 * preferences file.
 */
public final class PreferenceUtil {
    private static final String FILE = "wise_conference";

    private PreferenceUtil() {
    }

    private static SharedPreferences preferences() {
        return WelinkCoreApi.getContext().getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
