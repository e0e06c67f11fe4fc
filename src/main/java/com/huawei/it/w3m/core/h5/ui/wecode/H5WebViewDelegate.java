package com.huawei.it.w3m.core.h5.ui.wecode;

import android.os.SystemClock;
import android.webkit.ValueCallback;

import com.huawei.it.w3m.core.h5.H5WebChromeClient;
import com.huawei.it.w3m.core.h5.bridge.WeCodeJsBridge;
import com.huawei.it.w3m.core.h5.widget.WeLinkWebView;
import com.huawei.it.w3m.core.hwa.CustomStatEvent;
import com.huawei.it.w3m.core.hwa.PrivilegeStrings;
import com.huawei.it.w3m.core.hwa.StatEventBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * What a WeCode web view shares with its screen: the bridge, the chrome client, the app's route by alias,
 * and the time the app is in view (reported when it leaves view).
 */
public class H5WebViewDelegate {
    private final WeCodeJsBridge h5JsBridge = new WeCodeJsBridge();
    private final H5WebChromeClient webChromeClient = new H5WebChromeClient();
    private final Map<String, String> originalUrls = new HashMap<>();
    private WeLinkWebView webView;
    private String alias;
    private long recordStart;

    public WeCodeJsBridge getH5JsBridge() {
        return h5JsBridge;
    }

    public H5WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void setWebView(WeLinkWebView webView) {
        this.webView = webView;
    }

    public void setAlias(String alias) {
        this.alias = alias;
        h5JsBridge.setAlias(alias);
        startH5Record();
    }

    public String getOriginalUrlFromMap(String alias) {
        return originalUrls.get(alias);
    }

    public void setOriginalUrlToMap(String alias, String originalUrl) {
        originalUrls.put(alias, originalUrl);
    }

    public void setOnCustomViewStateChangeListener(H5WebChromeClient.OnCustomViewStateChangeListener listener) {
        webChromeClient.setOnCustomViewStateChangeListener(listener);
    }

    public void callBackJsEventListener(String eventName, ValueCallback<String> callback, String params) {
        if (webView != null) {
            webView.callBackJsEventListener(eventName, callback, params);
        }
    }

    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void startH5Record() {
        recordStart = SystemClock.elapsedRealtime();
    }

    /**
     * Reports how long the app was in view since the record started; nothing when none is running.
     */
    public void stopH5Record() {
        if (recordStart == 0 || alias == null) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - recordStart;
        recordStart = 0;
        PrivilegeStrings.report(new CustomStatEvent("h5_use_time", "We码使用时长"),
                new StatEventBuilder().addParam("appId", alias).addParam("duration", String.valueOf(millis)).build());
    }
}
