package com.huawei.it.w3m.login.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.it.w3m.core.system.AppContextHolder;

/**
 * The signed-in user of the app, as the sign-in step keeps it in the preferences "w3_login"
 * (userName, userId, token).
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private boolean switchingTenant;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getApplicationContext().getSharedPreferences("w3_login", Context.MODE_PRIVATE);
    }

    public String getUserName() {
        return prefs().getString("userName", "");
    }

    public String getUserId() {
        return prefs().getString("userId", getUserName());
    }

    public String getToken() {
        return prefs().getString("token", "");
    }

    public boolean isSwitchingTenant() {
        return switchingTenant;
    }
}
