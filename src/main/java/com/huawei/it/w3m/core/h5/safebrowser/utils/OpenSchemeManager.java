package com.huawei.it.w3m.core.h5.safebrowser.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.h5.safebrowser.log.Log;

/**
 * Links the web view does not load itself: the app's routes (ui://, h5://, method://) go to the router,
 * other schemes (tel:, mailto:, apps) to the system; web addresses stay in the page.
 */
public final class OpenSchemeManager {
    private static final String TAG = "OpenSchemeManager";

    private OpenSchemeManager() {
    }

    public static boolean shouldOverrideUrlLoading(String url, Activity activity) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || "http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)
                || "about".equals(scheme) || "javascript".equals(scheme) || "data".equals(scheme)) {
            return false;
        }
        try {
            if ("ui".equals(scheme) || "h5".equals(scheme) || "method".equals(scheme)) {
                AppRouter.getInstance().openUri(activity, url);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app for " + scheme);
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + url + ": " + e.getMessage());
        }
        return true;
    }
}
