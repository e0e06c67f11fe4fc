package com.huawei.it.w3m.core.h5.bridge;

import com.huawei.it.w3m.core.h5.webview.WebViewType;

/**
 * The bridge of the inner (enterprise) WeCode pages: as WeCode's, and they may change the title bar.
 */
public class H5InnerBridge extends WeCodeJsBridge {
    /**
     * Changes the title bar as the page's JSON asks.
     */
    public interface ChangeTitleBarListener {
        void onChangeTitleBar(String data);
    }

    private ChangeTitleBarListener changeTitleBarListener;

    @Override
    public WebViewType getWebViewType() {
        return WebViewType.INNER_WE_CODE;
    }

    public ChangeTitleBarListener getChangeTitleBarListener() {
        return changeTitleBarListener;
    }
}
