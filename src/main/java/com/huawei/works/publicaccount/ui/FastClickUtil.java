package com.huawei.works.publicaccount.ui;

import android.os.SystemClock;

/**
 * Drops a second tap within 500 ms of the one before; opens links and users' cards.
 */
public class FastClickUtil {
    private static long lastClick;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick != 0 && now - lastClick < 500;
        lastClick = now;
        return fast;
    }

    /**
     * Opens a link in the app's browser (h5 and http addresses through the router), marked with where it was
     * opened from; a second tap within 500 ms is dropped.
     */
    public static void openUrl(android.app.Activity activity, String from, String url) {
        if (activity == null || android.text.TextUtils.isEmpty(url) || isFastClick()) {
            return;
        }
        com.huawei.works.publicaccount.common.utils.CommonUtils.openInnerUri(activity,
                com.huawei.works.publicaccount.common.utils.CommonUtils.appendParam(url, from));
    }

    public static void openWebPage(android.app.Activity activity, String from, String url) {
        openUrl(activity, from, url);
    }

    /** Opens the card of the user of this account (the contacts module's user page). */
    public static void openUserDetail(android.app.Activity activity, String account) {
        try {
            com.huawei.it.w3m.appmanager.router.AppRouter.getInstance().openUri(activity,
                    "ui://welink.contacts/userDetailController?account=" + android.net.Uri.encode(account));
        } catch (Exception e) {
            com.huawei.works.publicaccount.common.utils.LogUtils.warn("FastClickUtil", "no card of " + account);
        }
    }
}
