package com.huawei.it.w3m.core.h5.api;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The web-page services: WeCode (H5 mini-app) addresses and the safe settings of the app's web views.
 */
public class H5 {
    private static final H5 INSTANCE = new H5();

    public static H5 api() {
        return INSTANCE;
    }

    /**
     * The route of the WeCode app of this name: h5://name.
     */
    public String getWeCodeUriByName(String name) {
        return "h5://" + name;
    }

    /**
     * Web view settings for pages of outside sites: scripts on, no file or content access.
     */
    public void applySafeWebViewSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setSavePassword(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
}
