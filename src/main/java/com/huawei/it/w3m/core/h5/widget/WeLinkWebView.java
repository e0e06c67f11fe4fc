package com.huawei.it.w3m.core.h5.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.it.w3m.core.h5.api.H5;
import com.huawei.it.w3m.core.h5.bridge.AbsH5JsBridge;
import com.huawei.it.w3m.core.h5.ui.wecode.H5WebViewDelegate;
import com.huawei.it.w3m.core.h5.utils.H5CallbackHelper;

/**
 * The web view of WeCode pages: safe settings, the delegate's chrome client and JS bridge. An event sent to
 * the page reaches it when the page listens to it (its answer goes to the callback); otherwise the callback
 * hears null at once.
 */
public class WeLinkWebView extends WebView {
    private AbsH5JsBridge jsBridge;

    public WeLinkWebView(Context context) {
        super(context);
    }

    public WeLinkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(H5WebViewDelegate delegate) {
        attachBridge(delegate.getH5JsBridge());
        // the app's pages are files of the installed WeCode package
        getSettings().setAllowFileAccess(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(delegate.getWebChromeClient());
        delegate.setWebView(this);
    }

    protected void attachBridge(AbsH5JsBridge bridge) {
        H5.api().applySafeWebViewSettings(this);
        getSettings().setDomStorageEnabled(true);
        jsBridge = bridge;
        jsBridge.attach(this);
    }

    public void callBackJsEventListener(String eventName, ValueCallback<String> callback) {
        callBackJsEventListener(eventName, callback, null);
    }

    public void callBackJsEventListener(String eventName, ValueCallback<String> callback, String params) {
        if (jsBridge == null || !jsBridge.hasEventListener(eventName)) {
            if (callback != null) {
                callback.onReceiveValue(null);
            }
            return;
        }
        evaluateJavascript(H5CallbackHelper.getH5CallEventScript(jsBridge.getScriptPrefix(), eventName, params), callback);
    }
}
