/*
 * Implements MDMViewAPI by handing each request to the static MDMViewUtils methods. The shorter
 * overloads only fill in defaults and call a longer overload, so every path ends in
 * MDMViewUtils.openLocalFile, openWebApp or openUrl.
 */
package com.huawei.it.w3m.core.mdmview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.huawei.it.w3m.core.mdm.SafeBrowser;

public class MDMViewAPIImpl implements MDMViewAPI {

    public MDMViewAPIImpl() {
    }

    @Override
    public void openLocalFile(Context context, String path, Bundle data) {
        MDMViewUtils.openLocalFile(context, path, data);
    }

    @Override
    public void openLocalFile(Context context, String path) {
        // A missing bundle is passed on as null, not as an empty Bundle.
        openLocalFile(context, path, null);
    }

    @Override
    public void openUrl(Context context, String url) {
        // The null argument selects the (Context, String, String) overload. The call then runs
        // with title null and SafeBrowser.api().orientationNone(), and both option menus hidden.
        openUrl(context, url, null);
    }

    @Override
    public void openLocalFile(Activity activity, String path) {
        // Calls MDMViewUtils directly with a null bundle rather than going through the Context
        // overload.
        MDMViewUtils.openLocalFile(activity, path, null);
    }

    @Override
    public void openWebApp(Context context, String appId, String appName, String appUrl, String appIcon,
                           String appPlatform) {
        MDMViewUtils.openWebApp(context, appId, appName, appUrl, appIcon, appPlatform);
    }

    /**
     * Opens the url with the given title and screen orientation, optionally hiding the option menus.
     */
    @Override
    public void openUrl(Context context, String url, String title, int screenOrientation, boolean hiddenMDMOptionMenu
            , boolean hiddenWeMobileOptionMenuItemId) {

        MDMViewUtils.openUrl(context, url, title, screenOrientation, hiddenMDMOptionMenu
                , hiddenWeMobileOptionMenuItemId);
    }

    /**
     * Opens the url without a fixed screen orientation.
     */
    public void openUrl(Context context, String url, String title) {
        // The orientation value comes from SafeBrowser at call time, not from a constant here.
        openUrl(context, url, title, SafeBrowser.api().orientationNone());
    }

    /**
     * Opens the url with both option menus hidden.
     */
    public void openUrl(Context context, String url, String title, int screenFlag) {
        openUrl(context, url, title, screenFlag, true, true);
    }

}
