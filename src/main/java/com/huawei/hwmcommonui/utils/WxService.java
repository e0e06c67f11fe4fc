/*
 * Wraps a single IWXAPI handle built from an Android Context and shares it through a lazily
 * created, lock-guarded static instance. Callers get the service with getInstance and then read
 * the handle with getApi. buildTransaction supplies time-based ids within the package.
 */
package com.huawei.hwmcommonui.utils;

import android.content.Context;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds one IWXAPI created at construction; getInstance hands out a single shared instance for the
 * process.
 */
public class WxService {
    /**
     * Set on the first getInstance call that is not redirected; later calls return it and ignore
     * the Context they pass.
     */
    private static WxService instance;
    private IWXAPI api;

    public WxService(Context context) {
        // When the redirect reports support, the body is skipped and api stays null, so getApi
        // then returns null unless it is redirected too.
        if (RedirectProxy.redirect("WxService(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmcommonui_utils_WxService$PatchRedirect).isSupport) {
            return;
        }
        this.api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
    }

    public static synchronized WxService getInstance(Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("getInstance(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_hwmcommonui_utils_WxService$PatchRedirect);
        if (result.isSupport) {
            return (WxService) result.result;
        }
        if (instance == null) {
            instance = new WxService(context);
        }
        return instance;
    }

    // Appends the current time to the given prefix to build a unique transaction id.
    String buildTransaction(String str) {
        RedirectProxy.Result result = RedirectProxy.redirect("buildTransaction(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_hwmcommonui_utils_WxService$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // A null prefix yields only the millisecond digits. Two calls in the same millisecond with
        // the same prefix produce the same id.
        return str == null ? String.valueOf(System.currentTimeMillis()) : str + System.currentTimeMillis();
    }

    public IWXAPI getApi() {
        RedirectProxy.Result result = RedirectProxy.redirect("getApi()", new Object[0], this, RedirectController.com_huawei_hwmcommonui_utils_WxService$PatchRedirect);
        if (result.isSupport) {
            return (IWXAPI) result.result;
        }
        return this.api;
    }
}
