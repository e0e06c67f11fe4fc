package com.huawei.works.mail.utils;

import android.webkit.WebView;

/**
 * 在正文页中执行脚本
 */
public final class WebViewJsUtils {
    private WebViewJsUtils() {
    }

    public static void loadJs(WebView webView, String script) {
        if (webView != null) {
            webView.evaluateJavascript(script.startsWith("javascript:") ? script.substring("javascript:".length()) : script, null);
        }
    }
}
