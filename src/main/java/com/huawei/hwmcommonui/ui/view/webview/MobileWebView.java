/*
 * Configures a WebView subclass with fixed settings as soon as it is built. The two- and
 * three-argument constructors call super first, then ask RedirectProxy whether the call is handled
 * elsewhere; if isSupport is true they return before initView, leaving the platform's default
 * settings. The one-argument constructor delegates to the two-argument one, so its own redirect
 * check runs after initView has already applied the settings. No state is kept beyond what
 * WebSettings holds.
 */
package com.huawei.hwmcommonui.ui.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class MobileWebView extends WebView {

    public MobileWebView(Context context) {
        // Passing a null AttributeSet routes through the two-argument constructor, which is where
        // initView runs for this path.
        this(context, null);
        if (RedirectProxy.redirect("MobileWebView(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebView$PatchRedirect).isSupport) {
        }
    }

    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebView$PatchRedirect).isSupport) {
            return;
        }
        // Settings take effect per instance, so every constructor path that should configure the
        // view must reach this method.
        WebSettings settings = getSettings();
        // With the wide viewport off and overview mode on, pages are laid out at the view's own
        // width instead of a wide virtual viewport.
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // Pinch zoom stays enabled through the built-in controls, but the on-screen zoom buttons
        // are hidden.
        settings.setDisplayZoomControls(false);
        // Content-provider, file, cross-file and geolocation access are all switched off, so pages
        // cannot reach local files or location through these settings.
        settings.setAllowContentAccess(false);
        settings.setGeolocationEnabled(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setMixedContentMode(1);
        setLayerType(2, null);
    }

    public MobileWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (RedirectProxy.redirect("MobileWebView(android.content.Context,android.util.AttributeSet)", new Object[]{context, attributeSet}, this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebView$PatchRedirect).isSupport) {
            return;
        }
        // Runs only when no redirect took over, after super has fully built the WebView, so
        // getSettings is ready.
        initView();
    }

    public MobileWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (RedirectProxy.redirect("MobileWebView(android.content.Context,android.util.AttributeSet,int)", new Object[]{context, attributeSet, new Integer(i)}, this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebView$PatchRedirect).isSupport) {
            return;
        }
        initView();
    }
}
