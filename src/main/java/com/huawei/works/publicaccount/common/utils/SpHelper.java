package com.huawei.works.publicaccount.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.works.publicaccount.PublicAccountModule;

/**
 * The module's preferences.
 */
public class SpHelper {
    private static final SpHelper INSTANCE = new SpHelper();

    public static SpHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return PublicAccountModule.appContext().getSharedPreferences("pubsub_prefs", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
