package com.huawei.works.athena.core.plugin;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.works.athena.util.Logger;

/**
 * Calls other modules through the app's router; a route that fails answers null.
 */
public final class BundleApi {
    private BundleApi() {
    }

    public static Object openUri(String uri) {
        try {
            return AppRouter.getInstance().openUri(uri);
        } catch (Exception e) {
            Logger.error("BundleApi", uri + ": " + e.getMessage());
            return null;
        }
    }
}
