/*
 * Holds the package-private static AppSettingsCloud that AppSettingsCloudInitializer.init
 * assigns and hands it out through api(), which returns null before that call unless the redirect
 * reports isSupport.
 */
package com.huawei.welink.core.api;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * App settings cloud provider
 */
public class AppSettingsCloudProvider {
    static AppSettingsCloud impl;

    /**
     * Api app settings cloud.
     *
     * @return the app settings cloud
     */
    public static AppSettingsCloud api() {
        RedirectProxy.Result result = RedirectProxy.redirect("api()", new Object[0], null, RedirectController.com_huawei_welink_core_api_AppSettingsCloud$PatchRedirect);
        if (result.isSupport) {
            return (AppSettingsCloud) result.result;
        }
        return impl;
    }

    public static AppSettingsCloud getInstance() {
        return api();
    }
}
