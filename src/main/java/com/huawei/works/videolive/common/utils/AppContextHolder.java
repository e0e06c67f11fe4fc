package com.huawei.works.videolive.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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
        LogUtil.info("report " + type + "/" + reason + ": " + content);
    }

    /** Back to where the lives are listed: the app's start screen. */
    public static void openLiveList(Activity activity) {
        Intent start = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (start != null) {
            activity.startActivity(start);
        }
    }
}
