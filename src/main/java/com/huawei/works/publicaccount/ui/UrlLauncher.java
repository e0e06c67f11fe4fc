package com.huawei.works.publicaccount.ui;

import android.app.Activity;

/**
 * Opens a link of a message in the app's browser, marked with where it was opened from.
 */
public class UrlLauncher {
    public static void open(Activity activity, String from, String url) {
        FastClickUtil.openUrl(activity, from, url);
    }
}
