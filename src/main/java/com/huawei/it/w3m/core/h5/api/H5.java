package com.huawei.it.w3m.core.h5.api;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.huawei.it.w3m.core.h5.webview.IH5Browser;

/**
 * The web-page services: WeCode (H5 mini-app) addresses and the safe settings of the app's web views.
 */
public class H5 {
    private static final H5 INSTANCE = new H5();

    private IH5Browser h5Browser;

    public static H5 api() {
        return INSTANCE;
    }

    /**
     * The safe browser the H5 module registered; null while none is.
     */
    public IH5Browser getH5Browser() {
        return h5Browser;
    }

    public void setH5Browser(IH5Browser h5Browser) {
        this.h5Browser = h5Browser;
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
