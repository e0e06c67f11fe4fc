package com.huawei.welink.calendar.ui.view.webview;

/**
 * 编辑中的日程说明：最近一次的正文与当前的编辑界面
 */
public final class WebViewUtils {
    private static String cachedContent = "";

    private static WebViewCallback current;

    private WebViewUtils() {
    }

    public static void cacheContent(String content) {
        cachedContent = content;
    }

    public static String getCachedContent() {
        return cachedContent;
    }

    public static void register(WebViewCallback callback) {
        current = callback;
    }

    public static WebViewCallback getCurrent() {
        return current;
    }
}
