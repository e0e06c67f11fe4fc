package com.huawei.hwmfoundation.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class BuildConfigUtil {
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
