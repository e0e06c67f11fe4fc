/*
 * Callback set for one WebView's page loading: start, progress, received errors, finish, plus a
 * boolean hook consulted with a URL string.
 */
package com.huawei.hwmcommonui.ui.view.webview;

import android.webkit.WebView;

public interface LoadingStatusListener {
    void onLoadingErrorReceived(WebView webView, String str, int i, String str2);

    void onLoadingFinished(WebView webView, boolean z, String str);

    void onLoadingProgressChanged(WebView webView, int i);

    void onLoadingStarted(WebView webView, String str);

    boolean shouldOverrideUrlLoading(WebView webView, String str);
}
