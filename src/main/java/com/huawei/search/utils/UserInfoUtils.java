package com.huawei.search.utils;

import com.huawei.it.w3m.login.manager.LoginManager;

/**
 * The signed-in user's account as the search requests carry it.
 */
public class UserInfoUtils {
    public static String getUserName() {
        return LoginManager.getInstance().getUserName();
    }

    /** The account's type code (HW, HT, WX, ...); the sign-in here keeps none, so "". */
    public static String getAccountType() {
        return "";
    }
}
