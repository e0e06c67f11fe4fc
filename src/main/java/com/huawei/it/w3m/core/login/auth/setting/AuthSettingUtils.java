package com.huawei.it.w3m.core.login.auth.setting;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.it.w3m.core.login.model.TenantInfo;
import com.huawei.it.w3m.core.utility.PreferenceUtils;

/**
 * Keeps the cloud tenant the user signs in to.
 */
public class AuthSettingUtils {
    private static final String PREFS = "auth_settings";
    private static final String KEY_CLOUD_TENANT = "cloud_tenant";

    public static void saveCloudTenantInfo(TenantInfo tenantInfo) {
        PreferenceUtils.putString(PREFS, KEY_CLOUD_TENANT, tenantInfo == null ? "" : new Gson().toJson(tenantInfo));
    }

    /**
     * The saved tenant, or null when none is saved.
     */
    public static TenantInfo getCloudTenant() {
        String json = PreferenceUtils.getString(PREFS, KEY_CLOUD_TENANT, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, TenantInfo.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
