package com.huawei.it.w3m.core.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.welink.core.api.CloudListener;
import com.huawei.welink.core.api.OnSettingChangeListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tenant's and the modules' cloud settings, kept on the device. A module's settings are a JSON array
 * of {"key": ..., "value": ...} properties stored under the module (cloud) name; saving merges properties
 * by key, records the time and tells the change listeners.
 */
public class CloudSettingsManager {
    private static final CloudSettingsManager INSTANCE = new CloudSettingsManager();
    private static final String PREFS = "cloud_settings";
    private static final String TIME_SUFFIX = "#time";
    private static final String TENANT_PREFIX = "tenant#";
    private static final String ACCESS_PREFIX = "access#";

    private final List<OnSettingChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static CloudSettingsManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getTenantSettings(String tenantId) {
        return prefs().getString(TENANT_PREFIX + tenantId, "");
    }

    public void saveTenantSettings(String tenantId, String settings) {
        prefs().edit().putString(TENANT_PREFIX + tenantId, settings).apply();
        notifyChanged();
    }

    public String getAccessSettings(String accessToken) {
        return prefs().getString(ACCESS_PREFIX + accessToken, "");
    }

    /**
     * Settings of several modules; the listener is told once per module.
     */
    public void getSettings(String accessToken, String[] modules, CloudListener listener) {
        for (String module : modules) {
            getSettings(module, listener);
        }
    }

    public void getSettings(String cloudName, CloudListener listener) {
        try {
            listener.onSuccess(cloudName, new JSONArray(getLocalSettings(cloudName, null)));
        } catch (JSONException e) {
            listener.onFail(cloudName, new JSONArray());
        }
    }

    public String getLocalSettings(String cloudName, String accountType) {
        return prefs().getString(cloudName, "[]");
    }

    public long moduleCacheLastUpdateTime(String cloudName, String accountType) {
        return prefs().getLong(cloudName + TIME_SUFFIX, 0L);
    }

    /**
     * Merges the properties into the module's settings by key.
     */
    public void saveSettings(String cloudName, JSONArray propertyArray, CloudListener listener) {
        try {
            JSONArray saved = new JSONArray(getLocalSettings(cloudName, null));
            for (int i = 0; i < propertyArray.length(); i++) {
                JSONObject property = propertyArray.getJSONObject(i);
                String key = property.optString("key");
                boolean replaced = false;
                for (int j = 0; j < saved.length() && !replaced; j++) {
                    if (key.equals(saved.getJSONObject(j).optString("key"))) {
                        saved.put(j, property);
                        replaced = true;
                    }
                }
                if (!replaced) {
                    saved.put(property);
                }
            }
            prefs().edit().putString(cloudName, saved.toString())
                    .putLong(cloudName + TIME_SUFFIX, System.currentTimeMillis()).apply();
        } catch (JSONException e) {
            if (listener != null) {
                listener.onFail(cloudName, propertyArray);
            }
            return;
        }
        if (listener != null) {
            listener.onSuccess(cloudName, propertyArray);
        }
        notifyChanged();
    }

    /**
     * Value of one property of a module, or null.
     */
    public String getSetting(String cloudName, String key) {
        try {
            JSONArray saved = new JSONArray(getLocalSettings(cloudName, null));
            for (int i = 0; i < saved.length(); i++) {
                JSONObject property = saved.getJSONObject(i);
                if (key.equals(property.optString("key"))) {
                    return property.optString("value");
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }

    public void addSettingChangeListener(OnSettingChangeListener listener) {
        listeners.add(listener);
    }

    public void removeSettingChangeListener(OnSettingChangeListener listener) {
        listeners.remove(listener);
    }

    private void notifyChanged() {
        for (OnSettingChangeListener listener : listeners) {
            listener.onSettingChange();
        }
    }
}
