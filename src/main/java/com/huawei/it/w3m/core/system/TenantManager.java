package com.huawei.it.w3m.core.system;

import com.huawei.it.w3m.core.utility.PreferenceUtils;

/**
 * The tenant (company) the app works for; the deployment's default until one is set.
 */
public class TenantManager {
    private static final String PREFS = "tenant_settings";
    private static final String KEY_TENANT_ID = "tenant_id";

    public static void setTenantId(String tenantId) {
        PreferenceUtils.putString(PREFS, KEY_TENANT_ID, tenantId);
    }

    public static String getTenantId() {
        return PreferenceUtils.getString(PREFS, KEY_TENANT_ID, SystemConfig.getDefaultTenantId());
    }
}
