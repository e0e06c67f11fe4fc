package com.huawei.it.w3m.core.mdmview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Opens protected files and pages: files with the viewer their type needs, pages in the safe browser.
 */
public interface MDMViewAPI {
    void openLocalFile(Context context, String path, Bundle data);

    void openLocalFile(Context context, String path);

    void openLocalFile(Activity activity, String path);

    void openUrl(Context context, String url);

    void openWebApp(Context context, String appId, String appName, String appUrl, String appIcon, String appPlatform);

    void openUrl(Context context, String url, String title, int screenOrientation, boolean hiddenMDMOptionMenu,
            boolean hiddenWeMobileOptionMenuItemId);
}
