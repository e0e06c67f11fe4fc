/*
 * Runs the init entry points of the core API groups in a fixed order, starting with bootstrap,
 * executor and service, then AppApiInitializer.init, and ending with feature and extension.
 * There is no guard here, so calling it twice relies on each initializer's own check, as
 * AppApiInitializer's flag shows. A redirect reporting isSupport skips all of them.
 */
package com.huawei.welink.core.api;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Core api initializer
 */
public final class CoreApiInitializer {
    /**
     * Init.
     */
    public static void init() {
        if (RedirectProxy.redirect("init()", new Object[0], null, RedirectController.com_huawei_welink_core_api_CoreAPIInitializer$PatchRedirect).isSupport) {
            return;
        }
        com.huawei.welink.core.api.bootstrap.BootstrapAPIInitializer.init();
        com.huawei.welink.core.api.executor.WeExecutorAPIInitializer.init();
        com.huawei.welink.core.api.service.ServiceAPIInitializer.init();
        AppApiInitializer.init();
        com.huawei.welink.core.api.cache.AppCacheAPIInitializer.init();
        com.huawei.welink.core.api.module.ModuleAPIInitializer.init();
        com.huawei.welink.core.api.location.WeLocationAPIInitializer.init();
        com.huawei.welink.core.api.hwa.HwaAPIInitializer.init();
        com.huawei.welink.core.api.feature.FeatureAPIInitializer.init();
        com.huawei.welink.core.api.extension.ExtensionAPIInitializer.init();
    }
}
