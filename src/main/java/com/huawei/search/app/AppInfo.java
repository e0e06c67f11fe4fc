package com.huawei.search.app;

import com.huawei.it.w3m.core.utility.PackageUtils;

/**
 * The app's version as the search service is told it.
 */
public class AppInfo {
    public static String getApiCode() {
        return String.valueOf(PackageUtils.getPackageInfo().versionCode);
    }

    public static String getComVer() {
        return PackageUtils.getVersionName();
    }
}
