package com.huawei.it.w3m.core.h5.webview;

/**
 * The kinds of web view that host pages: WeCode apps, the inner (enterprise) WeCode apps, the safe browser.
 */
public enum WebViewType {
    WE_CODE,
    INNER_WE_CODE,
    SAFE_BROWSER
}
