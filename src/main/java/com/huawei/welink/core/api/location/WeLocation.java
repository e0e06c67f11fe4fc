/*
 * Static access point for WeLocationAPI. api() returns the instance stored by
 * WeLocationAPIInitializer.init(), or null before then, unless a patch supplies another.
 */
package com.huawei.welink.core.api.location;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public final class WeLocation {

    // Set by WeLocationAPIInitializer.init().
    static WeLocationAPI instance;

    public static WeLocationAPI api() {
        // A loaded hotfix patch may supply the result instead.
        RedirectProxy.Result result = RedirectProxy.redirect("api()", new Object[0], null, RedirectController.com_huawei_welink_core_api_location_WeLocation$PatchRedirect);
        // A patch result replaces the stored instance for this call only.
        if (result.isSupport) {
            return (WeLocationAPI) result.result;
        }
        return instance;
    }
}
