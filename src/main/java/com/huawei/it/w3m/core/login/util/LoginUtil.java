package com.huawei.it.w3m.core.login.util;

import com.huawei.it.w3m.core.utility.PreferenceUtils;

/**
 * Sign-in details kept between starts.
 */
public class LoginUtil {
    private static final String PREFS = "login_settings";
    private static final String KEY_PHONE = "phone_number";

    public static void savePhoneNumber(String phoneNumber) {
        PreferenceUtils.putString(PREFS, KEY_PHONE, phoneNumber);
    }

    public static String getPhoneNumber() {
        return PreferenceUtils.getString(PREFS, KEY_PHONE, "");
    }

    public static boolean isLoggedIn() {
        return com.huawei.it.w3m.login.manager.LoginManager.getInstance().isLoggedIn();
    }
}
