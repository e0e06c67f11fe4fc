package com.huawei.it.w3m.core.mdmview.utils;

import android.content.Context;

import com.huawei.it.w3m.core.mdm.SafeBrowser;
import com.huawei.coreadapter.CoreAdapter;

/**
 * Web app model
 *
 */

public class WebAppUtils {
    /**
     * open web app
     *
     * @param context          context
     * @param appId            appid
     * @param path             path
     * @param paramKey         paramKey
     * @param paramVal         paramVal
     * @param flag launch app flag
     */
    public static void openWebApp(Context context, String appId, String path, String paramKey, String paramVal, String flag) {
        // Non-cloud builds open appId as a POST and fill the four slots after isPost with path,
        // paramKey, paramVal and flag. Cloud builds pass only appId and the orientation.
        if (!CoreAdapter.wePlatformAPI().isCloudVersion()) {
            UrlUtils.openUrlImpl(context, appId, null, SafeBrowser.api().orientationNone(), null, true, path, paramKey, paramVal, flag);
        } else {
            UrlUtils.openUrl(context, appId, null, SafeBrowser.api().orientationNone());
        }
    }
}
