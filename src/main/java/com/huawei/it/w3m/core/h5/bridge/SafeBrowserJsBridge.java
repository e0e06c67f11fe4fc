package com.huawei.it.w3m.core.h5.bridge;

import com.huawei.it.w3m.core.h5.bridge.methods.WidgetBridgeMethod;
import com.huawei.it.w3m.core.h5.webview.WebViewType;

/**
 * The bridge of pages in the safe browser: the widget methods open to every kind of page.
 */
public class SafeBrowserJsBridge extends AbsH5JsBridge {
    public SafeBrowserJsBridge() {
        addBridgeMethod(new WidgetBridgeMethod(this));
    }

    @Override
    public WebViewType getWebViewType() {
        return WebViewType.SAFE_BROWSER;
    }
}
