/*
 * Provides a default LoadingStatusListener so callers can override just the callbacks they need.
 * Each void callback does nothing unless RedirectProxy reports a handler for it, and then still
 * returns nothing. The one method with a result, shouldOverrideUrlLoading, returns the handler's
 * result when isSupport is true and false otherwise. The class keeps no state, so one instance can
 * be shared across views.
 */
package com.huawei.hwmcommonui.ui.view.webview;

import android.webkit.WebView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class OnLoadingStatusChangedAdapter implements LoadingStatusListener {

    public OnLoadingStatusChangedAdapter() {
        if (RedirectProxy.redirect("OnLoadingStatusChangedAdapter()", new Object[0], this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_OnLoadingStatusChangedAdapter$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onLoadingErrorReceived(WebView webView, String str, int i, String str2) {
        // The boxed Integer is built only to pass the arguments to the redirect; the outcome of
        // the check is ignored, since the body is empty either way.
        if (RedirectProxy.redirect("onLoadingErrorReceived(android.webkit.WebView,java.lang.String,int,java.lang.String)", new Object[]{webView, str, new Integer(i), str2}, this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_OnLoadingStatusChangedAdapter$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onLoadingFinished(WebView webView, boolean z, String str) {
        // Subclasses overriding this without calling super bypass the redirect check entirely.
        if (RedirectProxy.redirect("onLoadingFinished(android.webkit.WebView,boolean,java.lang.String)", new Object[]{webView, new Boolean(z), str}, this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_OnLoadingStatusChangedAdapter$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onLoadingProgressChanged(WebView webView, int i) {
        if (RedirectProxy.redirect("onLoadingProgressChanged(android.webkit.WebView,int)", new Object[]{webView, new Integer(i)}, this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_OnLoadingStatusChangedAdapter$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onLoadingStarted(WebView webView, String str) {
        if (RedirectProxy.redirect("onLoadingStarted(android.webkit.WebView,java.lang.String)", new Object[]{webView, str}, this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_OnLoadingStatusChangedAdapter$PatchRedirect).isSupport) {
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        RedirectProxy.Result result = RedirectProxy.redirect("shouldOverrideUrlLoading(android.webkit.WebView,java.lang.String)", new Object[]{webView, str}, this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_OnLoadingStatusChangedAdapter$PatchRedirect);
        if (result.isSupport) {
            // The handler's result must be a Boolean; any other type fails here with a
            // ClassCastException, and null with a NullPointerException.
            return ((Boolean) result.result).booleanValue();
        }
        // False is the default, so a subclass that does not override this leaves every URL load to
        // the caller's normal handling.
        return false;
    }
}
