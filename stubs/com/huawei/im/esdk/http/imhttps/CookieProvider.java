// Stand-in for the IM SDK's HTTP session: the client its downloads go through and the cookie of the IM session that
// its content delivery network reads (the signed-in user's session token).
package com.huawei.im.esdk.http.imhttps;

import com.huawei.it.w3m.login.manager.LoginManager;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class CookieProvider {
    /** A client keeping its cookies in the jar given (none kept without one). */
    public static OkHttpClient buildClient(CookieJar cookieJar) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        return builder.build();
    }

    public static String getCookie() {
        return "token=" + LoginManager.getInstance().getToken();
    }
}
