package com.huawei.welink.core.api.cache;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Static entry point; api() returns null until AppCacheAPIInitializer.init() has stored the
 * instance.
 */
public final class AppCache {

    // Set by AppCacheAPIInitializer.init().
    static AppCacheAPI instance;

    public static AppCacheAPI api() {
        // A loaded hotfix patch may supply the result instead.
        RedirectProxy.Result result = RedirectProxy.redirect("api()", new Object[0], null, RedirectController.com_huawei_welink_core_api_cache_AppCache$PatchRedirect);
        if (result.isSupport) {
            return (AppCacheAPI) result.result;
        }
        // If no patch handles the call, this is null before init() has run, so callers must
        // initialize first.
        return instance;
    }
}
