package com.huawei.search.router;

import android.text.TextUtils;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.search.SearchModule;
import com.huawei.search.config.SearchConfig;
import com.huawei.search.utils.LogUtils;

/**
 * Opens what the search links to through the app's router: another module's page, or a URL.
 */
public class IntentUtils {
    public static void openMail() {
        openUrl("ui://welink.mail");
    }

    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            AppRouter.getInstance().openUri(SearchModule.getHostContext(), url);
        } catch (Exception e) {
            LogUtils.error("IntentUtils", e);
        }
    }

    /** The page that opened the search may ask it to hide its feedback entry (the assistant does). */
    public static boolean isFeedbackHidden() {
        return "welink.athena".equalsIgnoreCase(SearchConfig.getFromType());
    }
}
