// Stand-in for the IM bundle SDK's common service: opens a page or method of a module by its route (through the app's
// router; a "#N" ending asks for the page's result with request code N).
package com.huawei.espacebundlesdk.w3.service;

import android.app.Activity;

import com.huawei.it.w3m.appmanager.router.AppRouter;

public class CommonService {
    /** Opens the route; false when no module answers it. */
    public static boolean openResource(Activity activity, String uri) {
        try {
            AppRouter.getInstance().openUri(activity, uri);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
