package com.huawei.kit.store.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.it.w3m.core.system.SystemConfig;
import com.huawei.it.w3m.meapstore.model.WeAppInfo;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The WeCode apps known here (kept in the preferences "wecode_apps", by alias) and their latest listing
 * from the app store: GET {host}/mcloud/mag/ProxyForText/wecode/apps/{alias}.
 */
public class AppInfoManager {
    public static final String STORE_PATH = "/mcloud/mag/ProxyForText/wecode/apps/";
    private static final AppInfoManager INSTANCE = new AppInfoManager();

    private final Gson gson = new Gson();

    public static AppInfoManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getApplicationContext().getSharedPreferences("wecode_apps", Context.MODE_PRIVATE);
    }

    /**
     * The app as last listed and installed here; null when it never was.
     */
    public WeAppInfo getAppInfo(String alias) {
        String json = prefs().getString(alias, null);
        return json == null ? null : gson.fromJson(json, WeAppInfo.class);
    }

    public void saveAppInfo(WeAppInfo info) {
        prefs().edit().putString(info.getAlias(), gson.toJson(info)).apply();
    }

    /**
     * The store's listing of the app (its installed version is not in it).
     *
     * @throws IOException when the store cannot be reached or does not know the app
     */
    public WeAppInfo fetchAppInfo(String alias) throws IOException {
        Request request = new Request.Builder().url(SystemConfig.getDomainUrl() + STORE_PATH + alias).build();
        try (Response response = HttpServiceFactory.getInstance().getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("app " + alias + " not in the store: HTTP " + response.code());
            }
            return gson.fromJson(body.string(), WeAppInfo.class);
        }
    }
}
