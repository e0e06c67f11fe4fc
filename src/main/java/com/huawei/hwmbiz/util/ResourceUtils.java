package com.huawei.hwmbiz.util;

import android.text.TextUtils;

import com.huawei.hwmconf.sdk.util.Utils;

/**
 * The app's string resources looked up by their names (such as the localized keys of server error texts).
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The string resource of this name in the package's resources; null when there is none. */
    public static String getStringResByName(String name, String packageName) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        int id = Utils.getApp().getResources().getIdentifier(name, "string", packageName);
        return id == 0 ? null : Utils.getApp().getString(id);
    }
}
