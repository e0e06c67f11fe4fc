package com.huawei.it.w3m.core.h5.webview;

import android.content.Context;

import java.util.HashMap;

/**
 * The safe browser of the H5 module: started with the VPN (WeAccess) or without, opens pages, and shows a
 * help entry in its title menu.
 */
public interface IH5Browser {
    /**
     * The title menu's help entry was clicked.
     */
    interface ITitleMenuCallback {
        void onClick(Context context);
    }

    void initSDK(boolean enabled, String config);

    void unInitSDK();

    void openUrl(Context context, String url, String title, int flags, HashMap<String, String> params, boolean showTitle,
            String appId, String appName, String iconUrl, String extra, boolean fullScreen, boolean keepAlive);

    void setTitleMenuCallback(ITitleMenuCallback callback);

    /**
     * The orientation value meaning "as the page likes".
     */
    int orientationNone();
}
