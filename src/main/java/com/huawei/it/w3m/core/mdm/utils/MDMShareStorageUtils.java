package com.huawei.it.w3m.core.mdm.utils;

import android.content.SharedPreferences;

import com.huawei.coreadapter.CoreAdapter;

/**
 * The MDM credentials of the signed-in user kept on the device: the account (the user's account) and the
 * password the tunnel logs in with.
 */
public class MDMShareStorageUtils {
    private static final String PREFS = "mdm_user_info";

    private static SharedPreferences prefs() {
        return CoreAdapter.getInstance().getApplicationContext().getSharedPreferences(PREFS, 0);
    }

    public static String getMDMAccount() {
        return prefs().getString("account", CoreAdapter.getInstance().getAccount());
    }

    public static String getMDMPassword() {
        return prefs().getString("password", "");
    }

    public static void setMDMPassword(String password) {
        prefs().edit().putString("account", CoreAdapter.getInstance().getAccount()).putString("password", password).apply();
    }
}
