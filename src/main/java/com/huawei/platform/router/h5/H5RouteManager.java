package com.huawei.platform.router.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.it.w3m.core.h5.safebrowser.log.Log;
import com.huawei.it.w3m.core.h5.ui.wecode.WeCodeActivity;
import com.huawei.it.w3m.core.system.SystemConfig;
import com.huawei.wecode.core.manager.WeCodeManager;
import com.huawei.welink.core.api.executor.WeExecutor;

import java.io.IOException;
import java.net.URI;

/**
 * Opens h5://alias/... routes: installs the WeCode app from the store if it is not here yet (in the
 * background), then shows it on the WeCode screen (extra "originalUri": the route). An app the store does
 * not have opens nothing.
 */
public class H5RouteManager {
    private static final String TAG = "H5RouteManager";
    private static final H5RouteManager INSTANCE = new H5RouteManager();

    public static H5RouteManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param context where it opens from; null: the app is only made ready (installed), no page opens
     */
    public void openUri(URI uri, Context context) {
        WeExecutor.getInstance().execute(() -> {
            try {
                WeCodeManager.getInstance().prepare(uri.getAuthority());
            } catch (IOException e) {
                Log.e(TAG, "cannot open " + uri + ": " + e.getMessage());
                return;
            }
            if (context == null) {
                return;
            }
            WeExecutor.getInstance().runOnMainThread(() -> {
                Intent intent = new Intent(context, WeCodeActivity.class).putExtra("originalUri", uri);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            });
        });
    }

    /**
     * An online WeCode address onlineh5://alias/path: the app's pages as the store serves them.
     */
    public String convertOnlineUrl(String url) {
        return SystemConfig.getDomainUrl() + "/mcloud/mag/ProxyForText/wecode/online/" + url.substring("onlineh5://".length());
    }
}
