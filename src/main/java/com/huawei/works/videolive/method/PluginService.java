package com.huawei.works.videolive.method;

import android.content.Context;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.works.videolive.common.utils.LogUtil2;

/**
 * What the live module asks of other modules.
 */
public class PluginService {
    /** Shows a person's contact card (the contacts module's page). */
    public static void cloudOpenContactDetail(Context context, String userId) {
        try {
            AppRouter.getInstance().openUri(context,
                    "ui://welink.contacts/userDetailController?bundleName=welink.live&w3account=" + userId);
        } catch (Exception e) {
            LogUtil2.error(e);
        }
    }
}
