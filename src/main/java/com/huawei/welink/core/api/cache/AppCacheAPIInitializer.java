/*
 * Creates the AppCacheAPIImpl that AppCache.api() returns; until init() has run, api() yields null
 * unless a patch answers it.
 */
package com.huawei.welink.core.api.cache;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class AppCacheAPIInitializer {

    private static boolean initialized;

    public static void init() {
        RedirectProxy.Result result = RedirectProxy.redirect("init()", new Object[0], null, RedirectController.com_huawei_welink_core_api_cache_AppCacheAPIInitializer$PatchRedirect);
        if (result.isSupport) {
            return;
        }
        // Later calls return here, so the first instance stays in place.
        if (initialized) {
            return;
        }
        AppCache.instance = new AppCacheAPIImpl();
        initialized = true;
    }
}
