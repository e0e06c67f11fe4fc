package com.huawei.it.w3m.core.h5.ui.wecode;

import android.app.Activity;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.h5.safebrowser.log.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Opens the help desk (IHelp) for a page: its route with the page's address and the page's own parameters.
 */
public final class OpenIHelpHandler {
    private static final String TAG = "OpenIHelpHandler";

    private OpenIHelpHandler() {
    }

    public static void openIHelp(Activity activity, String sourceUrl, String extendParams) {
        try {
            AppRouter.getInstance().openUri(activity, "ui://welink.ihelp/feedback?sourceUrl="
                    + URLEncoder.encode(String.valueOf(sourceUrl), "UTF-8")
                    + "&extendParams=" + URLEncoder.encode(String.valueOf(extendParams), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, e.toString());
        } catch (Exception e) {
            Log.e(TAG, "help desk not reachable: " + e.getMessage());
        }
    }
}
