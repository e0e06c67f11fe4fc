package com.huawei.hwmfoundation.utils.route;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmlogger.HCLog;

/**
 * Opens a cloudlink:// (or other app) URL: the activity the RouterMap names, with the URL as data and its
 * query parameters as extras; other URLs go to whoever views them.
 */
public class Router {
    private static final String TAG = "Router";

    public static boolean openUrl(String url) {
        return open(url, 0);
    }

    public static boolean openUrlClearTop(String url) {
        return open(url, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static boolean openUrlRestart(String url) {
        return open(url, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private static boolean open(String url, int flags) {
        Activity current = HCActivityManager.getInstance().getCurActivity();
        Context context = current != null ? current : HwmContext.getInstance().getApplication();
        if (url == null || context == null) {
            HCLog.error(TAG, "openUrl without url or context");
            return false;
        }
        Uri uri = Uri.parse(url);
        String activityName = RouterMap.getInstance().getActivityPackageName(url);
        Intent intent = activityName != null ? new Intent().setClassName(context, activityName)
                : new Intent(Intent.ACTION_VIEW, uri);
        intent.setData(uri);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        intent.addFlags(flags | (current == null ? Intent.FLAG_ACTIVITY_NEW_TASK : 0));
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            HCLog.error(TAG, "no activity for " + RouterMap.routeKey(uri));
            return false;
        }
    }
}
