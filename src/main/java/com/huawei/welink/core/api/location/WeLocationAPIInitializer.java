/*
 * Creates the WeLocationAPIImpl served by WeLocation.api(). The factory is usable only after
 * init() has run, or when a patch answers api().
 */
package com.huawei.welink.core.api.location;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class WeLocationAPIInitializer {

    private static boolean initialized;

    public static void init() {
        RedirectProxy.Result result = RedirectProxy.redirect("init()", new Object[0], null, RedirectController.com_huawei_welink_core_api_location_WeLocationAPIInitializer$PatchRedirect);
        if (result.isSupport) {
            return;
        }
        // A second call returns here, leaving the first instance in place.
        if (initialized) {
            return;
        }
        WeLocation.instance = new WeLocationAPIImpl();
        initialized = true;
    }
}
