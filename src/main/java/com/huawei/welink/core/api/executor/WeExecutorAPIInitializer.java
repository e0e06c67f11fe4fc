/*
 * Installs the WeExecutorAPIImpl behind WeExecutor.api(). init() must run before api(),
 * getInstance() or getExecutor() return a usable object.
 */
package com.huawei.welink.core.api.executor;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class WeExecutorAPIInitializer {

    private static boolean initialized;

    public static void init() {
        RedirectProxy.Result result = RedirectProxy.redirect("init()", new Object[0], null, RedirectController.com_huawei_welink_core_api_executor_WeExecutorAPIInitializer$PatchRedirect);
        if (result.isSupport) {
            return;
        }
        // Repeat calls keep the first instance instead of replacing it.
        if (initialized) {
            return;
        }
        WeExecutor.instance = new WeExecutorAPIImpl();
        initialized = true;
    }
}
