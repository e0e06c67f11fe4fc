package com.huawei.it.w3m.core.h5.ui.browser;

import com.huawei.it.w3m.core.h5.bridge.SafeBrowserJsBridge;
import com.huawei.it.w3m.core.h5.safebrowser.bridge.HworksJavascriptInterface;
import com.huawei.it.w3m.core.h5.widget.SafeWebView;

/**
 * What the safe browser's web view shares with its screen: the two page interfaces, the light app's alias and
 * the address in view.
 */
public class SafeWebViewDelegate {
    private final SafeBrowserJsBridge h5JsBridge = new SafeBrowserJsBridge();
    private final HworksJavascriptInterface hWorksJsBridge = new HworksJavascriptInterface();
    private SafeWebView webView;

    public SafeBrowserJsBridge getH5JsBridge() {
        return h5JsBridge;
    }

    public HworksJavascriptInterface getHWorksJsBridge() {
        return hWorksJsBridge;
    }

    public void setWebView(SafeWebView webView) {
        this.webView = webView;
    }

    public void setAlias(String alias) {
        h5JsBridge.setAlias(alias);
    }

    public String getCurrentUrl() {
        return webView == null ? null : webView.getUrl();
    }
}
