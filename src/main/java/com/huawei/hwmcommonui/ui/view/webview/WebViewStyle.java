package com.huawei.hwmcommonui.ui.view.webview;

/**
 * Light or dark look of a web view's mask.
 */
public enum WebViewStyle {
    LIGHT,
    DARK
}
