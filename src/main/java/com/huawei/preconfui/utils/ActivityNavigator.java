package com.huawei.preconfui.utils;

import android.app.Activity;
import android.content.Context;

import com.huawei.preconfui.service.ServiceRouter;

/**
 * Opens a page of this module by its exported name ("Page?k=v"), or a full route.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void open(Context context, String page) {
        ServiceRouter.openUri(context, toUri(page));
    }

    public static void openPage(Context context, String page) {
        open(context, page);
    }

    public static void startActivityByName(Activity activity, String page) {
        open(activity, page);
    }

    public static void navigateTo(Activity activity, String page) {
        open(activity, page);
    }

    public static void open(String page) {
        open(AppContext.getContext(), page);
    }

    public static void openUri(String page) {
        open(AppContext.getContext(), page);
    }

    private static String toUri(String page) {
        return page.contains("://") ? page : "ui://welink.conference/" + page;
    }
}
