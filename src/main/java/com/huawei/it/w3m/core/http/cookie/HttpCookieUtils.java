package com.huawei.it.w3m.core.http.cookie;

import android.text.TextUtils;

import com.huawei.it.w3m.login.manager.LoginManager;

/**
 * The single-sign-on cookie the app's web pages and requests carry.
 */
public class HttpCookieUtils {
    public static String getSSOCookie() {
        String token = LoginManager.getInstance().getToken();
        return TextUtils.isEmpty(token) ? "" : "sso_token=" + token;
    }
}
