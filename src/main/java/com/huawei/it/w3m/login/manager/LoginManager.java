package com.huawei.it.w3m.login.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * The signed-in user of the app, as the sign-in step keeps it in the preferences "w3_login"
 * (userName, userId, token, tenantId, tenantInfo as JSON).
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return WelinkCoreApi.getContext().getApplicationContext().getSharedPreferences("w3_login", Context.MODE_PRIVATE);
    }

    public String getUserName() {
        return prefs().getString("userName", "");
    }

    /** The account the user signs in with. */
    public String getUserAccount() {
        return getUserName();
    }

    public String getTenantId() {
        return prefs().getString("tenantId", "");
    }

    /** The tenant's description as JSON (TenantInfo), "" when there is none. */
    public String getTenantInfo() {
        return prefs().getString("tenantInfo", "");
    }
}
