package com.huawei.it.w3m.core.h5.safebrowser.utils;

import android.webkit.WebView;

import com.huawei.it.w3m.core.h5.safebrowser.bridge.HworksJavascriptInterface;

/**
 * Puts the safe browser's helper script (window.App) into the page: getShareInfo(url) hands the page's title
 * and first picture to the app, getPreviewImgs() the page's pictures, maxSize() lets the page zoom.
 */
public final class JsUtils {
    private static final String SCRIPT = "javascript:(function(){if(window.App){return;}var n=window."
            + HworksJavascriptInterface.JS_NAME + ";window.App={"
            + "getShareInfo:function(u){var i=document.images.length?document.images[0].src:'';n.onShareInfo(document.title,u,i);},"
            + "getPreviewImgs:function(){var a=[];for(var i=0;i<document.images.length;i++){a.push(document.images[i].src);}n.onPreviewImgs(JSON.stringify(a));},"
            + "maxSize:function(){var m=document.querySelector('meta[name=viewport]');if(m){m.content='width=device-width,initial-scale=1,maximum-scale=5';}}};})()";

    private JsUtils() {
    }

    public static void loadJs(WebView webView) {
        webView.evaluateJavascript(SCRIPT, null);
    }
}
