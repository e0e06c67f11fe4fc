package com.huawei.it.w3m.core.mdm.utils;

import android.content.SharedPreferences;

import com.huawei.coreadapter.CoreAdapter;

/**
 * The app lock's state on the device: the PIN attempts left (5 at most) and the account that last unlocked.
 */
public class MDMSharePreferencesUtils {
    private static final String PREFS = "mdm_security";
    private static final String COUNT = "security_count";
    private static final String ACCOUNT = "security_account";

    private static SharedPreferences prefs() {
        return CoreAdapter.getInstance().getApplicationContext().getSharedPreferences(PREFS, 0);
    }

    public static String getMDMSecurityCount() {
        return prefs().getString(COUNT, "5");
    }

    public static void setMDMSecurityCount(String count) {
        prefs().edit().putString(COUNT, count).apply();
    }

    public static String getMDMSecurityAccount() {
        return prefs().getString(ACCOUNT, "");
    }

    public static void setMDMSecurityAccount(String account) {
        prefs().edit().putString(ACCOUNT, account).apply();
    }
}
