/*
 * Creates one AppApiImpl and publishes it in WelinkCoreApi.api; the static initialized flag makes
 * later calls no-ops, and a redirect with isSupport returns before either is touched.
 */
package com.huawei.welink.core.api;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * App api initializer
 */
public class AppApiInitializer {
    private static boolean initialized;

    /**
     * Init.
     */
    public static void init() {
        if (RedirectProxy.redirect("init()", new Object[0], null, RedirectController.com_huawei_welink_core_api_AppAPIInitializer$PatchRedirect).isSupport) {
            return;
        }
        if (initialized) {
            return;
        }
        WelinkCoreApi.api = new AppApiImpl();
        initialized = true;
    }
}
