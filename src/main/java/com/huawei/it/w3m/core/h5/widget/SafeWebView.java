package com.huawei.it.w3m.core.h5.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.it.w3m.core.h5.safebrowser.bridge.HworksJavascriptInterface;
import com.huawei.it.w3m.core.h5.ui.browser.SafeWebViewDelegate;

/**
 * The safe browser's web view: safe settings, the JS bridge and the browser's own page interface.
 */
public class SafeWebView extends WeLinkWebView {
    public SafeWebView(Context context) {
        super(context);
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(SafeWebViewDelegate delegate) {
        attachBridge(delegate.getH5JsBridge());
        addJavascriptInterface(delegate.getHWorksJsBridge(), HworksJavascriptInterface.JS_NAME);
        delegate.setWebView(this);
    }
}
