/*
 * Hands out the shared AppApi: api() returns the redirected result when isSupport is set,
 * otherwise the static field that AppApiInitializer.init fills, which is null before then.
 */
package com.huawei.welink.core.api;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Core api
 */
public class WelinkCoreApi {
    static AppApi api;

    public static AppApi getInstance() {
        return api();
    }

    public static AppApi api() {
        RedirectProxy.Result result = RedirectProxy.redirect("api()", new Object[0], null,
                RedirectController.com_huawei_welink_core_api_App$PatchRedirect);
        if (result.isSupport) {
            return (AppApi) result.result;
        }
        return api;
    }

    public static AppApi getApplication() {
        return api();
    }

    public static AppApi getContext() {
        return api();
    }

    public static AppApi getApp() {
        return api();
    }

}
