package com.huawei.it.w3m.core.h5.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.it.w3m.core.h5.ui.browser.BrowserActivity;
import com.huawei.it.w3m.core.h5.ui.browser.BrowserActivityDelegate;
import com.huawei.it.w3m.core.h5.webview.IH5Browser;

import java.util.HashMap;

/**
 * Registers the H5 extras at start: the safe browser that SafeBrowser and the MDM code reach through
 * H5.api(), unless one is registered already. It opens pages on the safe browser's screen; with no VPN SDK
 * here its pages never go through the VPN.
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

        /**
         * Opens the page on the safe browser's screen: flags is the screen orientation, params the request
         * headers; with an app id it is that light app's page.
         */
        @Override
        public void openUrl(Context context, String url, String title, int flags, HashMap<String, String> params,
                boolean showTitle, String appId, String appName, String iconUrl, String extra, boolean fullScreen,
                boolean keepAlive) {
            Intent intent = new Intent(context, BrowserActivity.class)
                    .putExtra("url", url)
                    .putExtra("title", title)
                    .putExtra("screenOrientation", flags)
                    .putExtra("headers", params)
                    .putExtra("webappid", appId)
                    .putExtra("iswebapp", appId != null)
                    .putExtra("webappnamezh", appName)
                    .putExtra("webappnameen", appName);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        @Override
        public void setTitleMenuCallback(ITitleMenuCallback callback) {
            BrowserActivityDelegate.setTitleMenuCallback(callback == null ? null : (activity, page) -> callback.onClick(activity));
        }

        @Override
        public int orientationNone() {
            return BrowserActivityDelegate.ORIENTATION_NONE;
        }
    }
}
