package com.huawei.it.w3m.core.http.cookie;

import com.huawei.it.w3m.login.manager.LoginManager;

/**
 * The cookie of the signed-in intranet session, as the intranet services expect it.
 */
public class CookieHelper {
    public static String getCookies() {
        String token = LoginManager.getInstance().getToken();
        return token == null || token.isEmpty() ? "" : "token=" + token;
    }
}
