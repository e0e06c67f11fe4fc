package com.huawei.hwmbiz.login.cache;

import android.content.Context;

import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sign-in settings, kept in the preferences as one JSON object and updated by key/value entries.
 */
public class LoginSettingCache {
    private static final String PREFS = "mjet_preferences";

    private static final String KEY = "login_setting";

    private static volatile LoginSettingCache instance;

    private final Context context;

    private LoginSettingCache(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static LoginSettingCache getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginSettingCache.class) {
                if (instance == null) {
                    instance = new LoginSettingCache(context);
                }
            }
        }
        return instance;
    }

    public synchronized LoginSetting getLoginSetting() {
        LoginSetting setting = GsonUtil.fromJson(PreferenceUtils.read(PREFS, KEY, "{}", context), LoginSetting.class);
        return setting == null ? new LoginSetting() : setting;
    }

    public Observable<LoginSetting> getCacheDataAsyncBlock() {
        return Observable.fromCallable(this::getLoginSetting);
    }

    /**
     * Applies entries [{"key": field, "value": value}, ...] to the settings and answers the settings after.
     */
    public Observable<LoginSetting> updateLoginSetting(JSONArray entries) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                JsonObject json = JsonParser.parseString(PreferenceUtils.read(PREFS, KEY, "{}", context))
                        .getAsJsonObject();
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    Object value = entry.get("value");
                    if (value instanceof Boolean) {
                        json.addProperty(entry.getString("key"), (Boolean) value);
                    } else {
                        json.addProperty(entry.getString("key"), String.valueOf(value));
                    }
                }
                PreferenceUtils.save(PREFS, KEY, json.toString(), context);
                return getLoginSetting();
            }
        });
    }
}
