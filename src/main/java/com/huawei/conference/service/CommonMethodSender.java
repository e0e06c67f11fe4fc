package com.huawei.conference.service;

import android.content.Context;

import com.huawei.hwmlogger.HCLog;
import com.huawei.it.w3m.appmanager.router.AppRouter;

/**
 * Calls a method of another module by its method:// URI through the app's router and gives its
 * answer; null when no module answers it or the call fails.
 */
public class CommonMethodSender {
    private static final String TAG = "CommonMethodSender";

    public static Object send(Context context, String uri) {
        try {
            return AppRouter.getInstance().openUri(context, uri);
        } catch (Exception e) {
            HCLog.error(TAG, "send failed: " + e.getMessage());
            return null;
        }
    }
}
