package com.huawei.welink.core.api.hwa;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Static entry point; api() returns null until HwaAPIInitializer.init() has stored the instance.
 */
public class Hwa {

    // Set by HwaAPIInitializer.init().
    static HwaAPI instance;

    public static HwaAPI api() {
        // A loaded hotfix patch may supply the result instead.
        RedirectProxy.Result result = RedirectProxy.redirect("api()", new Object[0], null, RedirectController.com_huawei_welink_core_api_hwa_Hwa$PatchRedirect);
        if (result.isSupport) {
            return (HwaAPI) result.result;
        }
        // Null before init() has run unless a patch handles the call.
        return instance;
    }
}
