/*
 * Creates the HwaAPIImpl returned by Hwa.api(); before init() runs, api() returns null unless a
 * patch supplies a result.
 */
package com.huawei.welink.core.api.hwa;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class HwaAPIInitializer {

    private static boolean initialized;

    public static void init() {
        RedirectProxy.Result result = RedirectProxy.redirect("init()", new Object[0], null, RedirectController.com_huawei_welink_core_api_hwa_HwaAPIInitializer$PatchRedirect);
        if (result.isSupport) {
            return;
        }
        // Only the first call creates an instance; later calls leave it in place.
        if (initialized) {
            return;
        }
        Hwa.instance = new HwaAPIImpl();
        initialized = true;
    }
}
