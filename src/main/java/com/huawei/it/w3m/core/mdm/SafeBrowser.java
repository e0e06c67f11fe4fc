/*
 * Static access point for an IH5Browser. A static initializer creates a DefaultBrowser unless a
 * hotfix patch handles that step, and api() returns it, or a patched value. DefaultBrowser holds
 * no browser of its own and forwards each call to whatever H5.api().getH5Browser() returns at call
 * time. Because of that, it still works if the H5 module is set up after this class loads. When
 * H5.api() or its browser is null, the void methods do nothing and orientationNone returns -100.
 */
package com.huawei.it.w3m.core.mdm;

import android.content.Context;

import com.huawei.it.w3m.core.h5.api.H5;
import com.huawei.it.w3m.core.h5.webview.IH5Browser;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.HashMap;

public class SafeBrowser {
    /**
     * Stays null if a patch handles the static block and skips createBrowser; api() then returns
     * null unless a patch supplies the value.
     */
    private static IH5Browser browser = null;

    static {
        // Runs once when the class loads, so the default browser exists before the first unpatched
        // api() call.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_SafeBrowser$PatchRedirect).isSupport) {
            createBrowser();
        }
    }

    public static IH5Browser api() {
        RedirectProxy.Result result = RedirectProxy.redirect("api()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_SafeBrowser$PatchRedirect);
        if (result.isSupport) {
            return (IH5Browser) result.result;
        }
        return browser;
    }

    private static void createBrowser() {
        browser = new DefaultBrowser();
    }

    /**
     * The constructor is package-private, so code outside this package can name the type but
     * cannot create or subclass it; it gets the instance through api().
     */
    public static class DefaultBrowser implements IH5Browser {

        DefaultBrowser() {
            boolean isSupport = RedirectProxy.redirect("SafeBrowser$1()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_SafeBrowser$1$PatchRedirect).isSupport;
        }

        @Override // com.huawei.it.w3m.core.h5.webview.IH5Browser
        public void initSDK(boolean enabled, String config) {
            // The redirect is checked first and the H5 null checks after it, so a patch can handle
            // the call even when no H5 browser exists. H5.api() is looked up again in each test
            // and in the forwarding call.
            if (!RedirectProxy.redirect("initSDK(boolean,java.lang.String)", new Object[]{new Boolean(enabled), config}, this, RedirectController.com_huawei_it_w3m_core_mdm_SafeBrowser$1$PatchRedirect).isSupport && H5.api() != null && H5.api().getH5Browser() != null) {
                H5.api().getH5Browser().initSDK(enabled, config);
                H5.api().getH5Browser();
            }
        }

        @Override // com.huawei.it.w3m.core.h5.webview.IH5Browser
        public void unInitSDK() {
            if (!RedirectProxy.redirect("unInitSDK()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_SafeBrowser$1$PatchRedirect).isSupport && H5.api() != null && H5.api().getH5Browser() != null) {
                H5.api().getH5Browser().unInitSDK();
            }
        }

        @Override // com.huawei.it.w3m.core.h5.webview.IH5Browser
        public void openUrl(Context context, String url, String title, int flags, HashMap<String, String> params, boolean showTitle, String appId, String appName, String iconUrl, String extra, boolean fullScreen, boolean keepAlive) {
            // The boxed copies of flags, showTitle, fullScreen and keepAlive exist only for the
            // redirect's argument array; the forward passes the original primitives in the same
            // order.
            if (!RedirectProxy.redirect("openUrl(android.content.Context,java.lang.String,java.lang.String,int,java.util.HashMap,boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,boolean,boolean)", new Object[]{context, url, title, new Integer(flags), params, new Boolean(showTitle), appId, appName, iconUrl, extra, new Boolean(fullScreen), new Boolean(keepAlive)}, this, RedirectController.com_huawei_it_w3m_core_mdm_SafeBrowser$1$PatchRedirect).isSupport && H5.api() != null && H5.api().getH5Browser() != null) {
                H5.api().getH5Browser().openUrl(context, url, title, flags, params, showTitle, appId, appName, iconUrl, extra, fullScreen, keepAlive);
            }
        }

        @Override // com.huawei.it.w3m.core.h5.webview.IH5Browser
        public void setTitleMenuCallback(IH5Browser.ITitleMenuCallback iTitleMenuCallback) {
            if (!RedirectProxy.redirect("setTitleMenuCallback(com.huawei.it.w3m.core.h5.webview.IH5Browser$ITitleMenuCallback)", new Object[]{iTitleMenuCallback}, this, RedirectController.com_huawei_it_w3m_core_mdm_SafeBrowser$1$PatchRedirect).isSupport && H5.api() != null && H5.api().getH5Browser() != null) {
                H5.api().getH5Browser().setTitleMenuCallback(iTitleMenuCallback);
            }
        }

        @Override // com.huawei.it.w3m.core.h5.webview.IH5Browser
        public int orientationNone() {
            RedirectProxy.Result result = RedirectProxy.redirect("orientationNone()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_SafeBrowser$1$PatchRedirect);
            if (result.isSupport) {
                return ((Integer) result.result).intValue();
            }
            // With no H5 API or no browser, this returns -100 instead of throwing, so callers see
            // -100 in that case rather than a value from a real browser.
            if (H5.api() == null || H5.api().getH5Browser() == null) {
                return -100;
            }
            return H5.api().getH5Browser().orientationNone();
        }
    }
}
