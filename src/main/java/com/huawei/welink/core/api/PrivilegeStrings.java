package com.huawei.welink.core.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.it.w3m.core.system.AppContextHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tenant's settings (privilege strings) as the tenant's server hands them to the app, kept in
 * the preferences "tenant_settings". A change is told to the listeners.
 */
public class PrivilegeStrings {
    private static final PrivilegeStrings INSTANCE = new PrivilegeStrings();

    private final List<SettingChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static PrivilegeStrings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getApplicationContext().getSharedPreferences("tenant_settings", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public String getConfigValue(String key) {
        return getString(key);
    }

    public void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
        for (SettingChangeListener listener : listeners) {
            listener.onSettingChange();
        }
    }

    public void addSettingChangeListener(SettingChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Told when a tenant setting changes.
     */
    public interface SettingChangeListener {
        void onSettingChange();
    }
}
