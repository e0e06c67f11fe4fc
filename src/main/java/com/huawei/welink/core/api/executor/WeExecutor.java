/*
 * Static entry point for the executor API. api() returns the instance set by
 * WeExecutorAPIInitializer.init(), or null before that, unless a patch supplies one.
 */
package com.huawei.welink.core.api.executor;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public final class WeExecutor {

    // Set by WeExecutorAPIInitializer.init().
    static WeExecutorAPI instance;

    public static WeExecutorAPI api() {
        // A loaded hotfix patch may supply the result instead.
        RedirectProxy.Result result = RedirectProxy.redirect("api()", new Object[0], null, RedirectController.com_huawei_welink_core_api_executor_WeExecutor$PatchRedirect);
        if (result.isSupport) {
            return (WeExecutorAPI) result.result;
        }
        return instance;
    }

    /**
     * Same as api(), including its redirect check and its null result before init.
     */
    public static WeExecutorAPI getInstance() {
        return api();
    }


    public static WeExecutorAPI getExecutor() {
        return api();
    }
}
