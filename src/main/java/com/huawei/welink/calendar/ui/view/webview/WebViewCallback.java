package com.huawei.welink.calendar.ui.view.webview;

/**
 * 日程说明编辑页收到的 WebView 结果
 */
public interface WebViewCallback {
    void getWebViewContent(String content);

    void getHtmlReplyContent(String content);

    void getWebViewContent();

    void getWebViewContentChanged();
}
