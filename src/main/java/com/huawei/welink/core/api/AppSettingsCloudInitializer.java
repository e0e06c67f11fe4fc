/*
 * Creates one AppSettingsCloudImpl and stores it in AppSettingsCloudProvider.impl so api() returns
 * it afterwards; the static initialized flag turns later calls into no-ops, and a redirect with
 * isSupport leaves impl unassigned.
 */
package com.huawei.welink.core.api;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * App settings cloud initializer
 */
public class AppSettingsCloudInitializer {
    private static boolean initialized;

    /**
     * Init.
     */
    public static void init() {
        if (RedirectProxy.redirect("init()", new Object[0], null, RedirectController.com_huawei_welink_core_api_AppSettingsCloudAPIInitializer$PatchRedirect).isSupport) {
            return;
        }
        if (initialized) {
            return;
        }
        AppSettingsCloudProvider.impl = new AppSettingsCloudImpl();
        initialized = true;
    }
}
