package com.huawei.works.videolive.common.utils;

import android.content.Context;

import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * The app's context as the live module reaches it.
 */
public class AppContextHolder {
    public static Context getContext() {
        return WelinkCoreApi.getInstance().getApplicationContext();
    }

    /** A viewer's report of a live or replay (type, reason, the content as JSON) to the app's feedback log. */
    public static void report(String type, String reason, String content) {
        LogUtil2.info("report " + type + "/" + reason + ": " + content);
    }
}
