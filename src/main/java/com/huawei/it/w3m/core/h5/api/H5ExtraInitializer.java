package com.huawei.it.w3m.core.h5.api;

import android.content.Context;
import android.content.pm.ActivityInfo;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.h5.webview.IH5Browser;

import java.util.HashMap;

/**
 * Registers the H5 extras at start: the safe browser that SafeBrowser and the MDM code reach through
 * H5.api(), unless one is registered already. It opens pages through the app's router; with no VPN SDK
 * here its pages never go through the VPN, and it shows no title menu.
 */
public class H5ExtraInitializer {
    private static boolean initialized;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        if (H5.api().getH5Browser() == null) {
            H5.api().setH5Browser(new RouterBrowser());
        }
        initialized = true;
    }

    static class RouterBrowser implements IH5Browser {
        @Override
        public void initSDK(boolean enabled, String config) {
        }

        @Override
        public void unInitSDK() {
        }

        @Override
        public void openUrl(Context context, String url, String title, int flags, HashMap<String, String> params,
                boolean showTitle, String appId, String appName, String iconUrl, String extra, boolean fullScreen,
                boolean keepAlive) {
            AppRouter.getInstance().openUrl(context, url);
        }

        @Override
        public void setTitleMenuCallback(ITitleMenuCallback callback) {
        }

        @Override
        public int orientationNone() {
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }
}
