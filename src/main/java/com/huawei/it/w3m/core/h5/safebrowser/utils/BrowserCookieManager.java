package com.huawei.it.w3m.core.h5.safebrowser.utils;

import android.app.Activity;
import android.webkit.CookieManager;

/**
 * The safe browser's cookies: kept while its page is in view (first-party only) and written to storage when
 * the page leaves view.
 */
public class BrowserCookieManager {
    private static final BrowserCookieManager INSTANCE = new BrowserCookieManager();

    public static BrowserCookieManager getInstance() {
        return INSTANCE;
    }

    public void registerCookieDetect(Activity activity, String url) {
        CookieManager.getInstance().setAcceptCookie(true);
    }

    public void unRegisterCookieDetect(Activity activity) {
        CookieManager.getInstance().flush();
    }
}
